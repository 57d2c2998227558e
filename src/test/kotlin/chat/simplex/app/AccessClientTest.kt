/*
 * Each test starts a throwaway HTTP server for every reply and asserts how AccessClient turns a
 * status code and JSON body into a response or null.
 */
package chat.simplex.app

import chat.simplex.common.platform.AccessCheckResponse
import chat.simplex.common.platform.AccessClient
import chat.simplex.common.platform.AccessStatus
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The client's parsing rules, each against a local server that gives one canned reply. */
@RunWith(RobolectricTestRunner::class)
class AccessClientTest {
  /**
   * Binds a free port, answers any path with the given code and body, points uitp.access.url at it
   * and runs one check, and the finally block stops the server even when the check throws.
   */
  private fun check(status: Int, body: String): AccessCheckResponse? {
    val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    server.createContext("/") { exchange ->
      val bytes = body.toByteArray()
      exchange.sendResponseHeaders(status, bytes.size.toLong())
      exchange.responseBody.use { it.write(bytes) }
    }
    server.start()
    try {
      System.setProperty("uitp.access.url", "http://localhost:${server.address.port}/v1/access/check")
      return runBlocking { AccessClient.checkAccess("id") }
    } finally {
      server.stop(0)
    }
  }

  @Test
  fun statusNamesIgnoreCase() {
    assertEquals(AccessStatus.ACTIVE, check(200, """{"status":"ACTIVE"}""")?.status)
    // Inactive maps to DISABLED just as disabled does, while an unrecognised name turns the whole
    // response into null.
    assertEquals(AccessStatus.DISABLED, check(200, """{"status":"Inactive"}""")?.status)
    assertEquals(AccessStatus.DISABLED, check(200, """{"status":"disabled"}""")?.status)
    assertEquals(AccessStatus.PENDING, check(200, """{"status":"pending"}""")?.status)
    assertEquals(null, check(200, """{"status":"unknown"}"""))
  }

  @Test
  fun nextCheckHasAFloorAndADefault() {
    // A next_check_after below 30 is raised to 30, a missing one becomes 300, and 45 is kept as it
    // is.
    assertEquals(30L, check(200, """{"status":"pending","next_check_after":5}""")?.nextCheckAfterSeconds)
    assertEquals(300L, check(200, """{"status":"pending"}""")?.nextCheckAfterSeconds)
    assertEquals(45L, check(200, """{"status":"pending","next_check_after":45}""")?.nextCheckAfterSeconds)
  }

  @Test
  fun errorsGiveNull() {
    // A non-200 code gives null even with a valid body, and so does a body that is not JSON.
    assertEquals(null, check(500, """{"status":"pending"}"""))
    assertEquals(null, check(200, "not json"))
  }
}
