/*
 * Maps color strings to enum values. create returns null for null or any string without an exact,
 * case-sensitive match.
 */
package mu.note.model.hashTag

enum class HashTagColor(val color: String) {
    RED("red"),
    BLUE("blue"),
    GREEN("green"),
    YELLOW("yellow"),
    PURPLE("purple");

    companion object {
        fun create(color: String?): HashTagColor? {
            return values().find { it.color == color }
        }
    }
}
