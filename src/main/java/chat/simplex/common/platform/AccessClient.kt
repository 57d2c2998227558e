/*
 * Posts an installation ID as JSON to the access-check endpoint and turns the reply into an
 * AccessCheckResponse. The blocking call runs on the IO dispatcher, so callers only suspend. Any
 * HTTP error, malformed body or unknown status yields null rather than an exception.
 */
package chat.simplex.common.platform

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

object AccessClient {
  private const val TAG = "SimpleXAccess"
  private const val ACCESS_CHECK_URL = "https://access-check.example/v1/access/check"
  /**
   * Used when the reply has no next_check_after field.
   */
  private const val DEFAULT_CHECK_INTERVAL_SECONDS = 300L

  private val client = OkHttpClient.Builder()
    .callTimeout(10, TimeUnit.SECONDS)
    .build()

  private val jsonMediaType = "application/json; charset=utf-8".toMediaType()

  suspend fun checkAccess(installationId: String): AccessCheckResponse? {
    return withContext(Dispatchers.IO) {
      val json = JSONObject().put("installation_id", installationId).toString()
      val body = json.toRequestBody(jsonMediaType)

      val request = Request.Builder()
        // The uitp.access.url system property, where set, points the check at another server.
        .url(System.getProperty("uitp.access.url") ?: ACCESS_CHECK_URL)
        .post(body)
        .build()

      try {
        client.newCall(request).execute().use { response ->
          val responseBody = response.body?.string().orEmpty()
          if (response.isSuccessful) {
            val responseJson = JSONObject(responseBody)
            val statusRaw = responseJson.getString("status").lowercase()
            // Matching ignores case; both "inactive" and "disabled" become DISABLED, and any other
            // value throws, so the catch below returns null.
            val status = when (statusRaw) {
              "active" -> AccessStatus.ACTIVE
              "inactive" -> AccessStatus.DISABLED
              "pending" -> AccessStatus.PENDING
              "disabled" -> AccessStatus.DISABLED
              else -> throw IllegalArgumentException("Unknown access status")
            }
            // A reply of 5 becomes 30 and a missing field gives 300, so rechecks are never closer
            // together than 30 seconds.
            val nextCheckAfter = responseJson.optLong("next_check_after", DEFAULT_CHECK_INTERVAL_SECONDS)
              .coerceAtLeast(30)
            Log.w(TAG, "Access check response: status=$status, next_check_after=$nextCheckAfter")
            AccessCheckResponse(status = status, nextCheckAfterSeconds = nextCheckAfter)
          } else {
            Log.w(TAG, "Access check failed: HTTP ${response.code}")
            null
          }
        }
      } catch (e: Exception) {
        // Network failures, the ten-second timeout and JSON parse errors all end here.
        Log.e(TAG, "Access check failed: ${e.message}")
        null
      }
    }
  }
}
