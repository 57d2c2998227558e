/*
 * The app's Material theme, its colours taken from the brand palette, and the inter font family.
 */
package chat.simplex.common.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import chat.simplex.app.R

/**
 * A family made from a single font resource.
 */
val inter = FontFamily(Font(R.font.inter))

/**
 * Built with darkColors, so the theme reports itself as not light. onSecondary uses the background
 * colour, which draws content on secondary surfaces in the dark tone.
 */
private val uitpColorPalette = darkColors(
  primary = UITPColors.Purple,
  primaryVariant = UITPColors.Pink,
  secondary = UITPColors.Secondary,
  background = UITPColors.Background,
  surface = UITPColors.Surface,
  error = UITPColors.Error,
  onPrimary = UITPColors.Text,
  onSecondary = UITPColors.Background,
  onBackground = UITPColors.Text,
  onSurface = UITPColors.Text,
)

@Composable
fun SimpleXTheme(content: @Composable () -> Unit) {
  // Only colours are set; typography and shapes stay at the Material defaults.
  MaterialTheme(colors = uitpColorPalette, content = content)
}
