/*
 * Pairs each magazine source constant with a fixed integer id, 0 or 1.
 */
package mu.note.model.purchase

enum class PurchaseMagazineFrom(val id: Int) {
    MAGAZINE_TOP(0),
    NOTE_DETAIL(1);
}
