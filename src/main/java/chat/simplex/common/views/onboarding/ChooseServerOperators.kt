/*
 * Onboarding step 3's pieces: the commitments' colours, hero and lists, and the operators' choice,
 * one row per preset operator that toggles its id, with its details a tap away, and the button that
 * saves the chosen ids and moves on to notifications.
 */
package chat.simplex.common.views.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import chat.simplex.common.model.ChatController.appPrefs
import chat.simplex.common.model.presetServerOperators
import chat.simplex.common.ui.theme.UITPColors
import chat.simplex.common.views.helpers.ModalManager
import chat.simplex.res.MR
import dev.icerock.moko.resources.compose.painterResource

/**
 * These aliases give UITPColors entries names for the commitments and operators screens, so the
 * rows below follow that palette. uitpCommitmentsText colours operator names and
 * uitpCommitmentsLink tints their info icons.
 */
internal val uitpCommitmentsBackground = UITPColors.Background
internal val uitpCommitmentsText = UITPColors.Text
internal val uitpCommitmentsLink = UITPColors.Link

/**
 * ContentScale.Fit scales the hero to fit inside the bounds the caller's modifier gives it,
 * keeping its aspect ratio. The null content description leaves it out of accessibility output.
 */
@Composable
internal fun UITPCommitmentsHero(modifier: Modifier) {
  Image(painterResource(MR.images.uitp_commitments_hero), null, modifier, contentScale = ContentScale.Fit)
}

/**
 * One row for each line of the text.
 */
@Composable
internal fun UITPCommitmentsList(text: String) {
  Column(Modifier.padding(bottom = 12.dp)) {
    // lines() splits on \n, \r\n or \r, so each line becomes one bullet. An empty text still gives
    // one empty bullet, and a trailing newline adds a blank last bullet.
    text.lines().forEach { line ->
      Text("•  $line", color = UITPColors.Secondary, fontSize = 15.sp, lineHeight = 21.sp, modifier = Modifier.padding(vertical = 3.dp))
    }
  }
}

@Composable
internal fun OnboardingOperatorsContent(selectedOperatorIds: MutableState<Set<Long>>) {
  Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
    // Each preset operator gets one row, and its selection is tracked only by operatorId. Two
    // presets with the same id would therefore check and uncheck together.
    presetServerOperators.forEach { operator ->
      val toggle = {
        val ids = selectedOperatorIds.value
        selectedOperatorIds.value = if (operator.operatorId in ids) ids - operator.operatorId else ids + operator.operatorId
      }
      // The whole row is clickable and the Checkbox has onCheckedChange = null, so the row's
      // toggle alone changes selection. Toggle puts a new set into the state so recomposition sees
      // the change: with {1, 2}, tapping operator 2 gives {1}, and tapping it again gives {1, 2}.
      Row(Modifier.fillMaxWidth().clickable(onClick = toggle), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = operator.operatorId in selectedOperatorIds.value, onCheckedChange = null)
        Text(operator.tradeName, Modifier.weight(1f).padding(start = 12.dp), color = uitpCommitmentsText)
        IconButton({
          // The details open through ModalManager.start, and the modal gets the close callback so
          // it can dismiss itself.
          ModalManager.start.showModalCloseable { close -> ServerOperatorInfoModal(this, close, operator) }
        }) {
          Icon(painterResource(MR.images.ic_info), operator.tradeName, tint = uitpCommitmentsLink)
        }
      }
    }
    // The button runs onclick before it sets the stage. The chosen ids are saved first, even an
    // empty set, and then onboarding moves to Step4_SetNotificationsMode.
    OnboardingActionButton(
      modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
      labelId = MR.strings.uitp_operators_continue,
      onboarding = OnboardingStage.Step4_SetNotificationsMode,
      onclick = { appPrefs.serverOperatorIds.set(selectedOperatorIds.value) },
    )
  }
}
