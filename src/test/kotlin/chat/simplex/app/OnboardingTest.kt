/*
 * Walks through the onboarding screens one stage at a time, starting each test at a stage through
 * appBehindGate and AppScreen. Each test checks both what the screen shows and what it stores in
 * the returned AppPreferences: the stage, the chosen operator ids and the notifications mode. The
 * stored stage is the state the screens and tests share: a click is judged by the stage it writes,
 * and a test may set the stage directly to move the screen. Profile creation is also confirmed in
 * ChatCore, and the legal link through the activity Robolectric records.
 */
package chat.simplex.app

import android.app.Application
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import chat.simplex.common.AppScreen
import chat.simplex.common.model.AppPreferences
import chat.simplex.common.model.NotificationsMode
import chat.simplex.common.platform.chatModel
import chat.simplex.common.views.onboarding.OnboardingStage
import chat.simplex.core.ChatCore
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class OnboardingTest {
  @get:Rule val rule = createComposeRule()

  /**
   * Content is set only after appBehindGate has installed fresh preferences, so the first
   * composition starts at the given stage.
   */
  private fun start(stage: OnboardingStage): AppPreferences = appBehindGate(stage).also { rule.setContent { AppScreen() } }

  private val manifestText = "We build a messenger where people own their conversations."

  @Test
  fun welcomeGetStartedMovesToProfileCreation() {
    val prefs = start(OnboardingStage.Step1_Welcome)
    rule.onNodeWithText("Private messages,\nyour own number").assertExists()
    rule.onNodeWithText("Get started").performClick()
    assertEquals(OnboardingStage.Step2_CreateProfile, prefs.onboardingStage.get())
    rule.onNodeWithText(manifestText).assertExists()
  }

  @Test
  fun manifestShowsItsTextAndBeliefsGoesBackAndGetsStarted() {
    val prefs = start(OnboardingStage.Step2_CreateProfile)
    listOf(manifestText, "Privacy is a right, not a feature.", "The network belongs to its users.").forEach {
      rule.onNodeWithText(it).assertExists()
    }
    rule.onNodeWithContentDescription("Back").performClick()
    assertEquals(OnboardingStage.Step1_Welcome, prefs.onboardingStage.get())
    // Setting the stage back to Step2_CreateProfile shows the manifest again, whose Get started
    // then opens profile creation rather than the manifest.
    prefs.onboardingStage.set(OnboardingStage.Step2_CreateProfile)
    rule.onNodeWithText("Get started").performScrollTo().performClick()
    rule.onNodeWithText("Create your profile").assertExists()
  }

  @Test
  fun profileIsCreatedInTheChatCoreOnceNamed() {
    val prefs = start(OnboardingStage.Step2_CreateProfile)
    rule.onNodeWithText("Get started").performScrollTo().performClick()
    // Back from profile creation shows the manifest again, and its Get started reopens the form.
    rule.onNodeWithContentDescription("Back").performClick()
    rule.onNodeWithText("Get started").performScrollTo().performClick()
    rule.onNodeWithText("Create profile").assertIsNotEnabled()
    // Three spaces keep the button disabled, so a blank name is refused.
    rule.onNode(hasSetTextAction()).performTextInput("   ")
    rule.onNodeWithText("Create profile").assertIsNotEnabled()
    // Ann is typed after the spaces already in the field, so the display name asserted below
    // depends on the name being trimmed.
    rule.onNode(hasSetTextAction()).performTextInput("Ann")
    rule.onNodeWithText("Create profile").assertIsEnabled().performClick()
    // Creation finishes asynchronously, so the test waits up to five seconds for the stage to move
    // to operator selection.
    rule.waitUntil(5_000) { prefs.onboardingStage.get() == OnboardingStage.Step3_ChooseServerOperators }
    val user = chatModel.currentUser.value!!
    assertEquals("Ann", user.profile.displayName)
    // the chat core knows the user: it makes an address for it
    ChatCore.createUserAddress(user.userId)
  }

  @Test
  fun operatorsAreChosenWithTheirDetailsAndSaved() {
    val prefs = start(OnboardingStage.Step3_ChooseServerOperators)
    rule.onNodeWithText("Operators relay messages without reading them.", substring = true).assertExists()
    rule.onNodeWithText("You keep your software up to date.", substring = true).assertExists()
    rule.onNodeWithText("Privacy policy and conditions of use").performScrollTo().performClick()
    // Robolectric records the started activity instead of opening it, so its data URL can be
    // compared.
    val opened = shadowOf(context as Application).nextStartedActivity
    assertEquals("https://network-operator.example/legal", opened.dataString)
    rule.onNodeWithText("Harbor Net").performScrollTo().performClick()
    // North Relay is found by content description to open its details, which stay shown until ✕
    // closes them.
    rule.onNodeWithContentDescription("North Relay").performScrollTo().performClick()
    rule.onNodeWithText("Runs message relays in northern data centres.").assertExists()
    rule.onNodeWithText("✕").performClick()
    rule.onNodeWithText("Runs message relays in northern data centres.").assertDoesNotExist()
    rule.onNodeWithText("Continue").performScrollTo().performClick()
    // Continue stores the selection, here exactly operator id 1, and advances to the notifications
    // step.
    assertEquals(setOf(1L), prefs.serverOperatorIds.get())
    assertEquals(OnboardingStage.Step4_SetNotificationsMode, prefs.onboardingStage.get())
  }

  @Test
  fun notificationsModeIsSavedAndOnboardingCompletes() {
    val prefs = appBehindGate(OnboardingStage.Step4_SetNotificationsMode)
    // The user is set after appBehindGate, which clears it, and before setContent composes the
    // step.
    chatModel.currentUser.value = ChatCore.createActiveUser("Ann")
    rule.setContent { AppScreen() }
    rule.onNodeWithText("Periodic").performClick()
    rule.onNodeWithText("How it affects battery").performClick()
    // The description appears once on the screen and once more in the battery sheet, so closing
    // the sheet with ✕ drops the count from two to one.
    rule.onAllNodesWithText("A background service checks for messages all the time.").assertCountEquals(2)
    rule.onNodeWithText("✕").performClick()
    rule.onAllNodesWithText("A background service checks for messages all the time.").assertCountEquals(1)
    // This one click both stores the selected mode and completes onboarding.
    rule.onNodeWithText("Make a private connection").performClick()
    assertEquals(NotificationsMode.PERIODIC, prefs.notificationsMode.get())
    assertEquals(OnboardingStage.OnboardingComplete, prefs.onboardingStage.get())
  }
}
