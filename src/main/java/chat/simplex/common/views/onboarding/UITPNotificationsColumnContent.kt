/*
 * Renders the onboarding step where the user picks how notifications are delivered: a heading, a
 * tappable help link and three options for service, periodic or off. The chosen mode lives in the
 * caller's MutableState. Each option reads it to decide whether it is selected and writes its own
 * mode back on click. Because the value is read during composition, any write recomposes this
 * content, so exactly one option shows as selected whenever the mode is one of those three.
 */
package chat.simplex.common.views.onboarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import chat.simplex.common.model.NotificationsMode
import chat.simplex.common.views.helpers.ModalManager
import chat.simplex.common.views.helpers.annotatedStringResource
import chat.simplex.res.MR
import dev.icerock.moko.resources.compose.painterResource
import dev.icerock.moko.resources.compose.stringResource

/**
 * Draws its own full-width inner Column with 24dp side padding rather than placing items straight
 * into the receiving ColumnScope.
 */
@Composable
fun ColumnScope.UITPNotificationsColumnContent(currentMode: MutableState<NotificationsMode>) {
  Column(
    Modifier
      .fillMaxWidth()
      .padding(horizontal = 24.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // Fixed top gap that pushes the heading down from the top edge.
    Spacer(Modifier.height(112.dp))

    Text(
      text = stringResource(MR.strings.onboarding_notifications_mode_title),
      color = notificationText,
      fontSize = 34.sp,
      fontWeight = FontWeight.SemiBold,
      fontFamily = MaterialTheme.typography.body1.fontFamily,
      lineHeight = 40.sp
    )

    Spacer(Modifier.height(12.dp))

    // Clip comes before clickable so the press ripple stays inside the 8dp rounded corners; in the
    // other order the ripple would draw as a plain rectangle.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(8.dp))
        .clickable(role = Role.Button, onClick = {
          ModalManager.fullscreen.showModalCloseable { _ ->
            UITPNotificationsHelpInfoScreen()
          }
        }),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
      // The icon is decorative, so its description is null and the row's subtitle text serves as
      // the label.
      Icon(
        painter = painterResource(MR.images.ic_info),
        contentDescription = null,
        modifier = Modifier.size(18.dp),
        tint = notificationPurple
      )
      Text(
        text = stringResource(MR.strings.onboarding_notifications_mode_subtitle),
        color = notificationLink,
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = MaterialTheme.typography.body1.fontFamily,
        lineHeight = 20.sp
      )
    }

    Spacer(Modifier.height(40.dp))

    // Marks the options as one selectable group for accessibility, so assistive tools treat the
    // three entries as a single choice set. The 10dp spacing separates them visually.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .selectableGroup(),
      verticalArrangement = Arrangement.spacedBy(10.dp),
      horizontalAlignment = Alignment.Start
    ) {
      // A selected flag compares the shared state with this option's mode; if the state holds any
      // other mode, none of the three appears selected.
      UITPNotificationOption(
        selected = currentMode.value == NotificationsMode.SERVICE,
        title = stringResource(MR.strings.onboarding_notifications_mode_service),
        description = annotatedStringResource(MR.strings.onboarding_notifications_mode_service_desc_short),
        iconResource = painterResource(MR.images.ic_bolt),
        onClick = { currentMode.value = NotificationsMode.SERVICE }
      )
      UITPNotificationOption(
        selected = currentMode.value == NotificationsMode.PERIODIC,
        title = stringResource(MR.strings.onboarding_notifications_mode_periodic),
        description = annotatedStringResource(MR.strings.onboarding_notifications_mode_periodic_desc_short),
        iconResource = painterResource(MR.images.ic_timer),
        onClick = { currentMode.value = NotificationsMode.PERIODIC }
      )
      // Choosing off only stores NotificationsMode.OFF in the shared state; applying that choice
      // is left to whoever owns the state.
      UITPNotificationOption(
        selected = currentMode.value == NotificationsMode.OFF,
        title = stringResource(MR.strings.onboarding_notifications_mode_off),
        description = annotatedStringResource(MR.strings.onboarding_notifications_mode_off_desc_short),
        iconResource = painterResource(MR.images.ic_bolt_off),
        onClick = { currentMode.value = NotificationsMode.OFF }
      )
    }
  }
}
