/*
 * Maps contest type key strings to enum values; null or unknown keys give null.
 */
package mu.note.model.contest

enum class ContestType(val key: String) {
    CONTEST("contest"),
    CONTEST_LIGHT("contestLight"),
    THEME("theme");

    companion object {
        fun find(key: String?) = values().find { it.key == key }
    }
}
