/*
 * Lists magazine statuses and maps a lowercase string such as "private" back to its constant.
 */
package mu.note.model.magazine

enum class MagazineStatus {
    PUBLIC,
    PRIVATE,
    SUSPENDED;

    val key: String get() { return name.lowercase() }

    companion object {
        fun find(status: String): MagazineStatus? {
            // Matching is exact, so "Public" or an unknown string returns null.
            return MagazineStatus.values().find { it.key == status }
        }
    }
}
