/*
 * The app's start under Robolectric, its host: starts the servers' stand-ins, runs MainActivity,
 * prints the texts of each screen it shows until the access check has answered and, where
 * Robolectric's native graphics runs (robolectric.graphicsMode=NATIVE), writes a PNG of the last one
 * to target/screenshots.
 */
package chat.simplex.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import java.io.File
import java.net.ServerSocket
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.AccessCheckServer
import stubs.DirectoryServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class AppStart {
  // A queuing dispatcher runs the screen's coroutines on the main thread, as on a device, and not on
  // the access check's worker thread that sets the state.
  @OptIn(ExperimentalTestApi::class)
  @get:Rule val rule = createEmptyComposeRule(StandardTestDispatcher())

  private var shown = emptyList<String>()

  /** Prints the screen's texts when they changed; gives whether it still checks access. */
  private fun printScreen(): Boolean {
    val root = rule.onRoot(useUnmergedTree = true).fetchSemanticsNode()
    val texts = generateSequence(listOf(root)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten()
      .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }.toList()
    if (texts != shown) println("Screen:\n" + texts.joinToString("\n") { "  $it" })
    shown = texts
    return "Checking access…" in texts
  }

  @Test
  fun start() {
    val directory = DirectoryServer.start(File(System.getProperty("javax.net.ssl.trustStore")))
    System.setProperty("uitp.directory.url", directory.url)
    val accessPort = ServerSocket(0).use { it.localPort }
    System.setProperty("uitp.access.url", "http://localhost:$accessPort/v1/access/check")
    ActivityScenario.launch(MainActivity::class.java).use { scenario ->
      // The access-check stand-in starts once the first screen shows: the app's first check finds
      // no server, and its next one, 5 s later, gets the answer.
      printScreen()
      val access = AccessCheckServer.start(accessPort)
      println("directory stand-in: ${directory.url}\naccess-check stand-in: ${access.url}")
      rule.waitUntil(60_000) { !printScreen() }
      if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
        scenario.onActivity { activity ->
          val view = activity.window.decorView
          val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
          view.draw(Canvas(bitmap))
          val png = File("target/screenshots/start.png").apply { parentFile.mkdirs() }
          png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
          println("PNG of the screen: ${png.absolutePath}")
        }
      }
      access.stop()
    }
    shadowOf(Looper.getMainLooper()).idle()
    directory.stop()
  }
}
