/*
 * Gates the main app screen behind an access check. The root composable reads the state flow that
 * AccessManager exposes and shows either AppScreen or one of several full-screen gate views. The
 * pending and disabled views share one activation layout. It shows the stored installation id with
 * a copy button and a retry button that hands control back to AccessManager. Every gate view sits
 * inside one themed surface, which overlays a language picker that saves the chosen locale through
 * the app preferences.
 */
package chat.simplex.common.platform

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.RadioButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import chat.simplex.common.AppScreen
import chat.simplex.common.helpers.saveAppLocale
import chat.simplex.common.model.ChatController.appPrefs
import chat.simplex.common.ui.theme.SimpleXTheme
import chat.simplex.res.MR
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

@Composable
fun AccessControlledAppScreen() {
  // collectAsState recomposes this function whenever AccessManager publishes a new state, so a
  // successful retry swaps the gate for AppScreen without any navigation code.
  val state = AccessManager.uiState.collectAsState().value

  when (state) {
    AccessUiState.ACTIVE -> AppScreen()
    // CHECKING shows only a message with no retry button, so the user waits until AccessManager
    // moves to another state.
    AccessUiState.CHECKING -> AccessGateSurface { Text(stringResource(MR.strings.uitp_access_checking)) }
    // PENDING and DISABLED differ only in their title and description strings and reuse the same
    // activation layout.
    AccessUiState.PENDING ->
      ActivationScreen(
        title = stringResource(MR.strings.uitp_access_pending_title),
        description = stringResource(MR.strings.uitp_access_pending_description),
      )
    AccessUiState.DISABLED ->
      ActivationScreen(
        title = stringResource(MR.strings.uitp_access_disabled_title),
        description = stringResource(MR.strings.uitp_access_disabled_description),
      )
    AccessUiState.UNAVAILABLE -> AccessUnavailableScreen()
  }
}

@Composable
private fun ActivationScreen(title: String, description: String) {
  // A missing installation id becomes the empty string, which leaves the selectable text blank and
  // disables the copy button below.
  val installationId = appPrefs.installationId.get().orEmpty()
  val clipboard = LocalClipboardManager.current
  // remember keeps the copied flag across recompositions, and the flag starts again at false
  // whenever this screen re-enters composition.
  val copied = remember { mutableStateOf(false) }
  val scope = rememberCoroutineScope()

  AccessGateSurface {
    Column(
      modifier = Modifier
        .fillMaxSize()
        .padding(32.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Text(title, style = MaterialTheme.typography.h5, textAlign = TextAlign.Center)
      Spacer(Modifier.height(12.dp))
      Text(description, textAlign = TextAlign.Center)
      Spacer(Modifier.height(32.dp))
      Text(stringResource(MR.strings.uitp_access_installation_id), style = MaterialTheme.typography.subtitle1)
      Spacer(Modifier.height(8.dp))
      SelectionContainer {
        Text(installationId, style = MaterialTheme.typography.body2, textAlign = TextAlign.Center)
      }
      Spacer(Modifier.height(12.dp))
      OutlinedButton(
        onClick = {
          if (installationId.isNotEmpty()) {
            clipboard.setText(AnnotatedString(installationId))
            copied.value = true
            // The reset runs in this composable's scope, so the label returns from copied to copy
            // after 1500 ms, and leaving the screen earlier cancels the reset.
            scope.launch {
              delay(1500)
              copied.value = false
            }
          }
        },
        enabled = installationId.isNotEmpty(),
      ) {
        Text(
          if (copied.value) stringResource(MR.strings.uitp_access_copied)
          else stringResource(MR.strings.uitp_access_copy),
        )
      }
      Spacer(Modifier.height(24.dp))
      // Retry only asks AccessManager to check again, and the outcome reaches this screen only
      // through uiState.
      Button(onClick = { AccessManager.retry() }) {
        Text(stringResource(MR.strings.uitp_access_retry))
      }
    }
  }
}

@Composable
private fun AccessUnavailableScreen() {
  AccessGateSurface {
    Column(
      modifier = Modifier
        .fillMaxSize()
        .padding(32.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Text(
        stringResource(MR.strings.uitp_access_error_unavailable),
        style = MaterialTheme.typography.h5,
        textAlign = TextAlign.Center,
      )
      Spacer(Modifier.height(24.dp))
      Button(onClick = { AccessManager.retry() }) {
        Text(stringResource(MR.strings.uitp_access_retry))
      }
    }
  }
}

@Composable
private fun AccessLanguageSelector() {
  val context = LocalContext.current
  val expanded = remember { mutableStateOf(false) }
  // linkedMapOf keeps insertion order, so the menu lists the languages in the order written here.
  val supportedLanguages = linkedMapOf(
    "en" to "English",
    "ru" to "Русский",
    "es" to "Español",
    "fr" to "Français",
  )
  // With no saved preference the system language code is used. A code missing from the map, such
  // as "de", shows the label English and leaves no radio button selected.
  val currentLanguage = appPrefs.appLanguage.get() ?: Locale.getDefault().language
  val currentLanguageName = supportedLanguages[currentLanguage] ?: "English"

  Box(contentAlignment = Alignment.TopStart) {
    TextButton(onClick = { expanded.value = true }) {
      Text("🌐 $currentLanguageName ▾")
    }
    DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
      supportedLanguages.forEach { (code, name) ->
        DropdownMenuItem(
          onClick = {
            expanded.value = false
            (context as? Activity)?.saveAppLocale(appPrefs.appLanguage, code)
          },
        ) {
          Row(verticalAlignment = Alignment.CenterVertically) {
            // With onClick set to null the radio button is display-only, and the surrounding menu
            // item handles the tap.
            RadioButton(selected = currentLanguage == code, onClick = null)
            Text(name)
          }
        }
      }
    }
  }
}

@Composable
private fun AccessGateSurface(content: @Composable () -> Unit) {
  SimpleXTheme {
    Surface(
      modifier = Modifier.fillMaxSize(),
      color = MaterialTheme.colors.background,
      contentColor = MaterialTheme.colors.onBackground,
      elevation = 0.dp,
    ) {
      // The selector is drawn after the content, so it stays on top at the top-right corner, inset
      // 32 dp from the top and 8 dp from the end.
      Box(contentAlignment = Alignment.TopEnd) {
        content()
        Box(modifier = Modifier.padding(top = 32.dp, end = 8.dp)) { AccessLanguageSelector() }
      }
    }
  }
}
