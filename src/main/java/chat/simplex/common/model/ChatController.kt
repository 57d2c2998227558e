/*
 * The app's side of the chat core: its calls reach the core and give back users, addresses and
 * connections; appPrefs holds the settings kept in the app's SharedPreferences. A SharedPreference
 * mirrors its stored value in Compose state, so a set recomposes whoever read it.
 */
package chat.simplex.common.model

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import chat.simplex.common.platform.chatModel
import chat.simplex.common.views.onboarding.OnboardingStage
import chat.simplex.core.ChatCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * appPrefs must be assigned, which needs a Context, before anything reads it; an earlier read
 * throws UninitializedPropertyAccessException.
 */
object ChatController {
  lateinit var appPrefs: AppPreferences

  /**
   * Each call here switches the core call onto Dispatchers.IO, so callers on the main thread do
   * not block while the core works.
   */
  suspend fun apiCreateActiveUser(rhId: Long?, displayName: String): User =
    withContext(Dispatchers.IO) { ChatCore.createActiveUser(displayName) }

  /**
   * A null from the core means the user has no address yet. The result is returned only and is not
   * written into chatModel.userAddress, which stays the caller's job.
   */
  suspend fun apiGetUserAddress(rhId: Long?, userId: Long): UserContactLinkRec? =
    withContext(Dispatchers.IO) { ChatCore.userAddress(userId)?.let(::UserContactLinkRec) }

  suspend fun apiCreateUserAddress(rhId: Long?, userId: Long): CreatedConnLink =
    withContext(Dispatchers.IO) { ChatCore.createUserAddress(userId) }

  /**
   * Without a current user this returns false and the core is never called; otherwise the result
   * is whatever ChatCore.connect returns.
   */
  suspend fun apiConnect(rhId: Long?, incognito: Boolean, link: String): Boolean = withContext(Dispatchers.IO) {
    val user = chatModel.currentUser.value ?: return@withContext false
    ChatCore.connect(user.userId, incognito, link)
  }
}

class SharedPreference<T>(private val read: () -> T, private val write: (T) -> Unit) {
  /**
   * The stored value is read once, at construction. Later writes to the same key that do not go
   * through set are not seen by get.
   */
  private val state = mutableStateOf(read())

  fun get(): T = state.value

  /**
   * Storage is written before the state changes, so if write throws, readers keep the old value.
   */
  fun set(value: T) {
    write(value)
    state.value = value
  }
}

class AppPreferences(context: Context) {
  private val prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

  /**
   * The string preferences read null when the key is absent.
   */
  val installationId = mkStrPreference("installation_id")
  val appLanguage = mkStrPreference("app_language")
  val accessLastKnownStatus = mkStrPreference("access_last_known_status")
  /**
   * An absent key gives the default. A stored name that matches no constant makes valueOf throw,
   * and because the value is read at construction, that happens when AppPreferences is built.
   */
  val onboardingStage = mkEnumPreference("onboarding_stage", OnboardingStage.Step1_Welcome, OnboardingStage::valueOf)
  val notificationsMode = mkEnumPreference("notifications_mode", NotificationsMode.SERVICE, NotificationsMode::valueOf)
  /**
   * Ids are stored as decimal strings and parsed back with toLong, so a stored entry that is not a
   * number throws NumberFormatException when AppPreferences is built. A missing key reads as the
   * empty set.
   */
  val serverOperatorIds = SharedPreference(
    { prefs.getStringSet("server_operator_ids", null)?.map { it.toLong() }?.toSet() ?: emptySet() },
    { prefs.edit().putStringSet("server_operator_ids", it.map { id -> id.toString() }.toSet()).apply() }
  )

  private fun mkStrPreference(key: String) =
    SharedPreference({ prefs.getString(key, null) }, { prefs.edit().putString(key, it).apply() })

  /**
   * apply() commits asynchronously, so the in-memory state updates at once, while the disk write
   * may finish later.
   */
  private fun <T : Enum<T>> mkEnumPreference(key: String, default: T, valueOf: (String) -> T) =
    SharedPreference({ prefs.getString(key, null)?.let(valueOf) ?: default }, { prefs.edit().putString(key, it.name).apply() })
}
