/*
 * The badge types with their wire strings, the price an alert may carry, and the date texts shown
 * for badge dates, in the device's time zone.
 */
package chat.simplex.common.model

import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Each entry's wireValue is the string used in serialized data, so renaming an entry leaves the
 * wire form unchanged, but editing a wireValue changes what is written and what is accepted on
 * read.
 */
enum class BadgeType(val wireValue: String) {
  Subscription("subscription"),
  Prepaid("prepaid"),
}

/**
 * Writes and reads a BadgeType as a single primitive string rather than an object, with both
 * directions going through wireValue.
 */
object BadgeTypeSerializer : KSerializer<BadgeType> {
  override val descriptor = PrimitiveSerialDescriptor("BadgeType", PrimitiveKind.STRING)

  override fun serialize(encoder: Encoder, value: BadgeType) = encoder.encodeString(value.wireValue)

  override fun deserialize(decoder: Decoder): BadgeType {
    val wireValue = decoder.decodeString()
    // The match is exact and case-sensitive, so "Prepaid" or an unknown value throws
    // SerializationException instead of falling back to a default, and that fails the enclosing
    // decode.
    return BadgeType.entries.firstOrNull { it.wireValue == wireValue } ?: throw SerializationException("Unknown badge type $wireValue")
  }
}

@Serializable
data class BadgeAlertPrice(val amount: String, val currency: String)

/**
 * Shows the date only, in the device locale's medium style, so an instant near midnight UTC can
 * show a different day depending on the device's zone.
 */
fun badgeDateText(date: Instant): String = date.formatLocal(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))

fun Instant.localTimestamp(): String = formatLocal(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT))

/**
 * The zone is read on every call, so a change to the device's time zone applies to the next text
 * formatted.
 */
private fun Instant.formatLocal(formatter: DateTimeFormatter): String =
  formatter.format(toJavaInstant().atZone(ZoneId.systemDefault()))
