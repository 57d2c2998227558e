/*
 * Compose snapshot state for the user's own number and two independent operations, address and
 * registration, each with its own loading flag, error text and attempt count; every property is
 * observable, so writes recompose any composable that reads it.
 */
package chat.simplex.common.views.newchat

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class UITPOwnNumberState {
  var ownNumber by mutableStateOf<String?>(null)
  var addressLoading by mutableStateOf(false)
  var registrationLoading by mutableStateOf(false)
  var addressError by mutableStateOf<String?>(null)
  var registrationError by mutableStateOf<String?>(null)
  var addressAttempt by mutableStateOf(0)
  var registrationAttempt by mutableStateOf(0)
}
