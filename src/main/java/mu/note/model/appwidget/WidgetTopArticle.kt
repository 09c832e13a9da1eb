/*
 * Turns a Note and an optional thumbnail into a Serializable widget article record whose text
 * fields are never null.
 */
package mu.note.model.appwidget

import android.content.Context
import java.io.Serializable
import mu.note.model.note.Note

data class WidgetTopArticle(
    val id: Long?,
    val key: String,
    val type: String,
    val title: String,
    val likeCount: Int,
    val displayName: String,
    val thumbnail: String,
) : Serializable {
    companion object {
        fun convert(context: Context, note: Note, thumbnail: String?): WidgetTopArticle {
            return WidgetTopArticle(
                id = note.id,
                key = note.key,
                type = note.type,
                title = note.title(context).replace("\n", " "),
                likeCount = note.likeCount,
                displayName = note.user?.displayName ?: "",
                thumbnail = thumbnail ?: "",
            )
        }
    }
}
