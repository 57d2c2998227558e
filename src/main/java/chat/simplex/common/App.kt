/*
 * The app behind the access gate: the screen of the saved onboarding stage, or the main screen once
 * onboarding is complete, with the open modals over it.
 */
package chat.simplex.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import chat.simplex.common.model.ChatController.appPrefs
import chat.simplex.common.model.presetServerOperators
import chat.simplex.common.platform.chatModel
import chat.simplex.common.ui.theme.SimpleXTheme
import chat.simplex.common.views.chatlist.ChatListView
import chat.simplex.common.views.helpers.ModalManager
import chat.simplex.common.views.onboarding.CreateFirstProfile
import chat.simplex.common.views.onboarding.OnboardingConditionsModalContent
import chat.simplex.common.views.onboarding.OnboardingStage
import chat.simplex.common.views.onboarding.SetNotificationsMode
import chat.simplex.common.views.onboarding.UITPWelcomeScreen

/**
 * Which single screen gets composed is read from appPrefs.onboardingStage each time this composes,
 * and ChatListView is reached only at OnboardingComplete.
 */
@Composable
fun AppScreen() {
  SimpleXTheme {
    Surface(Modifier.fillMaxSize()) {
      Box(Modifier.fillMaxSize()) {
        when (appPrefs.onboardingStage.get()) {
          // The welcome screen is handed the stage preference itself, not just its current value,
          // along with the current user.
          OnboardingStage.Step1_Welcome -> UITPWelcomeScreen(chatModel.currentUser.value, appPrefs.onboardingStage)
          OnboardingStage.Step2_CreateProfile -> CreateFirstProfile()
          OnboardingStage.Step3_ChooseServerOperators -> {
            // Every preset operator starts chosen.
            val selectedOperatorIds = rememberSaveable { mutableStateOf(presetServerOperators.map { it.operatorId }.toSet()) }
            // The selection set above is held by rememberSaveable, so changes made on this screen
            // outlive recreation of the activity, such as on rotation.
            OnboardingConditionsModalContent(selectedOperatorIds, LocalUriHandler.current)
          }
          OnboardingStage.Step4_SetNotificationsMode -> SetNotificationsMode()
          OnboardingStage.OnboardingComplete -> ChatListView()
        }
        // Both modal layers are drawn after the stage screen inside the same Box, so they sit over
        // it, with fullscreen modals drawn on top of start modals.
        ModalManager.start.showInView()
        ModalManager.fullscreen.showInView()
      }
    }
  }
}
