/*
 * The app's start: gives the installation its id on first start, applies the saved language,
 * starts the access checks and shows the access-controlled app.
 */
package chat.simplex.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import chat.simplex.common.helpers.applyAppLocale
import chat.simplex.common.model.AppPreferences
import chat.simplex.common.model.ChatController
import chat.simplex.common.platform.AccessControlledAppScreen
import chat.simplex.common.platform.AccessManager
import java.util.UUID

class MainActivity : ComponentActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val appPrefs = AppPreferences(applicationContext)
    ChatController.appPrefs = appPrefs
    if (appPrefs.installationId.get() == null) appPrefs.installationId.set(UUID.randomUUID().toString())
    appPrefs.appLanguage.get()?.let(::applyAppLocale)
    AccessManager.start()
    setContent { AccessControlledAppScreen() }
  }
}
