/*
 * Holds the fixed dark brand palette as Color constants in a single object, grouped into base
 * surfaces, text tones, accents, message bubble fills and one error color. primaryGradient is a
 * getter, so every read builds a new purple-to-pink linear Brush from the Purple and Pink tokens.
 */
package chat.simplex.common.ui.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Brand palette.
 *
 * The named tokens are explicit (Background, Surface, …) rather than
 * slot-mapped onto `MaterialTheme.colorScheme`; branded screens reference
 * this object directly.
 */
object UITPColors {
  // base
  val Background: Color = Color(0xFF0B0B12)
  val Surface: Color = Color(0xFF15151F)
  val Input: Color = Color(0xFF1A1A24)

  // text
  val Text: Color = Color(0xFFF2F2F5)
  val Secondary: Color = Color(0xFFA0A0B0)
  val Muted: Color = Color(0xFF7A7A88)

  // accents
  val Purple: Color = Color(0xFF8B5CFF)
  val Pink: Color = Color(0xFFE5479B)
  val Link: Color = Color(0xFFC79BFF)

  // message bubbles
  val SentMessage: Color = Color(0xFF2E2346)
  /**
   * Each quote color is a lighter shade than its matching bubble fill: SentQuote goes with
   * SentMessage, and ReceivedQuote goes with ReceivedMessage.
   */
  val SentQuote: Color = Color(0xFF473566)
  val ReceivedMessage: Color = Color(0xFF20202B)
  val ReceivedQuote: Color = Color(0xFF30303F)

  // semantic
  val Error: Color = Color(0xFFFF6D86)

  // gradients
  val primaryGradient: Brush
    get() = Brush.linearGradient(listOf(Purple, Pink))
}
