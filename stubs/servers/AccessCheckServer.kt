/*
 * Stand-in for the access-check server, a licence server, on localhost over plain HTTP. It always
 * refuses: every well-formed check of an installation id is answered "pending", and a body without
 * installation_id gets 400.
 */
package stubs

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class AccessCheckServer private constructor(private val server: HttpServer) {
  val url: String get() = "http://localhost:${server.address.port}/v1/access/check"

  fun stop() = server.stop(0)

  companion object {
    fun start(port: Int = 0): AccessCheckServer {
      val server = HttpServer.create(InetSocketAddress("localhost", port), 0)
      server.createContext("/v1/access/check") { exchange ->
        val installationId = exchange.readJsonFields()?.get("installation_id")
        if (installationId.isNullOrBlank()) {
          exchange.respondJson(400, buildJsonObject { put("detail", "installation_id is required") })
        } else {
          exchange.respondJson(200, buildJsonObject {
            put("installation_id", installationId)
            put("status", "pending")
            put("next_check_after", 300)
          })
        }
      }
      server.start()
      return AccessCheckServer(server)
    }
  }
}
