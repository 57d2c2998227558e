/*
 * Checks badge data and its screen: BadgeState JSON in both directions, BadgeModel's rule that an
 * alert applies only to the current host and user, store error messages and outcomes, and the
 * badge section of AppScreen. The screen test sets a user with an active local badge and a state
 * for that user. It then checks the labels, the copy of the purchase key and the credential QR
 * code, which it decodes with ZXing.
 */
package chat.simplex.app

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import chat.simplex.common.AppScreen
import chat.simplex.common.model.BadgeAlert
import chat.simplex.common.model.BadgeAlertKind
import chat.simplex.common.model.BadgeCredential
import chat.simplex.common.model.BadgeModel
import chat.simplex.common.model.BadgeState
import chat.simplex.common.model.BadgeType
import chat.simplex.common.model.LocalBadge
import chat.simplex.common.model.LocalBadgeStatus
import chat.simplex.common.model.badgeDateText
import chat.simplex.common.model.localTimestamp
import chat.simplex.common.platform.chatModel
import chat.simplex.common.views.badges.BadgePurchaseOutcome
import chat.simplex.common.views.badges.BadgeStoreError
import chat.simplex.common.views.badges.BadgeStoreReceipt
import chat.simplex.common.views.badges.qrCodeBitmap
import chat.simplex.common.views.onboarding.OnboardingStage
import chat.simplex.core.ChatCore
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import kotlinx.datetime.Instant
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class BadgesTest {
  /**
   * createComposeRule hosts the content given to setContent, so AppScreen is composed directly by
   * the test.
   */
  @get:Rule val rule = createComposeRule()

  /**
   * full sets every field, including renewsAt and an alert with a price, while minimal leaves both
   * out, so they decode as null.
   */
  private val full = """{"badgePurchaseId":7,"purchaseKey":"key-7","badgeType":"subscription","shown":true,"monthsLeft":3,""" +
    """"paidThrough":"2027-03-01T10:00:00Z","renewsAt":"2027-02-01T10:00:00Z","willRenew":true,""" +
    """"alert":{"kind":"paymentIssue","episode":"e1","date":"2027-01-25T10:00:00Z","price":{"amount":"4.99","currency":"EUR"}}}"""
  private val minimal = """{"badgePurchaseId":8,"purchaseKey":"key-8","badgeType":"prepaid","shown":false,"monthsLeft":0,""" +
    """"paidThrough":"2027-03-01T10:00:00Z","willRenew":false}"""

  @Test
  fun badgeStateDecodesAndEncodesBack() {
    val state = Json.decodeFromString<BadgeState>(full)
    assertEquals(BadgeType.Subscription, state.badgeType)
    assertEquals(Instant.parse("2027-02-01T10:00:00Z"), state.renewsAt)
    assertEquals(BadgeAlertKind.PaymentIssue, state.alert!!.kind)
    assertEquals("EUR", state.alert!!.price!!.currency)
    // paidThroughText must equal badgeDateText of paidThrough, and beyond that only the year in
    // the text is checked.
    assertEquals(badgeDateText(Instant.parse("2027-03-01T10:00:00Z")), state.paidThroughText)
    assertTrue(state.paidThroughText.contains("2027"))
    // Decoding what encoding produces must equal the first decode.
    assertEquals(state, Json.decodeFromString<BadgeState>(Json.encodeToString(BadgeState.serializer(), state)))
    val bare = Json.decodeFromString<BadgeState>(minimal)
    assertEquals(BadgeType.Prepaid, bare.badgeType)
    assertNull(bare.renewsAt)
    assertNull(bare.alert)
    // Encoding writes badgeType back as prepaid, the same name the JSON uses.
    assertTrue(Json.encodeToString(BadgeState.serializer(), bare).contains(""""badgeType":"prepaid""""))
    // An unknown badgeType such as gold makes decoding throw instead of falling back to a default.
    assertThrows(SerializationException::class.java) { Json.decodeFromString<BadgeState>(minimal.replace("prepaid", "gold")) }
  }

  @Test
  fun alertsApplyOnlyForTheCurrentHostAndUser() {
    val state = Json.decodeFromString<BadgeState>(minimal)
    val alert = BadgeAlert(BadgeAlertKind.PrepaidEnding, "e2", Instant.parse("2027-02-20T10:00:00Z"))
    assertTrue(alert.dateText.contains("2027"))
    // With no state for host null and user 5, setAlert keeps the alert on its own in
    // BadgeModel.alert.
    BadgeModel.set(null, 5, null)
    BadgeModel.setAlert(null, 5, alert)
    assertEquals(alert, BadgeModel.alert.value)
    assertNull(BadgeModel.badgeState.value)
    // Once a state is set for that pair, alert reads null, and alerts for user 6 or for host 2
    // leave it null.
    BadgeModel.set(null, 5, state)
    assertNull(BadgeModel.alert.value)
    BadgeModel.setAlert(null, 6, alert)
    BadgeModel.setAlert(2, 5, alert)
    assertNull(BadgeModel.alert.value)
    // An alert for the current pair now lands inside the stored state.
    BadgeModel.setAlert(null, 5, alert)
    assertEquals(alert, BadgeModel.badgeState.value!!.alert)
  }

  @Test
  fun storeErrorsAndOutcomesCarryTheirValues() {
    // Each message is the case name in lower camel case, with its values in parentheses.
    assertEquals("storeUnavailable", BadgeStoreError.StoreUnavailable.message)
    assertEquals("productUnavailable(productId: badge)", BadgeStoreError.ProductUnavailable("badge").message)
    assertEquals("billingError(responseCode: 6, failed)", BadgeStoreError.BillingError(6, "failed").message)
    val receipt = BadgeStoreReceipt("token", "badge", "order", null)
    assertNull(receipt.environment)
    // Purchased keeps the receipt it is given, and a copy of the receipt compares equal to the
    // original.
    assertEquals(receipt, (BadgePurchaseOutcome.Purchased(receipt.copy()) as BadgePurchaseOutcome.Purchased).receipt)
  }

  @Test
  fun yourBadgeSectionShowsCopiesAndShowsTheQr() {
    appBehindGate(OnboardingStage.OnboardingComplete)
    val expiry = Instant.parse("2027-03-01T10:00:00Z")
    val user = ChatCore.createActiveUser("Ann").let {
      // The user's profile gets an active local badge expiring at expiry, which the section shows
      // through localTimestamp.
      it.copy(profile = it.profile.copy(localBadge = LocalBadge(LocalBadgeStatus.Active, BadgeCredential(expiry))))
    }
    chatModel.currentUser.value = user
    // Badge data come after a purchase, which this program does not hold.
    BadgeModel.set(null, user.userId, Json.decodeFromString<BadgeState>(full))
    rule.setContent { AppScreen() }
    for (text in listOf("Status", "Active", "Expires", expiry.localTimestamp(), "Months left", "3", "Purchase ID", "7")) {
      rule.onNodeWithText(text).assertExists()
    }
    rule.onNodeWithText("Copy purchase key").performClick()
    assertEquals("key-7", clipboardText)
    rule.onNodeWithText("Show credential QR code").performClick()
    rule.onNodeWithContentDescription("Show credential QR code").assertExists()
    // The QR is regenerated with qrCodeBitmap for the same key and read back, and PURE_BARCODE
    // tells the reader the image holds only the code.
    val qr = qrCodeBitmap("key-7")
    val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
    val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))
    assertEquals("key-7", QRCodeReader().decode(image, mapOf(DecodeHintType.PURE_BARCODE to true)).text)
    // Pressing ✕ closes the QR view.
    rule.onNodeWithText("✕").performClick()
    rule.onNodeWithContentDescription("Show credential QR code").assertDoesNotExist()
    // Leaves BadgeModel with a null state under another user id.
    BadgeModel.set(null, user.userId + 1, null)
  }
}
