/*
 * Checks the directory client functions in two ways: real round trips to the local HTTPS directory
 * in Stubs, and canned replies. It covers registering, resolving and looking up numbers. It also
 * covers how HTTP replies become a number and address or an error text, and which server URLs and
 * installation ids are accepted. The response parser is tested directly with status and body
 * pairs, with no server involved.
 */
package chat.simplex.app

import chat.simplex.common.views.newchat.UITPDirectoryHttpResponse
import chat.simplex.common.views.newchat.UITPDirectoryPlatform
import chat.simplex.common.views.newchat.parseUITPDirectoryResponse
import chat.simplex.common.views.newchat.uitpDirectoryLookup
import chat.simplex.common.views.newchat.uitpDirectoryRegister
import chat.simplex.common.views.newchat.uitpDirectoryResolve
import chat.simplex.common.views.newchat.validUITPServerUrl
import chat.simplex.common.views.newchat.validUITPUuid
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DirectoryClientTest {
  /**
   * Reading this starts the directory on first use, as Stubs.directory is lazy.
   */
  private val url = Stubs.directory.url

  @Test
  fun registerKeepsTheNumberAndResolveFindsTheAddress() = runBlocking {
    val installation = UUID.randomUUID().toString()
    val number = uitpDirectoryRegister(url, installation, "address-1").number!!
    assertTrue(number.matches(Regex("^[1-9][0-9]{9}$")))
    // A second register from the same installation keeps the number but replaces the address, so a
    // resolve from any installation then returns address-2.
    assertEquals(number, uitpDirectoryRegister(url, installation, "address-2").number)
    assertEquals("address-2", uitpDirectoryResolve(url, UUID.randomUUID().toString(), number).contactAddress)
    val lookup = uitpDirectoryLookup(url, number, installation)
    assertTrue(lookup.found)
    assertEquals("address-2", lookup.address)
    // Any number other than the registered one gives found false rather than an error.
    assertFalse(uitpDirectoryLookup(url, if (number == "1000000000") "1000000001" else "1000000000", installation).found)
    // With a null installation id the server answers 400, and its detail, the required field names
    // joined by and, becomes the error.
    assertEquals("installation_id and contact_address required", uitpDirectoryRegister(url, null, "address").error)
  }

  @Test
  fun repliesAreValidatedWithErrorFallbacks() {
    fun parse(status: Int, body: String) = parseUITPDirectoryResponse(UITPDirectoryHttpResponse(status, body))
    val valid = parse(200, """{"number":"2025550123","contact_address":"a"}""")
    assertEquals("2025550123" to "a", valid.number to valid.contactAddress)
    val invalid = "Directory API returned an invalid response."
    // Successful statuses, 201 included, are validated: a leading-zero number, a blank address or
    // a non-object body each give the generic invalid text.
    assertEquals(invalid, parse(200, """{"number":"0123456789","contact_address":"a"}""").error)
    assertEquals(invalid, parse(201, """{"number":"2025550123","contact_address":" "}""").error)
    assertEquals(invalid, parse(200, "[]").error)
    // For an error status, detail wins over message, and message is used when detail is absent.
    assertEquals("gone", parse(404, """{"detail":"gone","message":"m"}""").error)
    assertEquals("m", parse(400, """{"message":"m"}""").error)
    // With no string detail or message, as with an empty body or an object-valued detail, the
    // error names the HTTP status.
    assertEquals("Directory server returned HTTP 503", parse(503, "").error)
    assertEquals("Directory server returned HTTP 302", parse(302, """{"detail":{"nested":1}}""").error)
  }

  @Test
  fun onlyHttpsServersAreUsed() {
    // Server URLs must use https and carry no path; a port or a bracketed IPv6 host is accepted.
    assertTrue(validUITPServerUrl("https://localhost:8443"))
    assertTrue(validUITPServerUrl("https://[::1]"))
    assertFalse(validUITPServerUrl("http://localhost"))
    assertFalse(validUITPServerUrl("https://localhost/path"))
    // An http URL is rejected with IllegalArgumentException rather than failing as I/O.
    assertThrows(IllegalArgumentException::class.java) { runBlocking { UITPDirectoryPlatform.postJson("http://localhost:1", "/v1", "{}") } }
    // A connection failure is not turned into an error reply: the IOException reaches the caller.
    assertThrows(IOException::class.java) { runBlocking { uitpDirectoryLookup(closedPortUrl("https"), "2025550123", null) } }
    assertTrue(validUITPUuid(UUID.randomUUID().toString()))
    assertFalse(validUITPUuid("not-a-uuid"))
  }
}
