/*
 * Stand-in for the chat core, the messaging engine that the app drives (not part of this program),
 * run in the app's process and kept in memory. It creates a user from a display name, keeps each
 * user's contact address (made on request: a link with a full and a short form) and connects to a
 * contact link by recording a pending contact; a text that is not a contact link is refused.
 */
package chat.simplex.core

import chat.simplex.common.model.CreatedConnLink
import chat.simplex.common.model.Profile
import chat.simplex.common.model.User
import java.security.SecureRandom

object ChatCore {
  class PendingContact(val userId: Long, val link: String, val incognito: Boolean)

  private const val LINK_BASE = "https://links.localhost"
  private val contactLink = Regex("""^https://links\.localhost/(contact#/\?key=[0-9a-f]{32}|c#[0-9a-f]{12})$""")
  private val random = SecureRandom()
  private val users = mutableListOf<User>()
  private val addresses = mutableMapOf<Long, CreatedConnLink>()
  val pendingContacts = mutableListOf<PendingContact>()

  @Synchronized
  fun createActiveUser(displayName: String): User =
    User(userId = users.size + 1L, profile = Profile(displayName.trim())).also { users += it }

  @Synchronized
  fun userAddress(userId: Long): CreatedConnLink? = addresses[userId]

  @Synchronized
  fun createUserAddress(userId: Long): CreatedConnLink {
    require(users.any { it.userId == userId }) { "No user $userId" }
    check(userId !in addresses) { "User $userId already has an address" }
    val key = ByteArray(16).also(random::nextBytes).joinToString("") { "%02x".format(it) }
    return CreatedConnLink("$LINK_BASE/contact#/?key=$key", "$LINK_BASE/c#${key.take(12)}").also { addresses[userId] = it }
  }

  @Synchronized
  fun connect(userId: Long, incognito: Boolean, link: String): Boolean {
    if (!contactLink.matches(link)) return false
    pendingContacts += PendingContact(userId, link, incognito)
    return true
  }
}
