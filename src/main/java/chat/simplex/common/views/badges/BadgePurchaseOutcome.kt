/*
 * Models the three results of a badge purchase, and only Purchased carries a BadgeStoreReceipt.
 */
package chat.simplex.common.views.badges

sealed class BadgePurchaseOutcome {
  class Purchased(val receipt: BadgeStoreReceipt): BadgePurchaseOutcome()
  object Cancelled: BadgePurchaseOutcome()
  object Pending: BadgePurchaseOutcome()
}
