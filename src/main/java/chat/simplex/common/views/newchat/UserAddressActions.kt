/*
 * The chat core calls behind the number screens: loading (or creating) the user's contact address,
 * and connecting to a contact link.
 */
package chat.simplex.common.views.newchat

import chat.simplex.common.model.ChatController
import chat.simplex.common.model.User
import chat.simplex.common.model.UserContactLinkRec
import chat.simplex.common.platform.chatModel
import kotlinx.coroutines.CancellationException

suspend fun loadUserAddress(rhId: Long?, user: User, state: UITPOwnNumberState) {
  try {
    chatModel.userAddress.value = ChatController.apiGetUserAddress(rhId, user.userId)
      ?: UserContactLinkRec(ChatController.apiCreateUserAddress(rhId, user.userId))
  } catch (e: CancellationException) {
    throw e
  } catch (e: Exception) {
    state.addressError = e.message ?: e.toString()
  } finally {
    state.addressLoading = false
  }
}

/**
 * Closes the screen once the chat core accepted the link; otherwise runs cleanup.
 */
suspend fun connectViaLink(rhId: Long?, link: String, incognito: Boolean, close: (() -> Unit)?, cleanup: (() -> Unit)? = null) {
  if (ChatController.apiConnect(rhId, incognito, link)) close?.invoke() else cleanup?.invoke()
}
