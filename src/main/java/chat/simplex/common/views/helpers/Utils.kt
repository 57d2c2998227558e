/*
 * Small helpers shared by the views: background work, opening links and annotated string
 * resources.
 */
package chat.simplex.common.views.helpers

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import chat.simplex.common.platform.Log
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun withBGApi(action: suspend CoroutineScope.() -> Unit): Job = CoroutineScope(Dispatchers.Default).launch(block = action)

/**
 * A link that no app can open is logged, not thrown.
 */
fun UriHandler.openUriCatching(uri: String) {
  try {
    openUri(uri)
  } catch (e: Exception) {
    Log.e("SimpleX", "Failed to open $uri: ${e.message}")
  }
}

@Composable
fun annotatedStringResource(id: StringResource): AnnotatedString = AnnotatedString(stringResource(id))
