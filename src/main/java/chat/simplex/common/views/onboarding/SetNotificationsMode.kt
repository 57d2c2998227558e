/*
 * Onboarding step 4: the notification mode options with the button that saves the chosen mode and
 * completes onboarding, the option row, and the help page on the three modes.
 */
package chat.simplex.common.views.onboarding

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import chat.simplex.common.model.ChatController.appPrefs
import chat.simplex.common.platform.chatModel
import chat.simplex.common.ui.theme.UITPColors
import chat.simplex.res.MR
import dev.icerock.moko.resources.compose.stringResource

/**
 * These names stand for UITPColors entries in the notification option rows. The purple marks the
 * selected option.
 */
internal val notificationText = UITPColors.Text
internal val notificationPurple = UITPColors.Purple
internal val notificationLink = UITPColors.Link

@Composable
fun SetNotificationsMode() {
  // remember reads the saved mode only on first composition, so currentMode is a local draft. The
  // preference is written only when the button is tapped, and leaving the screen any other way
  // drops the choice.
  val currentMode = remember { mutableStateOf(appPrefs.notificationsMode.get()) }
  Column(Modifier.fillMaxSize().background(UITPColors.Background)) {
    // The content gets the MutableState itself, not a snapshot of its value. Any mode it writes
    // there is what the button below saves.
    UITPNotificationsColumnContent(currentMode)
    // The onclick copies currentMode.value into notificationsMode at tap time, so the last option
    // picked before the tap is the one stored.
    OnboardingActionButton(chatModel.currentUser.value, appPrefs.onboardingStage, onclick = { appPrefs.notificationsMode.set(currentMode.value) })
  }
}

@Composable
fun UITPNotificationOption(selected: Boolean, title: String, description: AnnotatedString, iconResource: Painter, onClick: () -> Unit) {
  // The clip and the border share one shape, so the fill and the outline round the same corners.
  val shape = RoundedCornerShape(12.dp)
  // Modifier order matters here. clip comes before background so the fill is rounded. selectable
  // comes before padding, so the 14dp padding is part of the touch area. Role.RadioButton
  // describes the row to accessibility services, but making options exclusive is left to the
  // caller's onClick.
  Row(
    Modifier
      .fillMaxWidth()
      .clip(shape)
      .background(if (selected) notificationPurple.copy(alpha = 0.18f) else UITPColors.Surface)
      .border(BorderStroke(1.dp, if (selected) notificationPurple else Color.Transparent), shape)
      .selectable(selected = selected, role = Role.RadioButton, onClick = onClick)
      .padding(14.dp),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(12.dp),
  ) {
    // The icon tint follows the selection, purple when selected and Muted otherwise. It has no
    // content description because the title beside it names the option.
    Icon(iconResource, null, Modifier.size(24.dp), tint = if (selected) notificationPurple else UITPColors.Muted)
    Column {
      Text(title, color = notificationText, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
      // description is an AnnotatedString, so styled spans from the caller are kept. The fixed
      // 19sp line height keeps wrapped lines evenly spaced.
      Text(description, color = UITPColors.Secondary, fontSize = 14.sp, lineHeight = 19.sp)
    }
  }
}

@Composable
fun UITPNotificationsHelpInfoScreen() {
  // The help page is plain text in a 24dp-padded column with 16dp between the heading and each
  // mode.
  Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
    Text(stringResource(MR.strings.onboarding_notifications_mode_subtitle), fontSize = 24.sp, fontWeight = FontWeight.SemiBold)
    // The pairs are destructured as (title, description) and shown in this order: service,
    // periodic, off. To add a mode here, add one pair with both of its string resources.
    listOf(
      MR.strings.onboarding_notifications_mode_service to MR.strings.onboarding_notifications_mode_service_desc_short,
      MR.strings.onboarding_notifications_mode_periodic to MR.strings.onboarding_notifications_mode_periodic_desc_short,
      MR.strings.onboarding_notifications_mode_off to MR.strings.onboarding_notifications_mode_off_desc_short,
    ).forEach { (title, description) ->
      Column {
        // Both strings are looked up during composition, so they follow the current locale.
        Text(stringResource(title), fontWeight = FontWeight.SemiBold)
        Text(stringResource(description))
      }
    }
  }
}
