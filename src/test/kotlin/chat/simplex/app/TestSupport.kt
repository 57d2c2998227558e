package chat.simplex.app

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import chat.simplex.common.model.AppPreferences
import chat.simplex.common.model.ChatController
import chat.simplex.common.platform.chatModel
import chat.simplex.common.views.helpers.ModalManager
import chat.simplex.common.views.onboarding.OnboardingStage
import java.net.ServerSocket
import java.io.File
import java.util.UUID
import stubs.AccessCheckServer
import stubs.DirectoryServer

/**
 * The servers' stand-ins, started once for the test JVM, which trusts the directory's certificate. The
 * JVM reads its trust store at its first HTTPS call: the directory starts before any.
 */
object Stubs {
  val access: AccessCheckServer by lazy { AccessCheckServer.start() }
  val directory: DirectoryServer by lazy { DirectoryServer.start(File(System.getProperty("javax.net.ssl.trustStore"))) }
}

val context: Context get() = ApplicationProvider.getApplicationContext()

val clipboardText: String get() = context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()

/** The app behind the access gate at the given stage: new preferences with an installation id, no user, no modals. */
fun appBehindGate(stage: OnboardingStage): AppPreferences {
  System.setProperty("uitp.directory.url", Stubs.directory.url)
  chatModel.currentUser.value = null
  chatModel.userAddress.value = null
  repeat(5) { ModalManager.start.closeModal(); ModalManager.fullscreen.closeModal() }
  return AppPreferences(context).apply {
    ChatController.appPrefs = this
    installationId.set(UUID.randomUUID().toString())
    onboardingStage.set(stage)
  }
}

/** An address on this machine where nothing listens. */
fun closedPortUrl(scheme: String) = "$scheme://localhost:${ServerSocket(0).use { it.localPort }}"

/** Waits until a node that the matcher takes is on the screen. */
fun ComposeTestRule.shows(matcher: SemanticsMatcher, timeoutMillis: Long = 10_000) =
  waitUntil(timeoutMillis) { onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
