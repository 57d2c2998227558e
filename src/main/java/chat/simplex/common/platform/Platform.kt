/*
 * What the shared code asks of the platform it runs on: logging, the app's model, which platform
 * this is, and a scrolling column.
 */
package chat.simplex.common.platform

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import chat.simplex.common.model.ChatModel

val chatModel = ChatModel

enum class AppPlatform {
  ANDROID;

  fun isAndroid() = this == ANDROID
}

val appPlatform = AppPlatform.ANDROID

object Log {
  fun w(tag: String, message: String) = android.util.Log.w(tag, message)
  fun e(tag: String, message: String) = android.util.Log.e(tag, message)
}

@Composable
fun ColumnWithScrollBar(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
  Column(modifier.verticalScroll(rememberScrollState()), content = content)
}
