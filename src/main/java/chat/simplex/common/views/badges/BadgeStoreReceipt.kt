/*
 * Holds a purchase's token and product id, plus optional order, invoice and environment fields.
 */
package chat.simplex.common.views.badges

data class BadgeStoreReceipt(
    val token: String,
    val productId: String,
    val orderId: String?,
    val invoiceId: String?,
    val environment: String? = null
)
