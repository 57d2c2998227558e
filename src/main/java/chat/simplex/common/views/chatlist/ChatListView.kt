/*
 * The main screen once onboarding is complete: the user's own number, the badge section when the
 * current user has a badge, the way into the connect onboarding pager, and the intro card. The
 * card, and the pager's cards, open the connect-by-number screen, which shares the own number's
 * state.
 */
package chat.simplex.common.views.chatlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import chat.simplex.common.model.BadgeModel
import chat.simplex.common.platform.chatModel
import chat.simplex.common.views.badges.BadgesYourBadgeViewSection
import chat.simplex.common.views.helpers.ModalManager
import chat.simplex.common.views.newchat.ConnectOnboardingView
import chat.simplex.common.views.newchat.UITPConnectByNumberView
import chat.simplex.common.views.newchat.UITPOwnNumberRow
import chat.simplex.common.views.newchat.rememberUITPOwnNumber
import chat.simplex.res.MR
import dev.icerock.moko.resources.compose.stringResource

@Composable
fun ChatListView() {
  val numberState = rememberUITPOwnNumber(rhId = null)
  val openNumberScreen = remember(numberState) {
    { ModalManager.start.showModalCloseable { close -> UITPConnectByNumberView(close = close, sharedNumberState = numberState) } }
  }
  val userId = chatModel.currentUser.value?.userId
  val badgeState = BadgeModel.badgeState.value
  Column(Modifier.fillMaxSize()) {
    UITPOwnNumberRow(numberState)
    if (badgeState != null && userId != null && BadgeModel.isCurrent(null, userId)) {
      Column {
        with(BadgesYourBadgeViewSection(badgeState, LocalClipboardManager.current)) { Content() }
      }
    }
    TextButton({ ModalManager.start.showModalCloseable { ConnectOnboardingView(cardClickOverride = openNumberScreen) } }) {
      Text(stringResource(MR.strings.connect_with_someone))
    }
    Box(Modifier.weight(1f)) { UITPIntroContent(onConnectByNumber = openNumberScreen) }
  }
}
