/*
 * Draws the screen where a user types a display name and creates a profile, with back and transfer
 * actions in a top bar. The composable holds no state. The caller owns the name through
 * `displayName` and `onDisplayNameChange` and receives every action through callbacks. `canSubmit`
 * and `creating` combine into one gate, and that gate controls both the create button and the
 * keyboard Done action. While `creating` is true, the button shows a spinner and the text field is
 * disabled. `UITPCenteredActionLayout` receives the create button as its `action` slot and the
 * avatar, texts and field as its trailing content.
 */
package chat.simplex.common.views.onboarding

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import chat.simplex.common.ui.theme.UITPDimens
import chat.simplex.common.ui.theme.inter
import chat.simplex.res.MR
import dev.icerock.moko.resources.compose.stringResource

/**
 * These are fixed dark-theme colours for this screen, independent of the app theme. `profileMuted`
 * is `internal` rather than `private`, so other files in the same module can reference it.
 */
private val profileBackground = Color(0xFF0B0B12)
private val profilePanel = Color(0xFF15151F)
private val profileText = Color(0xFFF2F2F5)
private val profileSecondary = Color(0xFFA0A0B0)
internal val profileMuted = Color(0xFF7A7A88)
private val profilePurple = Color(0xFF8B5CFF)
private val profilePink = Color(0xFFE5479B)
private val profileLink = Color(0xFFC79BFF)

/**
 * Renders the profile-creation screen from caller-supplied state and reports user actions through
 * the callbacks. It changes nothing itself, so the caller must update `displayName` and `creating`
 * for the UI to change.
 */
@Composable
fun UITPProfileScreen(
  displayName: String,
  onDisplayNameChange: (String) -> Unit,
  onCreateProfile: () -> Unit,
  onTransfer: () -> Unit,
  onBack: () -> Unit,
  canSubmit: Boolean,
  creating: Boolean = false,
  modifier: Modifier = Modifier,
) {
  // The labels are read here at composition level because `stringResource` is composable and
  // cannot be called inside the non-composable `semantics` lambda where `backLabel` is used.
  val backLabel = stringResource(MR.strings.uitp_profile_back)
  val transferLabel = stringResource(MR.strings.uitp_profile_transfer)
  val createLabel = stringResource(MR.strings.uitp_profile_create)
  val displayNameLabel = stringResource(MR.strings.uitp_profile_display_name)
  // This is the single gate for submitting. With `canSubmit` true and `creating` true, it yields
  // false, so a second tap or Done press during creation does not call `onCreateProfile` again.
  val canCreate = canSubmit && !creating
  // The background is applied before the system-bar and IME paddings, so the dark colour still
  // fills behind the bars and the keyboard inset. `imePadding` shrinks the column when the
  // keyboard opens, so the weighted content area gives up height.
  Column(
    modifier = modifier
      .fillMaxSize()
      .background(profileBackground)
      .systemBarsPadding()
      .imePadding(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // Top bar
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = 12.dp, end = 12.dp, top = 6.dp, bottom = 6.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The back button draws its chevron with a `Canvas` and has no text, so the `semantics`
      // content description supplies its accessible label. `clip` comes before `clickable`, so the
      // ripple stays within the rounded corners.
      Box(
        modifier = Modifier
          .size(40.dp)
          .clip(RoundedCornerShape(10.dp))
          .background(Color.White.copy(alpha = 0.06f))
          .clickable(role = Role.Button, onClick = onBack)
          .semantics {
            contentDescription = backLabel
          },
        contentAlignment = Alignment.Center,
      ) {
        // Two round-capped lines meet at the point (32%, 50%) to form a left-pointing chevron. On
        // the 20dp canvas that vertex sits at (6.4dp, 10dp), and the arms reach x = 13dp at y =
        // 3.2dp and y = 16.8dp.
        Canvas(modifier = Modifier.size(20.dp)) {
          val strokeWidth = 2.2.dp.toPx()
          drawLine(
            color = profileText,
            start = Offset(size.width * 0.65f, size.height * 0.16f),
            end = Offset(size.width * 0.32f, size.height * 0.50f),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round,
          )
          drawLine(
            color = profileText,
            start = Offset(size.width * 0.32f, size.height * 0.50f),
            end = Offset(size.width * 0.65f, size.height * 0.84f),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round,
          )
        }
      }

      // The padding is applied after `clickable`, so the 12dp side margins are part of the
      // tappable area. The `clip` before `clickable` keeps the ripple rounded.
      Row(
        modifier = Modifier
          .height(40.dp)
          .clip(RoundedCornerShape(10.dp))
          .clickable(role = Role.Button, onClick = onTransfer)
          .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
      ) {
        // This is a downward arrow over a base line. The shaft runs from 10% to 65% of the height,
        // the two slanted strokes converge at (50%, 70%) to form the head, and the line at 87%
        // spans 15% to 85% of the width.
        Canvas(modifier = Modifier.size(18.dp)) {
          val stroke = 1.8.dp.toPx()
          drawLine(
            color = profileLink,
            start = Offset(size.width * 0.50f, size.height * 0.10f),
            end = Offset(size.width * 0.50f, size.height * 0.65f),
            strokeWidth = stroke,
            cap = StrokeCap.Round,
          )
          drawLine(
            color = profileLink,
            start = Offset(size.width * 0.23f, size.height * 0.40f),
            end = Offset(size.width * 0.50f, size.height * 0.70f),
            strokeWidth = stroke,
            cap = StrokeCap.Round,
          )
          drawLine(
            color = profileLink,
            start = Offset(size.width * 0.77f, size.height * 0.40f),
            end = Offset(size.width * 0.50f, size.height * 0.70f),
            strokeWidth = stroke,
            cap = StrokeCap.Round,
          )
          drawLine(
            color = profileLink,
            start = Offset(size.width * 0.15f, size.height * 0.87f),
            end = Offset(size.width * 0.85f, size.height * 0.87f),
            strokeWidth = stroke,
            cap = StrokeCap.Round,
          )
        }
        Text(
          text = transferLabel,
          color = profileLink,
          fontSize = 15.sp,
          fontWeight = FontWeight.Medium,
        )
      }
    }

    // `weight(1f)` gives this layout all the height left under the top bar. The button background
    // switches to the same gradient at 35% alpha whenever `canCreate` is false, and `clickable` is
    // disabled with the same flag.
    UITPCenteredActionLayout(
      modifier = Modifier
        .fillMaxWidth()
        .weight(1f),
      action = {
        Box(
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .height(UITPDimens.ActionHeight)
            .clip(RoundedCornerShape(12.dp))
            .background(
              if (canCreate) Brush.linearGradient(listOf(profilePurple, profilePink))
              else Brush.linearGradient(listOf(profilePurple.copy(alpha = 0.35f), profilePink.copy(alpha = 0.35f)))
            )
            .clickable(
              enabled = canCreate,
              role = Role.Button,
              onClick = onCreateProfile
            ),
          contentAlignment = Alignment.Center
        ) {
          // The spinner replaces the label, rather than sitting beside it, so the button keeps its
          // fixed 52dp height and layout while the creation request runs.
          if (creating) {
            CircularProgressIndicator(
              modifier = Modifier.size(22.dp),
              color = profileText,
              strokeWidth = 2.dp,
            )
          } else {
            Text(
              text = createLabel,
              color = profileText,
              fontSize = 16.sp,
              fontWeight = FontWeight.SemiBold,
            )
          }
        }
      },
    ) {
      // This content column centres the avatar and texts horizontally. The name field inside it
      // overrides this with its own start-aligned column.
      Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
          Spacer(modifier = Modifier.height(8.dp))

          // Avatar
          Box(
            modifier = Modifier
              .size(96.dp)
              .clip(RoundedCornerShape(28.dp))
              .background(profilePanel)
              .border(1.dp, Color.White.copy(alpha = 0.08f), RoundedCornerShape(28.dp)),
            contentAlignment = Alignment.Center,
          ) {
            // The radial glow fills the whole 96dp avatar tile. It is centred at 40% of the
            // height, slightly above the middle, with a radius of 0.75 × 96dp = 72dp, so it fades
            // out before reaching the corners.
            Canvas(modifier = Modifier.fillMaxSize()) {
              drawRect(
                brush = Brush.radialGradient(
                  colors = listOf(profilePurple.copy(alpha = 0.30f), Color.Transparent),
                  center = Offset(size.width * 0.50f, size.height * 0.40f),
                  radius = size.minDimension * 0.75f,
                )
              )
            }
            // This is a person glyph on a 48dp canvas. The head is a stroked circle of radius 0.18
            // × 48 ≈ 8.6dp centred at (24dp, ≈13.9dp). The shoulders are an arc from 198° sweeping
            // 144° to 342°, which is symmetric about 270°, the top of its oval. The oval's
            // bounding box starts at y ≈ 24.5dp and is about 32.6dp by 23dp.
            Canvas(modifier = Modifier.size(48.dp)) {
              val stroke = 2.2.dp.toPx()
              drawCircle(
                color = profileLink,
                radius = size.minDimension * 0.18f,
                center = Offset(size.width * 0.50f, size.height * 0.29f),
                style = Stroke(width = stroke),
              )
              drawArc(
                color = profileLink,
                startAngle = 198f,
                sweepAngle = 144f,
                useCenter = false,
                topLeft = Offset(size.width * 0.16f, size.height * 0.51f),
                size = Size(size.width * 0.68f, size.height * 0.48f),
                style = Stroke(width = stroke, cap = StrokeCap.Round),
              )
            }
          }

          Spacer(modifier = Modifier.height(16.dp))

          Text(
            text = stringResource(MR.strings.uitp_profile_title),
            color = profileText,
            fontSize = 28.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = 34.sp,
          )

          Spacer(modifier = Modifier.height(10.dp))

          Text(
            text = stringResource(MR.strings.uitp_profile_local),
            modifier = Modifier.padding(horizontal = 28.dp),
            color = profileSecondary,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp,
          )

          Spacer(modifier = Modifier.height(10.dp))

          Text(
            // Turn escaped "\n" sequences in the resource into real line breaks.
            text = stringResource(MR.strings.uitp_profile_privacy).replace("\\n", "\n"),
            modifier = Modifier.padding(horizontal = 28.dp),
            color = profileMuted,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 19.sp,
          )

          Spacer(modifier = Modifier.height(28.dp))

          // Display name field
          Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.Start,
          ) {
            Text(
              text = displayNameLabel,
              color = profileSecondary,
              fontSize = 12.sp,
              fontWeight = FontWeight.Medium,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // One shape object is shared by `clip` and `border`, so the outline traces exactly the
            // clipped background corners.
            val fieldShape = RoundedCornerShape(12.dp)
            // The field is disabled while `creating` is true, so the name cannot change during a
            // pending request. The Done key checks the same `canCreate` gate as the button, so
            // pressing Done with an invalid name or during creation does nothing. Capitalisation
            // is set to `Words`, which asks the keyboard to capitalise each word of the name.
            BasicTextField(
              value = displayName,
              onValueChange = onDisplayNameChange,
              modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clip(fieldShape)
                .background(profilePurple.copy(alpha = 0.08f))
                .border(1.dp, profilePurple, fieldShape)
                .padding(horizontal = 14.dp),
              enabled = !creating,
              textStyle = TextStyle(color = profileText, fontSize = 16.sp, fontFamily = inter),
              singleLine = true,
              cursorBrush = Brush.linearGradient(listOf(profilePurple, profilePink)),
              keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Done,
              ),
              keyboardActions = KeyboardActions(
                onDone = {
                  if (canCreate) onCreateProfile()
                }
              ),
              decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.CenterStart) {
                  // The placeholder reuses the display-name label text and appears only while the
                  // value is empty. It is drawn before `innerTextField` in the same `Box`, so the
                  // cursor and any typed text render on top of it.
                  if (displayName.isEmpty()) {
                    Text(
                      text = stringResource(MR.strings.uitp_profile_display_name),
                      color = profileMuted,
                      fontSize = 16.sp,
                    )
                  }
                  innerTextField()
                }
              },
            )
          }
        }
    }
  }
}
