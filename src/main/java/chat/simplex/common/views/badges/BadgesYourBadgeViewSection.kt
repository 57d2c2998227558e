/*
 * Shows the user's badge details as rows in a column: status and expiry from the current user's
 * local credential when one exists, then months left and purchase id from the badge state. Two
 * clickable items follow; one copies the purchase key to the clipboard, the other opens a custom
 * modal built from the same badge state.
 */
package chat.simplex.common.views.badges

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import chat.simplex.common.model.BadgeState
import chat.simplex.common.model.localTimestamp
import chat.simplex.common.platform.chatModel
import chat.simplex.common.views.helpers.InfoRow
import chat.simplex.common.views.helpers.ModalManager
import chat.simplex.common.views.helpers.SectionItemView
import chat.simplex.res.MR
import dev.icerock.moko.resources.compose.stringResource

class BadgesYourBadgeViewSection(
  private val badgeState: BadgeState,
  private val clipboard: ClipboardManager
) {

  @Composable
  fun ColumnScope.Content() {
    val credential = chatModel.currentUser.value?.profile?.localBadge

    // With no current user, profile or local badge, the status and expiry rows are skipped, but
    // the remaining rows still render.
    if (credential != null) {
      InfoRow(
        stringResource(MR.strings.badges_credential_status),
        credential.status.name,
      )

      InfoRow(
        stringResource(MR.strings.badges_credential_expires),
        credential.badge.badgeExpiry.localTimestamp(),
      )
    }

    InfoRow(
      stringResource(MR.strings.badges_credential_months_left),
      badgeState.monthsLeft.toString(),
    )

    InfoRow(
      stringResource(MR.strings.badges_credential_purchase_id),
      badgeState.badgePurchaseId.toString(),
    )

    // Keyed on clipboard and badge state, so the click lambda keeps its identity across
    // recompositions until either changes.
    val onCopy = remember(clipboard, badgeState) {
      {
        clipboard.setText(AnnotatedString(badgeState.purchaseKey))
      }
    }

    SectionItemView(onCopy) {
      Text(text = stringResource(MR.strings.badges_credential_copy))
    }

    val onShow = remember(badgeState) {
      {
        ModalManager.start.showCustomModal {
          BadgeCredentialModal(badgeState)
        }
      }
    }

    SectionItemView(onShow) {
      Text(text = stringResource(MR.strings.badges_credential_show_qr))
    }
  }
}
