/*
 * Holds one remote host's and user's badge data as Compose state, so observing views recompose on
 * change. set replaces all four values at once, taking alert from the badge state.
 */
package chat.simplex.common.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object BadgeModel {
  val rhId: MutableState<Long?> = mutableStateOf(null)
  val userId: MutableState<Long?> = mutableStateOf(null)
  val badgeState: MutableState<BadgeState?> = mutableStateOf(null)
  val alert: MutableState<BadgeAlert?> = mutableStateOf(null)

  fun set(rhId: Long?, userId: Long, badgeState: BadgeState?) {
    this.rhId.value = rhId
    this.userId.value = userId
    this.badgeState.value = badgeState
    alert.value = badgeState?.alert
  }

  // Only applies the alert when it belongs to the currently shown remote host and user
  fun setAlert(rhId: Long?, userId: Long, alert: BadgeAlert) {
    if (isCurrent(rhId, userId)) {
      this.alert.value = alert
      // Keeps badgeState's alert in step with alert; if no badge state was set, it stays null.
      badgeState.value = badgeState.value?.copy(alert = alert)
    }
  }

  /**
   * Before any set, userId is null, so no user is current.
   */
  fun isCurrent(rhId: Long?, userId: Long?): Boolean =
    this.rhId.value == rhId && this.userId.value == userId
}
