/*
 * Names each kind of note by its type string and answers which publishing features that kind
 * allows.
 */
package mu.note.model.note

import kotlin.jvm.JvmStatic

enum class NoteType(
    val type: String
) {
    TEXT("TextNote"),
    IMAGE("ImageNote"),
    TALK("TalkNote"),
    SOUND("SoundNote"),
    MOVIE("MovieNote");

    /**
     * The when has no else branch, so adding a constant forces a decision here and in
     * canCreatePurchase.
     */
    fun canAddMagazineOnPublish(): Boolean = when (this) {
        TEXT, IMAGE, SOUND, MOVIE -> true
        TALK -> false
    }

    fun canCreatePurchase(): Boolean = when (this) {
        TEXT, IMAGE, SOUND -> true
        TALK, MOVIE -> false
    }

    companion object {
        fun parse(string: String): NoteType? {
            return values().find { it.type == string }
        }

        @JvmStatic
        fun find(note: Note?): NoteType? {
            // A null note yields a null type, which matches no constant, so the result is null.
            return values().find { it.type == note?.type }
        }
    }
}
