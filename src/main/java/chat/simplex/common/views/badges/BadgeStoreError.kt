/*
 * Represents badge store failures as a closed set of exceptions whose message names the failure
 * and its details.
 */
package chat.simplex.common.views.badges

sealed class BadgeStoreError : Exception() {
    object StoreUnavailable : BadgeStoreError()
    class ProductUnavailable(val productId: String) : BadgeStoreError()
    class BillingError(val responseCode: Int, val debugMessage: String) : BadgeStoreError()

    override val message: String
        get() {
            // The when covers every sealed subclass, so adding a subclass will not compile until
            // it gets a case here.
            return when (this) {
                is StoreUnavailable -> "storeUnavailable"
                is ProductUnavailable -> "productUnavailable(productId: $productId)"
                is BillingError -> "billingError(responseCode: $responseCode, $debugMessage)"
            }
        }
}
