/*
 * Lists the badge alert kinds, each bound by SerialName to a fixed wire name, so renaming a
 * constant leaves serialized data unchanged.
 */
package chat.simplex.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BadgeAlertKind {
  @SerialName("renewalApproaching")
  RenewalApproaching,
  @SerialName("paymentIssue")
  PaymentIssue,
  @SerialName("subscriptionEnded")
  SubscriptionEnded,
  @SerialName("prepaidEnding")
  PrepaidEnding,
  @SerialName("supportEnded")
  SupportEnded,
}
