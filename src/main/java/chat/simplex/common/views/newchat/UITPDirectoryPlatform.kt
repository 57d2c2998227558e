/*
 * Supplies the platform pieces for directory calls: the installation id from app preferences, the
 * server URL from its setting, and a blocking HTTP POST run on the IO dispatcher that returns the
 * status with the body text.
 */
package chat.simplex.common.views.newchat

import chat.simplex.common.model.ChatController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

object UITPDirectoryPlatform {
  /**
   * Throws IllegalStateException when the preference holds no id.
   */
  fun installationUuid(): String =
    checkNotNull(ChatController.appPrefs.installationId.get()) { "Installation UUID is not initialized." }

  /**
   * The uitp.directory.url system property, where set, points the directory at another server.
   */
  fun serverUrl(): String = System.getProperty("uitp.directory.url") ?: UITP_DIRECTORY_DEFAULT_URL

  suspend fun postJson(baseUrl: String, route: String, jsonBody: String): UITPDirectoryHttpResponse = withContext(Dispatchers.IO) {
    require(validUITPServerUrl(baseUrl)) { "Directory server must use HTTPS." }
    val connection = URL(baseUrl + route).openConnection() as HttpURLConnection
    try {
      connection.requestMethod = "POST"
      // Redirects are returned as their 3xx status, which parsing then reports as an error.
      connection.instanceFollowRedirects = false
      connection.connectTimeout = 10_000
      connection.readTimeout = 10_000
      connection.doOutput = true
      connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
      connection.setRequestProperty("Accept", "application/json")
      connection.outputStream.use { it.write(jsonBody.toByteArray(Charsets.UTF_8)) }
      // Reading responseCode sends the request and waits within the timeouts; timeouts and I/O
      // failures propagate as exceptions.
      val status = connection.responseCode
      // Non-2xx responses deliver their body through the error stream, which may be absent
      val stream = if (status in 200..299) connection.inputStream else connection.errorStream
      val body = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: ""
      UITPDirectoryHttpResponse(status, body)
    } finally {
      connection.disconnect()
    }
  }
}
