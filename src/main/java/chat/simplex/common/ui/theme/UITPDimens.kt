/*
 * Holds fixed Dp constants for padding, corner radii, action height and section gaps in one object
 * that layout code reads directly.
 */
package chat.simplex.common.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Top-level dimensional tokens shared across the chrome.
 */
object UITPDimens {
  val ScreenPadding: Dp = 24.dp
  val CardRadius: Dp = 24.dp
  val SectionRadius: Dp = 16.dp
  val FieldRadius: Dp = 12.dp
  val ActionHeight: Dp = 52.dp
  val SectionGap: Dp = 12.dp
  val IconRadius: Dp = 10.dp
}
