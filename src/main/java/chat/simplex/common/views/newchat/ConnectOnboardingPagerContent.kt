/*
 * Renders one page of the connect onboarding pager, chosen by index: page 0 shows the talk content
 * and page 1 shows the connect content, each inside OnboardingPageLayout. A tap on the page 1 card
 * runs cardClickOverride when one is given, and otherwise scrolls the pager back to page 0 using
 * the held scope and pagerState. Any other index renders nothing.
 */
package chat.simplex.common.views.newchat

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import chat.simplex.res.MR
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.CoroutineScope

internal class ConnectOnboardingPagerContent(
  private val cardClickOverride: (() -> Unit)?,
  private val scope: CoroutineScope,
  private val pagerState: PagerState,
) {
  @Composable
  operator fun invoke(pagerScope: PagerScope, page: Int) {
    when (page) {
      0 -> OnboardingPageLayout(
        title = stringResource(MR.strings.talk_to_someone),
        ) {
          ConnectOnboardingTalkContent(cardClickOverride, scope, pagerState)
        }
      1 -> OnboardingPageLayout(
        title = stringResource(MR.strings.connect_with_someone),
        onCardTap = cardClickOverride ?: remember(scope, pagerState) {
          { connectOnboardingViewGoToPage(scope, pagerState, 0) }
        }
      ) {
          ConnectOnboardingConnectContent(cardClickOverride)
      }
    }
  }
}
