/*
 * Stand-in for the directory server, on localhost over HTTPS with a self-signed certificate for
 * localhost that it makes at its start, in memory. Register gives an installation a ten-digit number
 * (first digit not 0), the same one on every later register, and keeps the contact address under
 * it; resolve answers a number's contact address, or 404. A body without the fields gets 400.
 */
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class DirectoryServer private constructor(private val server: HttpsServer) {
  val url: String get() = "https://localhost:${server.address.port}"

  private val random = SecureRandom()
  private val numberByInstallation = mutableMapOf<String, String>()
  private val addressByNumber = mutableMapOf<String, String>()

  fun stop() = server.stop(0)

  @Synchronized
  private fun register(installationId: String, contactAddress: String): String {
    val number = numberByInstallation.getOrPut(installationId) {
      generateSequence { (1_000_000_000L + random.nextLong(9_000_000_000L)).toString() }.first { it !in addressByNumber }
    }
    addressByNumber[number] = contactAddress
    return number
  }

  @Synchronized
  private fun resolve(number: String): String? = addressByNumber[number]

  private fun handle(exchange: HttpExchange, vararg required: String, answer: (Map<String, String?>) -> Pair<String, String?>) {
    val fields = exchange.readJsonFields()
    if (fields == null || required.any { fields[it].isNullOrBlank() }) {
      exchange.respondJson(400, buildJsonObject { put("detail", "${required.joinToString(" and ")} required") })
      return
    }
    val (number, address) = answer(fields)
    if (address == null) {
      exchange.respondJson(404, buildJsonObject { put("detail", "Number not found") })
    } else {
      exchange.respondJson(200, buildJsonObject {
        put("number", number)
        put("contact_address", address)
      })
    }
  }

  companion object {
    const val PASSWORD = "changeit"

    /**
     * Writes its key and certificate to keyStore, which the app's JVM is given as its trust store.
     */
    fun start(keyStore: File, port: Int = 0): DirectoryServer {
      keyStore.parentFile.mkdirs()
      keyStore.delete()
      val keytool = File(System.getProperty("java.home"), "bin/keytool").path
      val made = ProcessBuilder(
        keytool, "-genkeypair", "-alias", "localhost", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
        "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
        "-storetype", "PKCS12", "-keystore", keyStore.path, "-storepass", PASSWORD,
      ).redirectErrorStream(true).start()
      check(made.waitFor() == 0) { made.inputStream.readBytes().decodeToString() }
      val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply {
        init(KeyStore.getInstance("PKCS12").apply { keyStore.inputStream().use { load(it, PASSWORD.toCharArray()) } }, PASSWORD.toCharArray())
      }
      val tls = SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
      val server = HttpsServer.create(InetSocketAddress("localhost", port), 0)
      server.httpsConfigurator = HttpsConfigurator(tls)
      val directory = DirectoryServer(server)
      server.createContext("/v1/directory/register") { exchange ->
        directory.handle(exchange, "installation_id", "contact_address") {
          val address = it.getValue("contact_address")!!
          directory.register(it.getValue("installation_id")!!, address) to address
        }
      }
      server.createContext("/v1/directory/resolve") { exchange ->
        directory.handle(exchange, "installation_id", "number") {
          val number = it.getValue("number")!!
          number to directory.resolve(number)
        }
      }
      server.start()
      return directory
    }
  }
}
