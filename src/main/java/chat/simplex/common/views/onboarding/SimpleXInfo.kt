/*
 * The onboarding stages, in the order the app walks them, and the full-width button that runs its
 * action and moves onboarding to the given stage.
 */
package chat.simplex.common.views.onboarding

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import chat.simplex.common.model.ChatController.appPrefs
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.compose.stringResource

enum class OnboardingStage {
  Step1_Welcome,
  Step2_CreateProfile,
  Step3_ChooseServerOperators,
  Step4_SetNotificationsMode,
  OnboardingComplete,
}

@Composable
fun OnboardingActionButton(modifier: Modifier, labelId: StringResource, onboarding: OnboardingStage, onclick: (() -> Unit)?) {
  Button(
    onClick = {
      onclick?.invoke()
      appPrefs.onboardingStage.set(onboarding)
    },
    modifier = modifier,
  ) {
    Text(stringResource(labelId))
  }
}
