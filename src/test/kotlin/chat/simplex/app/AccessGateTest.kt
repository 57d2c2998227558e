/*
 * Launches MainActivity, or starts AccessManager alone, with uitp.access.url pointing at
 * Stubs.access or at closedPortUrl, and checks what the access gate shows and stores. The cases
 * are the pending screen with the id and its copy button, the unavailable screen and retry, a
 * saved disabled status, no installation id, and the language picker.
 */
package chat.simplex.app

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import chat.simplex.common.model.AppPreferences
import chat.simplex.common.model.ChatController
import chat.simplex.common.platform.AccessManager
import chat.simplex.common.platform.AccessUiState
import chat.simplex.common.views.newchat.validUITPUuid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccessGateTest {
  /**
   * The empty rule only finds the composition that MainActivity sets, since each test launches the
   * activity itself.
   */
  @get:Rule val rule = createEmptyComposeRule()

  private fun serverDown() = System.setProperty("uitp.access.url", closedPortUrl("http") + "/v1/access/check")

  @Test
  fun startGivesAnIdAndShowsPendingFromTheServer() {
    System.setProperty("uitp.access.url", Stubs.access.url)
    ActivityScenario.launch(MainActivity::class.java).use {
      rule.shows(hasText("Activation pending"))
      // The id that the start saved must pass validUITPUuid, must be the text shown, and must
      // match what Copy puts on the clipboard.
      val id = ChatController.appPrefs.installationId.get()!!
      assertTrue(validUITPUuid(id))
      assertEquals("pending", ChatController.appPrefs.accessLastKnownStatus.get())
      rule.onNodeWithText(id).assertExists()
      rule.onNodeWithText("Copy").performClick()
      assertEquals(id, clipboardText)
      rule.onNodeWithText("Copied").assertExists()
      // After 1.6 s on the rule's clock the label must be back to Copy.
      rule.mainClock.advanceTimeBy(1_600)
      rule.onNodeWithText("Copy").assertExists()
    }
  }

  @Test
  fun unavailableAfterTheStartupAttemptsThenRetryChecksAgain() {
    serverDown()
    ActivityScenario.launch(MainActivity::class.java).use {
      rule.shows(hasText("Checking access…"))
      // Up to 60 s are allowed before the unavailable text shows.
      rule.shows(hasText("The access service is unavailable. Check your connection and try again."), 60_000)
      rule.onNodeWithText("Retry").performClick()
      rule.shows(hasText("Checking access…"))
    }
  }

  @Test
  fun savedDisabledStaysWhileTheServerIsDown() {
    serverDown()
    AppPreferences(context).accessLastKnownStatus.set("disabled")
    ActivityScenario.launch(MainActivity::class.java).use {
      rule.shows(hasText("Access disabled"))
      // This is a real 47 s sleep, and the saved status must still hold, on screen and in uiState,
      // with no answer from the server.
      Thread.sleep(47_000)
      rule.onNodeWithText("Access disabled").assertExists()
      assertEquals(AccessUiState.DISABLED, AccessManager.uiState.value)
    }
  }

  @Test
  fun withoutAnInstallationIdTheCheckIsUnavailable() {
    ChatController.appPrefs = AppPreferences(context)
    AccessManager.start()
    // Started without an activity, AccessManager must reach UNAVAILABLE within 5 s.
    rule.waitUntil(5_000) { AccessManager.uiState.value == AccessUiState.UNAVAILABLE }
  }

  @Test
  fun pickedLanguageIsSavedAndShownInThePicker() {
    System.setProperty("uitp.access.url", Stubs.access.url)
    ActivityScenario.launch(MainActivity::class.java).use {
      rule.shows(hasText("Activation pending"))
      rule.onNodeWithText("🌐 English ▾").performClick()
      rule.onNodeWithText("Русский").performClick()
      rule.shows(hasText("🌐 Русский ▾"))
      assertEquals("ru", ChatController.appPrefs.appLanguage.get())
    }
  }
}
