/*
 * The app's start under Robolectric, its host: starts the servers' stand-ins, runs MainActivity,
 * prints the texts of its first screen once the access check has answered and, where Robolectric's
 * native graphics runs (robolectric.graphicsMode=NATIVE), writes a PNG of it to target/screenshots.
 */
package chat.simplex.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import java.io.File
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
  @get:Rule val rule = createEmptyComposeRule()

  @Test
  fun start() {
    val access = AccessCheckServer.start()
    val directory = DirectoryServer.start(File(System.getProperty("javax.net.ssl.trustStore")))
    System.setProperty("uitp.access.url", access.url)
    System.setProperty("uitp.directory.url", directory.url)
    println("access-check stand-in: ${access.url}\ndirectory stand-in: ${directory.url}")
    ActivityScenario.launch(MainActivity::class.java).use { scenario ->
      rule.waitUntil(60_000) { rule.onAllNodes(hasText("Checking access…")).fetchSemanticsNodes().isEmpty() }
      val texts = rule.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
        generateSequence(listOf(root)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten()
          .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }.toList()
      }
      println("First screen:\n" + texts.joinToString("\n") { "  $it" })
      if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
        scenario.onActivity { activity ->
          val view = activity.window.decorView
          val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
          view.draw(Canvas(bitmap))
          val png = File("target/screenshots/start.png").apply { parentFile.mkdirs() }
          png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
          println("Screen: ${png.absolutePath}")
        }
      }
    }
    shadowOf(Looper.getMainLooper()).idle()
    access.stop()
    directory.stop()
  }
}
