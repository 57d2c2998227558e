/*
 * Section rows: a title with its value, and a clickable row around any content.
 */
package chat.simplex.common.views.helpers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import chat.simplex.common.ui.theme.UITPColors

@Composable
fun InfoRow(title: String, value: String) {
  // SpaceBetween puts the title at the start and the value at the end, with any free width between
  // them.
  Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp), horizontalArrangement = Arrangement.SpaceBetween) {
    Text(title)
    Text(value, color = UITPColors.Secondary)
  }
}

@Composable
fun SectionItemView(click: () -> Unit, content: @Composable RowScope.() -> Unit) {
  // clickable comes before padding, so the touch target and ripple cover the padded area too, not
  // just the content.
  Row(
    Modifier.fillMaxWidth().clickable(onClick = click).padding(horizontal = 16.dp, vertical = 14.dp),
    verticalAlignment = Alignment.CenterVertically,
    content = content,
  )
}
