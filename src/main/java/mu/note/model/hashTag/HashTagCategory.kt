/*
 * Maps category strings to enum values. create returns null for null or any string without an
 * exact, case-sensitive match.
 */
package mu.note.model.hashTag

enum class HashTagCategory(val category: String) {
    CONTEST("contest"),
    CONTEST_LIGHT("contest_light"),
    THEME("theme");

    companion object {
        fun create(category: String?): HashTagCategory? {
            return values().find { it.category == category }
        }
    }
}
