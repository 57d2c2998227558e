/*
 * JSON over HTTP for the servers' stand-ins: reading a request's JSON object and answering with one.
 */
package stubs

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The request body's string fields; null when the body is not a JSON object.
 */
internal fun HttpExchange.readJsonFields(): Map<String, String?>? =
  runCatching {
    Json.parseToJsonElement(requestBody.readBytes().decodeToString()).jsonObject.mapValues { it.value.jsonPrimitive.contentOrNull }
  }.getOrNull()

internal fun HttpExchange.respondJson(status: Int, body: JsonObject) {
  val bytes = body.toString().toByteArray()
  responseHeaders.add("Content-Type", "application/json")
  sendResponseHeaders(status, bytes.size.toLong())
  responseBody.use { it.write(bytes) }
}
