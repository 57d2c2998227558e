/*
 * A server operator's details: its name, what it does and its website, which opens on tap.
 */
package chat.simplex.common.views.usersettings.networkAndServers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import chat.simplex.common.model.ServerOperator
import chat.simplex.common.ui.theme.UITPColors
import chat.simplex.common.views.helpers.openUriCatching

@Composable
fun OperatorInfoView(operator: ServerOperator) {
  // The handler is read here during composition, because a composition local can't be read inside
  // the click lambda.
  val uriHandler = LocalUriHandler.current
  Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
    Text(operator.tradeName, style = MaterialTheme.typography.h5)
    // The description is shown as given, with no length limit or truncation.
    Text(operator.description)
    // The same website string is shown and passed to openUriCatching as the URI to open. Only this
    // Text reacts to taps, and what is opened is exactly what the operator's website field holds.
    Text(operator.website, Modifier.clickable { uriHandler.openUriCatching(operator.website) }, color = UITPColors.Link)
  }
}
