/*
 * The app's model as Compose state: the current user and that user's contact address, with the
 * records the chat core gives for them, the notification modes and the preset server operators.
 */
package chat.simplex.common.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.datetime.Instant

object ChatModel {
  val currentUser: MutableState<User?> = mutableStateOf(null)
  val userAddress: MutableState<UserContactLinkRec?> = mutableStateOf(null)
}

data class User(val userId: Long, val profile: Profile)

data class Profile(val displayName: String, val localBadge: LocalBadge? = null)

/**
 * The badge credential kept on this device for the user's profile.
 */
data class LocalBadge(val status: LocalBadgeStatus, val badge: BadgeCredential)

enum class LocalBadgeStatus { Active, Expired }

data class BadgeCredential(val badgeExpiry: Instant)

data class UserContactLinkRec(val connLinkContact: CreatedConnLink)

data class CreatedConnLink(val connFullLink: String, val connShortLink: String?) {
  fun simplexChatUri(short: Boolean): String = if (short) connShortLink ?: connFullLink else connFullLink
}

enum class NotificationsMode { SERVICE, PERIODIC, OFF }

data class ServerOperator(val operatorId: Long, val tradeName: String, val description: String, val website: String)

/**
 * The operators offered at onboarding.
 */
val presetServerOperators = listOf(
  ServerOperator(1, "North Relay", "Runs message relays in northern data centres.", "https://north-relay.example"),
  ServerOperator(2, "Harbor Net", "A non-profit that runs relays on renewable power.", "https://harbor-net.example"),
)
