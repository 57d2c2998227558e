/*
 * Lays out content at the top with an action centred in the height left below it, using the
 * content's last measured height.
 */
package chat.simplex.common.views.onboarding

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import chat.simplex.common.ui.theme.UITPDimens

/**
 * Splits any height remaining after the content into equal gaps around the action, never smaller
 * than [minimumGap].
 *
 * The action's band is fixed ([actionHeight]) rather than measured from the action.
 *
 * Scrolls like an ordinary column when the content exceeds the available height.
 */
@Composable
fun UITPCenteredActionLayout(
  modifier: Modifier = Modifier,
  actionHeight: Dp = UITPDimens.ActionHeight,
  minimumGap: Dp = 16.dp,
  action: @Composable () -> Unit,
  content: @Composable ColumnScope.() -> Unit,
) {
  BoxWithConstraints(modifier) {
    // Starts at 0, so the first frame sizes the gaps as if the content were empty; onSizeChanged
    // then writes the real height and the gap is recomputed.
    var contentHeightPx by remember { mutableIntStateOf(0) }
    val measuredContent = with(LocalDensity.current) { contentHeightPx.toDp() }
    // For example, 800dp available, 500dp content and a 52dp action give (800 - 500 - 52) / 2 =
    // 124dp per gap; 780dp of content would go negative and become 16dp.
    val gap = ((maxHeight - measuredContent - actionHeight) / 2f).coerceAtLeast(minimumGap)

    Column(
      Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
    ) {
      // Wrapping the content in its own column makes the measured height exclude the gaps and the
      // action.
      Column(
        Modifier.fillMaxWidth().onSizeChanged { contentHeightPx = it.height },
        content = content,
      )
      // The same gap above and below centres the action in the leftover space.
      Spacer(Modifier.height(gap))
      action()
      Spacer(Modifier.height(gap))
    }
  }
}
