/*
 * Stacks of modals shown over the app's screen: start for the app's own views, fullscreen for
 * help pages. Each modal gets a close callback that takes it off its stack; back closes the top one.
 */
package chat.simplex.common.views.helpers

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier

class ModalData

class ModalManager {
  private class Modal(val data: ModalData, val content: @Composable ModalData.(close: () -> Unit) -> Unit)

  private val modals = mutableStateListOf<Modal>()

  /**
   * Shows the content under a close button.
   */
  fun showModalCloseable(content: @Composable ModalData.(close: () -> Unit) -> Unit) {
    showCustomModal { close ->
      Column(Modifier.fillMaxSize()) {
        ModalCloseButton(close)
        content(close)
      }
    }
  }

  fun showCustomModal(content: @Composable ModalData.(close: () -> Unit) -> Unit) {
    modals.add(Modal(ModalData(), content))
  }

  fun closeModal() {
    modals.removeLastOrNull()
  }

  @Composable
  fun showInView() {
    modals.forEach { modal ->
      key(modal) {
        val close = { modals.remove(modal); Unit }
        BackHandler(enabled = modal == modals.last(), onBack = close)
        Surface(Modifier.fillMaxSize()) { modal.content(modal.data, close) }
      }
    }
  }

  companion object {
    val start = ModalManager()
    val fullscreen = ModalManager()
  }
}

@Composable
fun ModalCloseButton(close: () -> Unit) {
  TextButton(onClick = close) { Text("✕") }
}
