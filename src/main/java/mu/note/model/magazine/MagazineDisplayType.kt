/*
 * Maps type strings to values. find returns null for null or any input without an exact match.
 */
package mu.note.model.magazine

enum class MagazineDisplayType(val type: String) {
    TRANSITION("transition"),
    OPENER("opener");

    companion object {
        fun find(type: String?): MagazineDisplayType? {
            return values().find { it.type == type }
        }
    }
}
