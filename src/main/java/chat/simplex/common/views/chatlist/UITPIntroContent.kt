/*
 * Draws a dark, vertically scrolling intro screen with a heading and one tappable card, and passes
 * card taps to the caller's callback. UITPIntroContent lays out the column and gives
 * UITPIntroCard its label, icon, glow tint and click handler. The card stacks a glowing icon
 * area above its label. The private colors below are shared by both composables.
 */
package chat.simplex.common.views.chatlist

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import chat.simplex.res.MR

import dev.icerock.moko.resources.compose.painterResource
import dev.icerock.moko.resources.compose.stringResource

/**
 * Palette shared by both composables; introPurple and introPink also form the icon's gradient
 * fill.
 */
private val introBackground = Color(0xFF0B0B12)
private val introSurface = Color(0xFF15151F)
private val introText = Color(0xFFF2F2F5)
private val introPurple = Color(0xFF8B5CFF)
private val introPink = Color(0xFFE5479B)

@Composable
fun UITPIntroContent(onConnectByNumber: () -> Unit) {
  // Because padding comes after verticalScroll, it is applied inside the scrolled content, so it
  // scrolls along with the text and card.
  Column(
    Modifier
      .fillMaxSize()
      .background(introBackground)
      .verticalScroll(rememberScrollState())
      .padding(horizontal = 24.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Spacer(Modifier.height(16.dp))

    // maxLines = 2 cuts off longer translations, so at a 40sp line height the heading is never
    // taller than 80sp.
    Text(
      text = stringResource(MR.strings.talk_to_someone),
      color = introText,
      fontSize = 34.sp,
      fontWeight = FontWeight.SemiBold,
      lineHeight = 40.sp,
      maxLines = 2,
    )

    Spacer(Modifier.height(24.dp))

    // At 0.28 alpha the purple glow stays faint against the dark card surface.
    UITPIntroCard(
      label = stringResource(MR.strings.uitp_connect_by_number),
      icon = painterResource(MR.images.ic_search),
      glow = introPurple.copy(alpha = 0.28f),
      onClick = onConnectByNumber,
    )

    Spacer(Modifier.height(24.dp))
  }
}

@Composable
private fun UITPIntroCard(
  label: String,
  icon: Painter,
  glow: Color,
  onClick: () -> Unit,
) {
  val shape = RoundedCornerShape(24.dp)
  // Clipping before background and clickable keeps both the fill and the press ripple inside the
  // rounded corners; the border uses the same shape.
  Column(
    Modifier
      .fillMaxWidth()
      .clip(shape)
      .background(introSurface)
      .border(1.dp, Color.White.copy(alpha = 0.06f), shape)
      .clickable(role = Role.Button, onClick = onClick),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Box(
      Modifier
        .fillMaxWidth()
        .height(150.dp)
        .background(
          Brush.radialGradient(
            colors = listOf(glow, Color.Transparent),
            center = Offset.Unspecified,
            radius = 260f,
          )
        ),
      contentAlignment = Alignment.Center,
    ) {
      // The null content description marks the icon as decorative because the label carries the
      // meaning. Offscreen compositing makes the SrcIn blend act only on the icon's own pixels,
      // not on the card behind it.
      Icon(
        icon,
        null,
        Modifier
          .size(64.dp)
          .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
          .drawWithCache {
            // The linear gradient's default endpoints run it from the top-left to the bottom-right
            // corner.
            val gradient = Brush.linearGradient(colors = listOf(introPurple, introPink))
            onDrawWithContent {
              // The white-tinted icon is drawn first. SrcIn then keeps the gradient only where
              // those pixels exist, which fills the icon's shape with purple fading to pink.
              drawContent()
              drawRect(gradient, blendMode = BlendMode.SrcIn)
            }
          },
        tint = Color.White,
      )
    }
    Text(
      label,
      Modifier
        .fillMaxWidth()
        .padding(start = 18.dp, top = 12.dp, end = 18.dp, bottom = 18.dp),
      color = introText,
      fontSize = 17.sp,
      fontWeight = FontWeight.SemiBold,
      textAlign = TextAlign.Start,
      lineHeight = 23.sp,
    )
  }
}
