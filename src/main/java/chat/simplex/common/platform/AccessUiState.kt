/*
 * Screen states; CHECKING and UNAVAILABLE have no saved status.
 */
package chat.simplex.common.platform

enum class AccessUiState {
  ACTIVE,
  DISABLED,
  PENDING,
  CHECKING,
  UNAVAILABLE
}
