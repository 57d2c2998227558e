/*
 * Shows the badge's purchase key as a QR code, one pixel a module scaled up without smoothing,
 * with a close button that takes the modal off its stack.
 */
package chat.simplex.common.views.badges

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import chat.simplex.common.model.BadgeState
import chat.simplex.common.views.helpers.ModalCloseButton
import chat.simplex.common.views.helpers.ModalManager
import chat.simplex.res.MR
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import dev.icerock.moko.resources.compose.stringResource

@Composable
fun BadgeCredentialModal(badgeState: BadgeState) {
  // The bitmap is built on the composition thread and remembered per purchaseKey, so it is
  // re-encoded only when the key changes, not on each recomposition.
  val qr = remember(badgeState.purchaseKey) { qrCodeBitmap(badgeState.purchaseKey).asImageBitmap() }
  Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
    // closeModal removes whichever modal is last on the start stack, so this closes the modal only
    // when it was shown on start and is still on top.
    ModalCloseButton { ModalManager.start.closeModal() }
    Text(stringResource(MR.strings.badges_credential_show_qr), Modifier.padding(horizontal = 24.dp))
    // The small bitmap is scaled up to 280dp. FilterQuality.None keeps the module edges sharp
    // instead of blurred. The shown text doubles as the content description.
    Image(qr, stringResource(MR.strings.badges_credential_show_qr), Modifier.size(280.dp), filterQuality = FilterQuality.None)
  }
}

/**
 * Black modules on white, with the quiet zone of one module around them.
 */
fun qrCodeBitmap(text: String): Bitmap {
  // A width and height of 0 ask for the smallest matrix, one cell per module. With the margin at
  // 1, a 21-module version 1 code gives a 23 by 23 matrix.
  val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0, mapOf(EncodeHintType.MARGIN to 1))
  // Pixels are in row-major order: x is i % width and y is i / width, so with width 23, i = 24 is
  // x 1, y 1.
  val pixels = IntArray(matrix.width * matrix.height) { i ->
    if (matrix.get(i % matrix.width, i / matrix.width)) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
  }
  // Every pixel is fully opaque black or white, so the alpha channel carries no transparency.
  return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
}
