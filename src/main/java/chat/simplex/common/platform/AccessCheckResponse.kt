/*
 * Carries one access-check result: a status and the delay before rechecking.
 */
package chat.simplex.common.platform

data class AccessCheckResponse(
  val status: AccessStatus,
  val nextCheckAfterSeconds: Long,
)
