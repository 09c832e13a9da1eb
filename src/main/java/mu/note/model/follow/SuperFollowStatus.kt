/*
 * Maps the status strings of a super-follow response to constants; find falls back to NOT_FOLLOWED
 * for any unmatched string.
 */
package mu.note.model.follow

enum class SuperFollowStatus(val string: String) {
    SUPER_FOLLOWED("super_followed"),
    NOT_SUPER_FOLLOWED("not_super_followed"),
    NOT_FOLLOWED("not_followed");

    companion object {
        fun find(name: String): SuperFollowStatus = values().find { it.string == name }
            ?: NOT_FOLLOWED
    }
}
