/*
 * Draws a dark welcome screen for onboarding: a header badge with the app name, a hero card with a
 * purple glow behind a large chat symbol, three centered lines of localized text, and a gradient
 * "get started" button. BoxWithConstraints reads the available height, and from it the code picks
 * spacing, font sizes and hero height so the screen fits short displays. UITPChatsSymbol draws the
 * symbol from two scaled paths and serves both the small white badge icon and the large gradient
 * hero icon. The button is the only action, and it moves onboarding on by writing the next stage
 * to the shared preference.
 */
package chat.simplex.common.views.onboarding

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import chat.simplex.common.model.SharedPreference
import chat.simplex.common.model.User
import chat.simplex.common.ui.theme.UITPDimens
import chat.simplex.res.MR
import dev.icerock.moko.resources.compose.stringResource

/**
 * Fixed ARGB palette; every color on this screen comes from these values or from white and
 * transparent, never from the app theme.
 */
private val welcomeBackground = Color(0xFF0B0B12)
private val welcomeSurface = Color(0xFF15151F)
private val welcomeText = Color(0xFFF2F2F5)
private val welcomeSecondary = Color(0xFFA0A0B0)
private val welcomeMuted = Color(0xFF7A7A88)
private val welcomePurple = Color(0xFF8B5CFF)
private val welcomePink = Color(0xFFE5479B)
private val welcomeLink = Color(0xFFC79BFF)

@Composable
fun UITPWelcomeScreen(user: User?, onboardingStage: SharedPreference<OnboardingStage>) {
  BoxWithConstraints(Modifier.fillMaxSize().background(welcomeBackground).systemBarsPadding()) {
    // Height tiers come from the constraint after system bar padding. For example, 650dp counts as
    // compact and gets a 245dp hero, 600dp gets 180dp, and 800dp gets 330dp with the larger text
    // and spacing.
    val compact = maxHeight < 730.dp
    val heroHeight = when {
      maxHeight < 610.dp -> 180.dp
      maxHeight < 730.dp -> 245.dp
      else -> 330.dp
    }
    Column(
      Modifier.fillMaxSize(),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Spacer(Modifier.height(if (compact) 10.dp else 14.dp))
      Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        Box(
          Modifier.size(32.dp).clip(RoundedCornerShape(10.dp)).background(Brush.linearGradient(listOf(welcomePurple, welcomePink))),
          contentAlignment = Alignment.Center
        ) {
          // Monochrome gives a solid light symbol, so it stays visible on the purple-to-pink
          // badge.
          UITPChatsSymbol(Modifier.size(21.dp), monochrome = true)
        }
        Text("UITP Connect", color = welcomeText, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
      }
      Spacer(Modifier.height(if (compact) 12.dp else 18.dp))
      Box(
        Modifier
          .fillMaxWidth()
          .padding(horizontal = 24.dp)
          .height(heroHeight)
          .clip(RoundedCornerShape(24.dp))
          .background(welcomeSurface)
          .border(1.dp, Color.White.copy(alpha = 0.06f), RoundedCornerShape(24.dp)),
        contentAlignment = Alignment.Center
      ) {
        // The glow is centered a little above the card's middle, with a radius of 0.69 times the
        // shorter side. On a 330dp-tall card that is wider than it is tall, the gradient fades to
        // transparent about 228dp out.
        Canvas(Modifier.fillMaxSize()) {
          drawRect(
            brush = Brush.radialGradient(
              listOf(welcomePurple.copy(alpha = 0.28f), Color.Transparent),
              center = Offset(size.width * 0.5f, size.height * 0.45f),
              radius = size.minDimension * 0.69f
            )
          )
        }
        // Box draws its children in order, so the symbol sits on top of the glow canvas.
        UITPChatsSymbol(Modifier.size(84.dp), monochrome = false)
      }
      Column(
        Modifier
          .fillMaxWidth()
          .padding(horizontal = 32.dp)
          .padding(top = if (compact) 20.dp else 30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        Text(
          // the resource stores line breaks as literal "\n" sequences
          stringResource(MR.strings.uitp_welcome_title).replace("\\n", "\n"),
          color = welcomeText,
          fontSize = if (compact) 26.sp else 28.sp,
          fontWeight = FontWeight.SemiBold,
          textAlign = TextAlign.Center,
          lineHeight = if (compact) 32.sp else 34.sp
        )
        Spacer(Modifier.height(12.dp))
        Text(
          stringResource(MR.strings.uitp_welcome_description),
          color = welcomeSecondary,
          fontSize = 16.sp,
          textAlign = TextAlign.Center,
          lineHeight = 22.sp
        )
        Spacer(Modifier.height(12.dp))
        Text(
          stringResource(MR.strings.uitp_welcome_network),
          color = welcomeMuted,
          fontSize = 14.sp,
          textAlign = TextAlign.Center,
          lineHeight = 19.sp
        )
      }
      // This spacer and the one after the button share the leftover height equally, which centers
      // the button vertically in the space under the text. When the content fills the screen, both
      // spacers shrink to zero.
      Spacer(Modifier.weight(1f))
      Column(
        Modifier
          .fillMaxWidth()
          .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // clickable comes after clip, so the press ripple keeps to the rounded 12dp shape.
        Box(
          Modifier
            .fillMaxWidth()
            .height(UITPDimens.ActionHeight)
            .clip(RoundedCornerShape(12.dp))
            .background(Brush.linearGradient(listOf(welcomePurple, welcomePink)))
            .clickable(role = Role.Button) { onboardingStage.set(OnboardingStage.Step2_CreateProfile) },
          contentAlignment = Alignment.Center
        ) {
          Text(stringResource(MR.strings.get_started), color = welcomeText, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        }
      }
      Spacer(Modifier.weight(1f))
    }
  }
}

@Composable
private fun UITPChatsSymbol(modifier: Modifier, monochrome: Boolean) {
  Canvas(modifier) {
    val w = size.width
    val h = size.height
    // In color mode the gradient runs diagonally across the whole canvas, from the top-left to the
    // bottom-right corner. Both bubbles therefore sample one continuous gradient rather than each
    // having its own.
    val brush = if (monochrome) SolidColor(welcomeText)
      else Brush.linearGradient(listOf(welcomePurple, welcomePink), Offset.Zero, Offset(w, h))
    // All coordinates are fractions of the canvas size, so the shape scales with the modifier's
    // size, 21dp or 84dp. This back bubble has rounded corners from cubic curves, and its tail
    // ends near the lower left at (0.13w, 0.88h).
    val rear = Path().apply {
      moveTo(w * 0.20f, h * 0.10f)
      lineTo(w * 0.66f, h * 0.10f)
      cubicTo(w * 0.79f, h * 0.10f, w * 0.86f, h * 0.18f, w * 0.86f, h * 0.30f)
      lineTo(w * 0.86f, h * 0.54f)
      cubicTo(w * 0.86f, h * 0.67f, w * 0.78f, h * 0.73f, w * 0.66f, h * 0.73f)
      lineTo(w * 0.33f, h * 0.73f)
      lineTo(w * 0.13f, h * 0.88f)
      lineTo(w * 0.17f, h * 0.68f)
      cubicTo(w * 0.10f, h * 0.64f, w * 0.07f, h * 0.57f, w * 0.07f, h * 0.47f)
      lineTo(w * 0.07f, h * 0.25f)
      cubicTo(w * 0.07f, h * 0.16f, w * 0.12f, h * 0.10f, w * 0.20f, h * 0.10f)
      close()
    }
    // In color mode the back bubble is drawn at 75% alpha, so the opaque front bubble painted over
    // it reads as in front. In monochrome both are opaque and merge into one silhouette.
    drawPath(rear, brush = brush, alpha = if (monochrome) 1f else 0.75f)
    // The front bubble overlaps the back one from about 0.29w to 0.86w, and its tail reaches the
    // lower-right corner at (0.89w, 0.98h).
    val front = Path().apply {
      moveTo(w * 0.44f, h * 0.35f)
      lineTo(w * 0.79f, h * 0.35f)
      cubicTo(w * 0.90f, h * 0.35f, w * 0.96f, h * 0.42f, w * 0.96f, h * 0.52f)
      lineTo(w * 0.96f, h * 0.70f)
      cubicTo(w * 0.96f, h * 0.80f, w * 0.90f, h * 0.85f, w * 0.80f, h * 0.85f)
      lineTo(w * 0.73f, h * 0.85f)
      lineTo(w * 0.89f, h * 0.98f)
      lineTo(w * 0.62f, h * 0.85f)
      lineTo(w * 0.44f, h * 0.85f)
      cubicTo(w * 0.34f, h * 0.85f, w * 0.29f, h * 0.79f, w * 0.29f, h * 0.70f)
      lineTo(w * 0.29f, h * 0.51f)
      cubicTo(w * 0.29f, h * 0.41f, w * 0.34f, h * 0.35f, w * 0.44f, h * 0.35f)
      close()
    }
    drawPath(front, brush = brush)
  }
}
