/*
 * Five states a billing attempt can take, from purchase through pending.
 */
package mu.note.model.point

enum class BillingStatus {
    PURCHASE, ERROR, CANCELED, RETRY, PENDING
}
