/*
 * Shows the user's own directory number and lets them connect to another user by typing a number.
 * rememberUITPOwnNumber runs the flow. If the user has no contact address, it loads one first. It
 * then registers the short form of that address with the directory server under this
 * installation's UUID. The returned number, loading flags and errors go into a UITPOwnNumberState.
 * UITPOwnNumberRow and UITPConnectByNumberView read that state and request retries by incrementing
 * its addressAttempt or registrationAttempt counters, which re-key the effects. The lookup screen
 * asks the directory for a number's address and passes any address it gets to connectViaLink.
 */
package chat.simplex.common.views.newchat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import chat.simplex.common.platform.ColumnWithScrollBar
import chat.simplex.common.platform.appPlatform
import chat.simplex.common.platform.chatModel
import chat.simplex.common.views.helpers.withBGApi
import chat.simplex.res.MR
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.compose.painterResource
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Builds the number state and runs the two effects that fill it. The state object is recreated
 * when the user, rhId or server URL changes, which restarts both effects with cleared values.
 */
@Composable
fun rememberUITPOwnNumber(rhId: Long?): UITPOwnNumberState {
  val user = chatModel.currentUser.value
  val installationUuid = remember { UITPDirectoryPlatform.installationUuid() }
  val serverUrl = UITPDirectoryPlatform.serverUrl()
  val ownAddress = chatModel.userAddress.value?.connLinkContact?.simplexChatUri(short = true)
  val state = remember(user?.userId, rhId, serverUrl) { UITPOwnNumberState() }

  // Runs on first composition and again after each addressAttempt increment. It starts a load only
  // when chatModel has no contact address, so with an address present it just clears the old
  // error.
  LaunchedEffect(state, state.addressAttempt) {
    state.addressError = null
    if (user != null && chatModel.userAddress.value == null) {
      state.addressLoading = true
      withBGApi { loadUserAddress(rhId, user, state) }
    }
  }

  // Keyed on ownAddress so registration starts by itself once the address appears in chatModel,
  // and on registrationAttempt for retries. Number and error are cleared first, so a retry never
  // shows a number from an earlier attempt. Without a user, an address or a valid server URL,
  // nothing is requested and loading stays off.
  LaunchedEffect(state, ownAddress, state.registrationAttempt) {
    state.ownNumber = null
    state.registrationError = null
    if (user != null && ownAddress != null && validUITPServerUrl(serverUrl)) {
      state.registrationLoading = true
      try {
        val response = uitpDirectoryRegister(serverUrl, installationUuid, ownAddress)
        state.ownNumber = response.number
        // The server response can carry an error as well as or instead of a number; both are
        // stored as given.
        state.registrationError = response.error
      } catch (e: CancellationException) {
        throw e
      } catch (_: Exception) {
        state.registrationError = "Directory unavailable"
      } finally {
        state.registrationLoading = false
      }
    }
  }

  return state
}

/**
 * Compact row form of the number. In priority order it shows the number, a preparing caption while
 * either step loads, an unavailable caption when either error is set, or a dash.
 */
@Composable
fun UITPOwnNumberRow(state: UITPOwnNumberState) {
  val clipboard = LocalClipboardManager.current
  val ownNumber = state.ownNumber
  // The copy counter resets when the number changes. Each tap increments it and restarts the
  // effect below: after two taps one second apart, the check icon stays until two seconds after
  // the second tap, then the counter returns to 0 and the copy icon comes back.
  val copyAttempt = remember(ownNumber) { mutableStateOf(0) }
  LaunchedEffect(ownNumber, copyAttempt.value) {
    if (copyAttempt.value != 0) {
      delay(2_000)
      copyAttempt.value = 0
    }
  }

  Row(
    Modifier
      .fillMaxWidth()
      .padding(horizontal = 16.dp, vertical = 6.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Text(
        stringResource(MR.strings.uitp_my_number),
        color = MaterialTheme.colors.secondary,
        style = MaterialTheme.typography.caption
      )
      if (ownNumber != null) {
        Text(ownNumber, color = MaterialTheme.colors.primary, style = MaterialTheme.typography.h6)
      } else if (state.addressLoading || state.registrationLoading) {
        Text(
          stringResource(MR.strings.uitp_preparing_number),
          style = MaterialTheme.typography.caption
        )
      } else {
        Text(
          if (state.addressError != null || state.registrationError != null) {
            stringResource(MR.strings.uitp_number_unavailable)
          } else {
            "—"
          },
          style = MaterialTheme.typography.body2
        )
      }
    }

    if (ownNumber != null) {
      IconButton({
        clipboard.setText(AnnotatedString(ownNumber))
        copyAttempt.value += 1
      }) {
        Icon(
          painterResource(if (copyAttempt.value == 0) MR.images.ic_content_copy else MR.images.ic_check),
          if (copyAttempt.value == 0) {
            stringResource(MR.strings.uitp_copy_number)
          } else {
            stringResource(MR.strings.uitp_number_copied)
          },
          tint = MaterialTheme.colors.primary
        )
      }
    } else if (!state.addressLoading && !state.registrationLoading) {
      // Retry appears only when there is no number and nothing is loading. It retries whichever
      // step still blocks: the address load while chatModel has no address, otherwise
      // registration.
      TextButton(onClick = {
        if (chatModel.userAddress.value == null) state.addressAttempt += 1 else state.registrationAttempt += 1
      }) {
        Text(stringResource(MR.strings.uitp_retry_number))
      }
    }
  }
  Divider()
}

/**
 * Full screen with the own number, its copy and retry controls, then a number lookup; other
 * platforms see only a notice. When sharedNumberState is passed, that state is reused and no
 * address or registration effect is started here.
 */
@Composable
fun UITPConnectByNumberView(rhId: Long? = null, close: () -> Unit, sharedNumberState: UITPOwnNumberState? = null) {
  if (!appPlatform.isAndroid()) {
    Text(stringResource(MR.strings.uitp_number_android_only))
    return
  }

  val clipboard = LocalClipboardManager.current
  val scope = rememberCoroutineScope()
  val installationUuid = remember { UITPDirectoryPlatform.installationUuid() }
  val serverUrl = UITPDirectoryPlatform.serverUrl()
  val ownNumberState = sharedNumberState ?: rememberUITPOwnNumber(rhId)
  val ownAddress = chatModel.userAddress.value?.connLinkContact?.simplexChatUri(short = true)
  val ownNumber = ownNumberState.ownNumber
  val addressLoading = ownNumberState.addressLoading
  val registrationLoading = ownNumberState.registrationLoading
  val addressError = ownNumberState.addressError
  val registrationError = ownNumberState.registrationError
  // The typed number survives configuration changes through rememberSaveable, while the loading
  // flag and error start fresh.
  val lookupNumber = rememberSaveable { mutableStateOf("") }
  val lookupLoading = remember { mutableStateOf(false) }
  val lookupError = remember { mutableStateOf<StringResource?>(null) }
  val copyAttempt = remember(ownNumber) { mutableStateOf(0) }
  LaunchedEffect(ownNumber, copyAttempt.value) {
    if (copyAttempt.value != 0) {
      delay(2_000)
      copyAttempt.value = 0
    }
  }
  // Enables lookup only for exactly ten digits with a non-zero first digit: 0123456789 fails and
  // 1234567890 passes. The input filter already strips non-digits and truncates to ten, so this
  // mainly checks length and the leading digit.
  val validLookup = Regex("^[1-9][0-9]{9}$").matches(lookupNumber.value)

  ColumnWithScrollBar {
    Column(
      Modifier.fillMaxWidth().padding(16.dp),
      verticalArrangement = Arrangement.spacedBy(12.dp),
      horizontalAlignment = Alignment.Start
    ) {
      Text(stringResource(MR.strings.uitp_connect_by_number), style = MaterialTheme.typography.h5)

      Text(stringResource(MR.strings.uitp_my_number))
      if (addressLoading || registrationLoading) {
        Row(Modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
          CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
          Text(stringResource(MR.strings.uitp_preparing_number))
        }
      }
      if (ownNumber != null) {
        Text(ownNumber, style = MaterialTheme.typography.h5)
        OutlinedButton({
          clipboard.setText(AnnotatedString(ownNumber))
          copyAttempt.value += 1
        }) {
          CopyNumberLabel(copyAttempt)
        }
      }
      if (addressError != null) {
        Text(stringResource(MR.strings.uitp_prepare_number_failed), color = MaterialTheme.colors.error)
        // Each retry button is disabled while its own step loads. Registration retry also needs an
        // address, because the effect skips registration without one.
        OutlinedButton({ ownNumberState.addressAttempt += 1 }, enabled = !addressLoading) {
          Text(stringResource(MR.strings.uitp_retry_number))
        }
      }
      if (registrationError != null) {
        Text(stringResource(MR.strings.uitp_retrieve_number_failed), color = MaterialTheme.colors.error)
        OutlinedButton({ ownNumberState.registrationAttempt += 1 }, enabled = !registrationLoading && ownAddress != null) {
          Text(stringResource(MR.strings.uitp_retry_number))
        }
      }
      // With an invalid server URL, registration is never attempted and the lookup button stays
      // disabled, so this text is the only explanation shown.
      if (!validUITPServerUrl(serverUrl)) {
        Text(stringResource(MR.strings.uitp_number_unavailable), color = MaterialTheme.colors.error)
      }

      Divider()
      OutlinedTextField(
        value = lookupNumber.value,
        onValueChange = {
          lookupNumber.value = it.filter { c -> c in '0'..'9' }.take(10)
          lookupError.value = null
        },
        modifier = Modifier.fillMaxWidth(),
        enabled = !lookupLoading.value,
        label = { Text(stringResource(MR.strings.uitp_contact_number)) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true
      )
      // Inputs are copied before launching so the coroutine can compare them with the screen's
      // current values when the reply arrives.
      Button(
        onClick = {
          val submittedNumber = lookupNumber.value
          val submittedUuid = installationUuid
          val submittedServerUrl = serverUrl
          lookupLoading.value = true
          lookupError.value = null
          scope.launch {
            try {
              // While this call suspends, lookupLoading is true, so the text field and button stay
              // disabled.
              val result = uitpDirectoryLookup(
                baseUrl = submittedServerUrl,
                number = submittedNumber,
                installationUuid = submittedUuid
              )
              // A newer request may have superseded this one.
              if (
                lookupNumber.value != submittedNumber ||
                submittedUuid != installationUuid ||
                submittedServerUrl != serverUrl ||
                !lookupLoading.value
              ) {
                return@launch
              }
              // A found entry with a null or empty address counts as not found. Loading is cleared
              // before connecting, and connectViaLink's cleanup callback puts a connect-failure
              // message under the field.
              if (result.found && !result.address.isNullOrEmpty()) {
                lookupLoading.value = false
                connectViaLink(rhId, result.address, incognito = false, close, cleanup = { lookupError.value = MR.strings.uitp_connect_by_number_failed })
              } else {
                lookupError.value = MR.strings.uitp_number_not_found
                lookupLoading.value = false
              }
            } catch (e: CancellationException) {
              throw e
            } catch (e: Exception) {
              // Failures use the same staleness check as success, so an abandoned request shows no
              // error. Otherwise a retry message appears and the field and button are re-enabled.
              if (
                lookupNumber.value != submittedNumber ||
                submittedUuid != installationUuid ||
                submittedServerUrl != serverUrl ||
                !lookupLoading.value
              ) {
                return@launch
              }
              lookupError.value = MR.strings.retrieve_number_retry
              lookupLoading.value = false
            }
          }
        },
        modifier = Modifier.fillMaxWidth(),
        enabled = validLookup && !lookupLoading.value && validUITPServerUrl(serverUrl)
      ) {
        LookupButtonLabel(lookupLoading)
      }
      // At most one lookup message shows at a time. It is cleared on every edit and at the start
      // of each lookup.
      lookupError.value?.let {
        Text(stringResource(it), color = MaterialTheme.colors.error)
      }
    }
  }
}

@Composable
fun CopyNumberLabel(copyAttempt: MutableState<Int>) {
  Text(stringResource(if (copyAttempt.value == 0) MR.strings.uitp_copy_number else MR.strings.uitp_number_copied))
}

@Composable
fun LookupButtonLabel(lookupLoading: MutableState<Boolean>) {
  if (lookupLoading.value) {
    CircularProgressIndicator(Modifier.size(18.dp), color = MaterialTheme.colors.onPrimary, strokeWidth = 2.dp)
  } else {
    Text(stringResource(MR.strings.uitp_lookup_number))
  }
}
