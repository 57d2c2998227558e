/*
 * The app's language: saved in a preference and applied to the app's resources and default locale.
 */
package chat.simplex.common.helpers

import android.app.Activity
import android.content.Context
import chat.simplex.common.model.SharedPreference
import java.util.Locale

fun Activity.saveAppLocale(pref: SharedPreference<String?>, languageCode: String) {
  pref.set(languageCode)
  applyAppLocale(languageCode)
  // The activity is created again, so every screen reads its texts in the new language.
  recreate()
}

fun Context.applyAppLocale(languageCode: String) {
  val locale = Locale(languageCode)
  Locale.setDefault(locale)
  val config = resources.configuration
  config.setLocale(locale)
  @Suppress("DEPRECATION")
  resources.updateConfiguration(config, resources.displayMetrics)
}
