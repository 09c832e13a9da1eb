/*
 * Holds one draft note for the draft notes widget, built from a Note whose title depends on the
 * context.
 */
package mu.note.model.appwidget

import android.content.Context

import java.io.Serializable

import mu.note.model.creator.User
import mu.note.model.note.Note

data class WidgetDraftNote(
    val id: Long?,
    val key: String,
    val duplicateKey: String?,
    val type: String,
    val title: String,
    val createdAt: String?,
    val urlName: String,
    val thumbnail: String
) : Serializable {
    companion object {
        /**
         * Newlines in the title become spaces, and a missing user or thumbnail becomes an empty
         * string.
         */
        fun convert(context: Context, note: Note, thumbnail: String?) =
            WidgetDraftNote(note.id, note.key, note.duplicateKey, note.type, note.title(context).replace("\n", " "), note.createdAt, note.user?.urlName ?: "", thumbnail ?: "")
    }
}
