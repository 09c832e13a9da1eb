/*
 * Payment methods, each giving its lowercase name as its string value.
 */
package mu.note.model.purchase

enum class PaymentMethod {
    POINT;

    val value get() = name.lowercase()
}
