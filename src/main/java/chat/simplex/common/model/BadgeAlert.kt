/*
 * Serializable badge alert whose date is read and written as an ISO-8601 timestamp; price may be
 * omitted and then is null.
 */
package chat.simplex.common.model

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
data class BadgeAlert(
  val kind: BadgeAlertKind,
  val episode: String,
  @Serializable(with = InstantIso8601Serializer::class) val date: Instant,
  val price: BadgeAlertPrice? = null
) {
  /**
   * Has no backing field, so it is recomputed from date on every read.
   */
  val dateText get() = badgeDateText(date)
}
