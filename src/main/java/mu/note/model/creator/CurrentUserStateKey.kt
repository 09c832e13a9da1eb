/*
 * Each key is the constant's name in lower case; for example, EDITOR_PREFERENCES gives
 * "editor_preferences".
 */
package mu.note.model.creator

enum class CurrentUserStateKey {
    ASSISTANTS,
    EDITOR_PREFERENCES;

    val key
    get() = this.name.lowercase()
}
