/*
 * Renders a full-screen dark manifesto page with three parts: a top row holding a drawn back
 * chevron, a scrollable list of the manifesto text followed by belief paragraphs, and a gradient
 * get-started button handed to UITPCenteredActionLayout as its action. The screen keeps no state
 * of its own. Its text comes from getUitpPackCrossHello() and string resources on each
 * composition. Its only outputs are the two callbacks: the back box calls onBack and the gradient
 * button calls onGetStarted.
 */
package chat.simplex.common.views.onboarding

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import chat.simplex.common.ui.theme.UITPDimens
import chat.simplex.res.MR

import dev.icerock.moko.resources.compose.stringResource

/**
 * Fixed colors used across the screen, so it keeps these colors whatever theme the rest of the app
 * uses.
 */
private val manifestBackground = Color(0xFF0B0B12)
private val manifestText = Color(0xFFF2F2F5)
private val manifestSecondary = Color(0xFFA0A0B0)
private val manifestPurple = Color(0xFF8B5CFF)
private val manifestPink = Color(0xFFE5479B)

@Composable
fun UITPManifestScreen(
  onBack: () -> Unit,
  onGetStarted: () -> Unit,
) {
  // Resolved here because stringResource is composable and the semantics lambda below is not a
  // composable context.
  val backLabel = stringResource(MR.strings.uitp_manifest_back)

  Column(
    Modifier.fillMaxSize().background(manifestBackground).systemBarsPadding(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Row(
      Modifier.fillMaxWidth().padding(start = 12.dp, top = 6.dp, bottom = 6.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // A 40dp rounded tap target with a faint white fill. The chevron is drawn, not text, so the
      // contentDescription is what gives accessibility services the back label.
      Box(
        Modifier
          .size(40.dp)
          .clip(RoundedCornerShape(10.dp))
          .background(Color.White.copy(alpha = 0.06f))
          .clickable(onClick = onBack, role = Role.Button)
          .semantics(mergeDescendants = false) { contentDescription = backLabel },
        contentAlignment = Alignment.Center,
      ) {
        // Back chevron
        Canvas(Modifier.size(20.dp)) {
          // Both strokes meet at (0.32w, 0.5h) to form a left-pointing chevron. On the 20dp canvas
          // the tip sits 6.4dp from the left, and the arms end 13dp across at 3.2dp and 16.8dp
          // down. The round caps smooth the shared joint.
          val strokeWidth = 2.2.dp.toPx()
          val color = manifestText
          drawLine(
            color = color,
            start = Offset(size.width * 0.65f, size.height * 0.16f),
            end = Offset(size.width * 0.32f, size.height * 0.50f),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round,
          )
          drawLine(
            color = color,
            start = Offset(size.width * 0.32f, size.height * 0.50f),
            end = Offset(size.width * 0.65f, size.height * 0.84f),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round,
          )
        }
      }
    }

    // weight(1f) gives this layout all the height left below the top row.
    UITPCenteredActionLayout(
      modifier = Modifier.fillMaxWidth().weight(1f),
      action = {
        Box(Modifier.fillMaxWidth().padding(horizontal = 24.dp), contentAlignment = Alignment.TopStart) {
          // With no start or end given, linearGradient runs from the box's top-left to its
          // bottom-right corner, purple to pink, across the 52dp-high button.
          Box(
            Modifier
              .fillMaxWidth()
              .height(UITPDimens.ActionHeight)
              .clip(RoundedCornerShape(12.dp))
              .background(Brush.linearGradient(listOf(manifestPurple, manifestPink)))
              .clickable(onClick = onGetStarted, role = Role.Button),
            contentAlignment = Alignment.Center,
          ) {
            Text(
              text = stringResource(MR.strings.get_started),
              color = manifestText,
              fontSize = 16.sp,
              fontWeight = FontWeight.SemiBold,
            )
          }
        }
      },
    ) {
      // The manifesto text is the first item, and the beliefs follow it in list order, spaced 16dp
      // apart.
      val strings = getUitpPackCrossHello()
      // The enclosing column scrolls, so the list gets a bounded height: at most the screen's.
      LazyColumn(
        Modifier.padding(horizontal = 24.dp).heightIn(max = LocalConfiguration.current.screenHeightDp.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        contentPadding = PaddingValues(vertical = 16.dp),
      ) {
        item {
          Text(
            text = strings.manifestText,
            color = manifestText,
            fontSize = 16.sp,
            lineHeight = 23.sp,
          )
        }
        // Each belief's text is its own key, so beliefs must be distinct strings, because
        // LazyColumn rejects duplicate keys.
        items(strings.beliefs, key = { it }) { belief ->
          ManifestParagraph(belief, color = manifestSecondary)
        }
      }
    }
  }
}

/**
 * Uses the same size and line height as the lead manifesto text, so only the color tells a belief
 * paragraph apart from it.
 */
@Composable
private fun ManifestParagraph(value: String, color: Color) {
  Text(
    text = value,
    color = color,
    fontSize = 16.sp,
    lineHeight = 23.sp,
  )
}
