/*
 * Maps role strings to values; find returns null when no role matches exactly.
 */
package mu.note.model.magazine

enum class MagazineEditorRole(val role: String) {
    ROOT("root"),
    ADMIN("admin"),
    MEMBER("member");

    companion object {
        fun find(role: String): MagazineEditorRole? {
            return values().find { it.role == role }
        }
    }
}
