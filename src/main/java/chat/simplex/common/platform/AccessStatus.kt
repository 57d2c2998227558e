/*
 * Confirmed access statuses, each with the string saved in preferences.
 */
package chat.simplex.common.platform

enum class AccessStatus(val wireValue: String) {
  ACTIVE("active"),
  PENDING("pending"),
  DISABLED("disabled")
}
