/*
 * Drives the main screen after onboarding through two flows: the user's own ten-digit number and
 * connecting by number. It runs against the local HTTPS directory in Stubs and the in-memory
 * ChatCore. Each test begins with mainScreen, which resets the app through appBehindGate before
 * any node is queried. ownNumber then waits for the app's directory registration to show a number.
 * Results are checked with direct directory client calls and through ChatCore.pendingContacts, and
 * both keep their records across tests.
 */
package chat.simplex.app

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import chat.simplex.common.AppScreen
import chat.simplex.common.platform.chatModel
import chat.simplex.common.views.newchat.uitpDirectoryRegister
import chat.simplex.common.views.newchat.uitpDirectoryResolve
import chat.simplex.common.views.onboarding.OnboardingStage
import chat.simplex.core.ChatCore
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ConnectByNumberTest {
  @get:Rule val rule = createComposeRule()

  /**
   * Ten digits with a non-zero first digit: 1000000000 matches and 0123456789 does not.
   */
  private val tenDigits = Regex("^[1-9][0-9]{9}$")
  /**
   * Matches a node when any of its Text values is wholly such a number, so the own-number label is
   * found without knowing its wording.
   */
  private val numberNode = SemanticsMatcher("a ten-digit number") { node ->
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.matches(tenDigits) }
  }

  private fun mainScreen(directoryUrl: String? = null) {
    appBehindGate(OnboardingStage.OnboardingComplete)
    // Applied after appBehindGate, which sets this property to the working directory; in the other
    // order the override would be lost.
    directoryUrl?.let { System.setProperty("uitp.directory.url", it) }
    chatModel.currentUser.value = ChatCore.createActiveUser("Ann")
    rule.setContent { AppScreen() }
  }

  private fun ownNumber(): String {
    rule.shows(numberNode)
    // Takes the first Text value of the matched node once shows has waited up to ten seconds for
    // it to appear.
    return rule.onNode(numberNode).fetchSemanticsNode().config[SemanticsProperties.Text].first().text
  }

  @Test
  fun ownNumberComesFromTheDirectoryIsCopiedAndRetried() {
    // A closed localhost port makes the first registration fail, so the error label and Retry
    // appear.
    mainScreen(directoryUrl = closedPortUrl("https"))
    rule.shows(hasText("Number unavailable"))
    // Retry is expected to pick up the new property value and reach the working directory.
    System.setProperty("uitp.directory.url", Stubs.directory.url)
    rule.onNodeWithText("Retry").performClick()
    val number = ownNumber()
    // Resolving from a fresh installation id proves the shown number maps to the short form of the
    // address the app set in chatModel.userAddress.
    val resolved = runBlocking { uitpDirectoryResolve(Stubs.directory.url, UUID.randomUUID().toString(), number) }
    assertEquals(chatModel.userAddress.value!!.connLinkContact.simplexChatUri(short = true), resolved.contactAddress)
    rule.onNodeWithContentDescription("Copy number").performClick()
    assertEquals(number, clipboardText)
    rule.onNodeWithContentDescription("Number copied").assertExists()
    // After 2.1 seconds of test clock the copied state must have reverted to the copy icon.
    rule.mainClock.advanceTimeBy(2_100)
    rule.onNodeWithContentDescription("Copy number").assertExists()
  }

  @Test
  fun numberOfAnotherInstallationIsLookedUpAndConnected() {
    mainScreen()
    val other = ChatCore.createActiveUser("Bob")
    val otherAddress = ChatCore.createUserAddress(other.userId).simplexChatUri(short = true)
    val otherNumber = runBlocking { uitpDirectoryRegister(Stubs.directory.url, UUID.randomUUID().toString(), otherAddress) }.number!!
    // Waiting for Ann's own number lets the main screen finish its registration before navigating.
    ownNumber()
    rule.onNodeWithText("Connect by number").performClick()
    val field = rule.onNode(hasSetTextAction())
    // A leading zero breaks the ten-digit rule, so the button stays disabled.
    field.performTextInput("0123456789")
    rule.onNodeWithText("Find and connect").assertIsNotEnabled()
    field.performTextClearance()
    // Picks a well-formed number other than Bob's, 1000000000 or else 1000000001, so the lookup is
    // expected to come back not found.
    field.performTextInput(if (otherNumber == "1000000000") "1000000001" else "1000000000")
    rule.onNodeWithText("Find and connect").assertIsEnabled().performClick()
    rule.shows(hasText("Number not found."))
    field.performTextClearance()
    field.performTextInput(otherNumber)
    rule.onNodeWithText("Find and connect").performClick()
    // The connection is checked in ChatCore: a pending contact with Bob's short link must appear
    // within ten seconds, and then the number screen has closed.
    rule.waitUntil(10_000) { ChatCore.pendingContacts.any { it.link == otherAddress } }
    rule.onNodeWithText("Find and connect").assertDoesNotExist()
  }

  @Test
  fun introCardAndPagerLeadToTheNumberScreen() {
    mainScreen()
    rule.onNodeWithText("Connect by number").performClick()
    rule.onNodeWithText("Find and connect").assertExists()
    rule.onNodeWithText("✕").performClick()
    rule.onNodeWithText("Connect with someone").performClick()
    // onLast picks the entry on the newly opened screen, since an earlier node with the same text
    // stays in the tree.
    rule.onAllNodesWithText("Connect by number").onLast().performClick()
    rule.onNodeWithText("Find and connect").assertExists()
    rule.onAllNodesWithText("✕").onLast().performClick()
    // onNode needs exactly one horizontally scrollable node, the pager; swiping it reveals a page
    // with its own Connect by number.
    rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)).performTouchInput { swipeLeft() }
    rule.onAllNodesWithText("Connect with someone").onLast().assertExists()
    rule.onAllNodesWithText("Connect by number").onLast().performClick()
    rule.onNodeWithText("Find and connect").assertExists()
  }
}
