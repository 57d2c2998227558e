/*
 * Holds a serializable snapshot of one badge purchase, with dates read and written as ISO-8601
 * instants and the badge type handled by its own serializer.
 */
package chat.simplex.common.model

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * The renewsAt and alert fields default to null, so input that omits them still decodes.
 */
@Serializable
data class BadgeState(
    val badgePurchaseId: Long,
    val purchaseKey: String,
    @Serializable(with = BadgeTypeSerializer::class) val badgeType: BadgeType,
    val shown: Boolean,
    val monthsLeft: Int,
    @Serializable(with = InstantIso8601Serializer::class) val paidThrough: Instant,
    @Serializable(with = InstantIso8601Serializer::class) val renewsAt: Instant? = null,
    val willRenew: Boolean,
    val alert: BadgeAlert? = null
) {
    /**
     * Has no backing field, so it is rebuilt from paidThrough on every read and is not serialized.
     */
    val paidThroughText: String
        get() = badgeDateText(paidThrough)
}
