/*
 * Onboarding step 2: the manifest, then the profile form. Creating the profile asks the chat core
 * for a user with the typed display name, makes it the current user and moves on to the operators.
 */
package chat.simplex.common.views.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import chat.simplex.common.model.ChatController
import chat.simplex.common.model.ChatController.appPrefs
import chat.simplex.common.platform.chatModel
import chat.simplex.res.MR
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.launch

class UitpPackCrossHello(val manifestText: String, val beliefs: List<String>)

@Composable
fun getUitpPackCrossHello() = UitpPackCrossHello(
  manifestText = stringResource(MR.strings.uitp_manifest_text),
  beliefs = stringResource(MR.strings.uitp_manifest_beliefs).lines(),
)

@Composable
fun CreateFirstProfile() {
  val showProfile = rememberSaveable { mutableStateOf(false) }
  val displayName = rememberSaveable { mutableStateOf("") }
  val creating = remember { mutableStateOf(false) }
  val scope = rememberCoroutineScope()
  if (!showProfile.value) {
    UITPManifestScreen(
      onBack = { appPrefs.onboardingStage.set(OnboardingStage.Step1_Welcome) },
      onGetStarted = { showProfile.value = true },
    )
  } else {
    UITPProfileScreen(
      displayName = displayName.value,
      onDisplayNameChange = { displayName.value = it },
      onCreateProfile = {
        creating.value = true
        scope.launch {
          try {
            chatModel.currentUser.value = ChatController.apiCreateActiveUser(null, displayName.value)
            appPrefs.onboardingStage.set(OnboardingStage.Step3_ChooseServerOperators)
          } finally {
            creating.value = false
          }
        }
      },
      // Moving a profile from another device is not part of this program.
      onTransfer = {},
      onBack = { showProfile.value = false },
      canSubmit = displayName.value.isNotBlank(),
      creating = creating.value,
    )
  }
}
