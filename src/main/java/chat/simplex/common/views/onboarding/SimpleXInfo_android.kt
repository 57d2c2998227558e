/*
 * Chooses the full-width onboarding button from whether a user exists, delegating label and target
 * stage to another OnboardingActionButton overload.
 */
package chat.simplex.common.views.onboarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import chat.simplex.common.model.SharedPreference
import chat.simplex.common.model.User
import chat.simplex.res.MR

@Composable
fun OnboardingActionButton(user: User?, onboardingStage: SharedPreference<OnboardingStage>, onclick: (() -> Unit)? = null) {
  // Without a user, the button leads to profile creation.
  if (user == null) {
    OnboardingActionButton(
      modifier = Modifier.fillMaxWidth(),
      labelId = MR.strings.get_started,
      onboarding = OnboardingStage.Step2_CreateProfile,
      onclick = onclick,
    )
  } else {
    // An existing user gets the connection label and OnboardingComplete; onclick passes through
    // either way, possibly null.
    OnboardingActionButton(
      modifier = Modifier.fillMaxWidth(),
      labelId = MR.strings.make_private_connection,
      onboarding = OnboardingStage.OnboardingComplete,
      onclick = onclick,
    )
  }
}
