/*
 * Builds the full-screen onboarding step that pairs network commitments with operator selection.
 * Above the action sits a column with a hero image, a title, two commitment lists and a tappable
 * legal link. The action slot hosts OnboardingOperatorsContent, which receives the caller's
 * selectedOperatorIds state, so choices made there are visible outside this screen. Hero size and
 * spacing come from the height left after system bar padding.
 */
package chat.simplex.common.views.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import chat.simplex.common.views.helpers.openUriCatching
import chat.simplex.res.MR
import dev.icerock.moko.resources.compose.stringResource

@Composable
internal fun OnboardingConditionsModalContent(
  selectedOperatorIds: MutableState<Set<Long>>,
  uriHandler: UriHandler
) {
  // The background is applied before systemBarsPadding, so it fills behind the bars, while
  // maxHeight measures only the padded area inside them.
  BoxWithConstraints(
    modifier = Modifier
      .fillMaxSize()
      .background(uitpCommitmentsBackground)
      .systemBarsPadding(),
    propagateMinConstraints = false,
  ) {
    // Spacing and hero size shrink on shorter screens.
    val isCompactHeight = maxHeight < 750.dp
    // The branches are checked in order, so the 620 test must come first. For example, 700dp gives
    // 170dp, 600dp gives 130dp, and 800dp gives 200dp.
    val heroHeight = when {
      maxHeight < 620.dp -> 130.dp
      maxHeight < 750.dp -> 170.dp
      else -> 200.dp
    }

    UITPCenteredActionLayout(
      modifier = Modifier.fillMaxSize(),
      content = {
        Column(
          Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {
          // Compact heights below 750dp get tighter gaps here and below the hero.
          Spacer(Modifier.height(if (isCompactHeight) 10.dp else 16.dp))
          UITPCommitmentsHero(
            modifier = Modifier
              .fillMaxWidth()
              .height(heroHeight),
          )
          Spacer(Modifier.height(if (isCompactHeight) 18.dp else 24.dp))
          Text(
            text = stringResource(MR.strings.onboarding_network_commitments),
            color = uitpCommitmentsText,
            fontSize = 28.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 34.sp,
          )
          Spacer(Modifier.height(18.dp))
          // Each list is built from a single string resource: operator commitments first, then
          // user commitments.
          UITPCommitmentsList(stringResource(MR.strings.uitp_operator_commitments))
          UITPCommitmentsList(stringResource(MR.strings.uitp_user_commitments))
          Spacer(Modifier.height(18.dp))
          // Keyed on uriHandler, so the same click lambda is kept across recompositions until the
          // handler changes.
          val openUitpLegal = remember(uriHandler) {
            { uriHandler.openUriCatching("https://network-operator.example/legal") }
          }
          Text(
            text = stringResource(MR.strings.onboarding_conditions_privacy_policy_and_conditions_of_use),
            modifier = Modifier.clickable(onClick = openUitpLegal),
            color = uitpCommitmentsLink,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 20.sp,
          )
        }
      },
      action = {
        OnboardingOperatorsContent(selectedOperatorIds = selectedOperatorIds)
      },
    )
  }
}
