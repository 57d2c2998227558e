/*
 * Calls a JSON directory service. Register sends the installation id and a contact address, and
 * resolve sends the installation id and a number. Both post through
 * UITPDirectoryPlatform.postJson, and parseUITPDirectoryResponse turns the status and body into
 * either a number with a contact address or an error text.
 */
package chat.simplex.common.views.newchat

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

const val UITP_DIRECTORY_DEFAULT_URL = "https://directory.example"

fun validUITPUuid(text: String): Boolean =
  Regex("""^([0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12})$""").matches(text)

fun validUITPServerUrl(text: String): Boolean =
  Regex("""^https://(?:[A-Za-z0-9.-]+|\[[0-9a-fA-F:]+\])(?::[0-9]{1,5})?$""").matches(text)

suspend fun uitpDirectoryRegister(baseUrl: String, installationUuid: String?, contactAddress: String?): UITPDirectoryResponse {
  val body = buildJsonObject {
    // Null arguments are written as JSON null, not left out of the object.
    put("installation_id", installationUuid)
    put("contact_address", contactAddress)
  }.toString()
  return parseUITPDirectoryResponse(UITPDirectoryPlatform.postJson(baseUrl, "/v1/directory/register", body))
}

suspend fun uitpDirectoryResolve(baseUrl: String, installationUuid: String?, number: String?): UITPDirectoryResponse {
  val body = buildJsonObject {
    put("installation_id", installationUuid)
    put("number", number)
  }.toString()
  return parseUITPDirectoryResponse(UITPDirectoryPlatform.postJson(baseUrl, "/v1/directory/resolve", body))
}

fun parseUITPDirectoryResponse(response: UITPDirectoryHttpResponse): UITPDirectoryResponse {
  // A body that is not a JSON object gives null here, so the string lookups below return null
  // instead of throwing.
  val json = runCatching {
    Json.parseToJsonElement(response.body).jsonObject
  }.getOrNull()
  return if (response.status in 200..299) {
    val number = json.string("number")
    val contactAddress = json.string("contact_address")
    // A 2xx reply still counts as an error unless number is exactly ten digits with a nonzero
    // first digit and the contact address is not blank. For example, "2025550123" passes, but
    // "0123456789" and "12345" fail.
    if (number == null || !Regex("""^[1-9][0-9]{9}$""").matches(number) || contactAddress.isNullOrBlank()) {
      UITPDirectoryResponse(error = "Directory API returned an invalid response.")
    } else {
      UITPDirectoryResponse(number = number, contactAddress = contactAddress)
    }
  } else {
    // The error text prefers the server's "detail" field, then "message", and otherwise falls back
    // to the status, e.g. "Directory server returned HTTP 503".
    UITPDirectoryResponse(error = json.string("detail") ?: json.string("message") ?: "Directory server returned HTTP ${response.status}")
  }
}

/**
 * Gives null for a null receiver, a missing field or JSON null; an object or array value makes
 * jsonPrimitive throw, which is caught and also gives null.
 */
private fun JsonObject?.string(name: String): String? =
  runCatching { this?.get(name)?.jsonPrimitive?.contentOrNull }.getOrNull()

class UITPDirectoryLookupResult(val found: Boolean, val address: String?)

/**
 * A number that the directory resolves to a contact address is found; an error reply is not. A
 * request that fails throws.
 */
suspend fun uitpDirectoryLookup(baseUrl: String, number: String, installationUuid: String?): UITPDirectoryLookupResult {
  val response = uitpDirectoryResolve(baseUrl, installationUuid, number)
  return UITPDirectoryLookupResult(found = response.error == null && response.contactAddress != null, address = response.contactAddress)
}
