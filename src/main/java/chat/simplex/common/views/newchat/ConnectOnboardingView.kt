/*
 * The connect onboarding pager: two pages, each a title over one card. The talk page's card leads
 * to the connect page, and the connect page's card back to the talk page, unless a cardClickOverride
 * is given: then both cards run it. Each card's label says where its tap leads.
 */
package chat.simplex.common.views.newchat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import chat.simplex.common.ui.theme.UITPColors
import chat.simplex.common.ui.theme.UITPDimens
import chat.simplex.res.MR
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.compose.painterResource
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ConnectOnboardingView(cardClickOverride: (() -> Unit)?) {
  // The scope follows this composition, so a page animation still running is cancelled when the
  // view leaves.
  val scope = rememberCoroutineScope()
  // The page count is fixed at 2, so the pages are indexed 0 and 1.
  val pagerState = rememberPagerState { 2 }
  // The content is remembered per override, scope and pager state, so it is rebuilt only when one
  // of these changes. The pager calls it with its PagerScope and the page index.
  val content = remember(cardClickOverride, scope, pagerState) { ConnectOnboardingPagerContent(cardClickOverride, scope, pagerState) }
  HorizontalPager(pagerState, Modifier.fillMaxSize()) { page -> content(this, page) }
}

@Composable
fun OnboardingPageLayout(title: String, onCardTap: (() -> Unit)? = null, content: @Composable () -> Unit) {
  // One ScreenPadding value sets the outer padding, the gap between title and card, and the card's
  // inner padding.
  Column(Modifier.fillMaxSize().padding(UITPDimens.ScreenPadding), verticalArrangement = Arrangement.spacedBy(UITPDimens.ScreenPadding)) {
    Text(title, style = MaterialTheme.typography.h4)
    // Clipping comes first, so the fill and ripple stay inside the rounded corners. clickable
    // comes before padding, so the whole card is tappable. Without onCardTap, no click modifier is
    // added and the card does not react to taps.
    Column(
      Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(UITPDimens.CardRadius))
        .background(UITPColors.Surface)
        .then(if (onCardTap != null) Modifier.clickable(onClick = onCardTap) else Modifier)
        .padding(UITPDimens.ScreenPadding),
    ) {
      content()
    }
  }
}

@Composable
fun ConnectOnboardingTalkContent(cardClickOverride: (() -> Unit)?, scope: CoroutineScope, pagerState: PagerState) {
  // With an override, the label reads as connect-by-number and the tap runs the override.
  // Otherwise the tap animates to the connect page, index 1.
  OnboardingCardAction(
    label = if (cardClickOverride != null) MR.strings.uitp_connect_by_number else MR.strings.connect_with_someone,
    onClick = cardClickOverride ?: { connectOnboardingViewGoToPage(scope, pagerState, 1) },
  )
}

/**
 * Without an override the label names the talk page.
 */
@Composable
fun ConnectOnboardingConnectContent(cardClickOverride: (() -> Unit)?) {
  // The page's card itself handles the tap.
  OnboardingCardAction(label = if (cardClickOverride != null) MR.strings.uitp_connect_by_number else MR.strings.talk_to_someone, onClick = null)
}

@Composable
private fun OnboardingCardAction(label: StringResource, onClick: (() -> Unit)?) {
  // The row is clickable only when onClick is given. A clickable row nested in a clickable card
  // takes taps within its own bounds.
  Row(
    Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(UITPDimens.SectionGap),
  ) {
    // The null content description marks the icon as decorative, because the label beside it
    // carries the meaning.
    Icon(painterResource(MR.images.ic_search), null, Modifier.size(32.dp), tint = UITPColors.Purple)
    Text(stringResource(label), color = UITPColors.Text)
  }
}

fun connectOnboardingViewGoToPage(scope: CoroutineScope, pagerState: PagerState, page: Int) {
  // launch returns at once, while animateScrollToPage suspends until the animation ends. A later
  // scroll on the same pager cancels one still running.
  scope.launch { pagerState.animateScrollToPage(page) }
}
