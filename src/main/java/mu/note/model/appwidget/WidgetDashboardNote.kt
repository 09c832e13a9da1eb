/*
 * Holds one note's counts for the dashboard widget and works out the title to display, with a
 * string resource as the fallback.
 */
package mu.note.model.appwidget

import android.content.Context

import java.io.Serializable

import mu.note.R
import mu.note.model.note.NoteType
import mu.note.model.stats.NoteStats

data class WidgetDashboardNote(
    val id: Long?,
    val key: String,
    val name: String?,
    val body: String?,
    // note styleタイプ
    val type: String?,
    val readCount: Int,
    val likeCount: Int,
    val commentCount: Int
) : Serializable {
    companion object {
        /**
         * A null key becomes an empty string because key is non-null here.
         */
        fun convert(stats: NoteStats) = WidgetDashboardNote(
            id = stats.id,
            key = stats.key ?: "",
            name = stats.name,
            body = stats.body,
            type = stats.type,
            readCount = stats.readCount,
            likeCount = stats.likeCount,
            commentCount = stats.commentCount
        )
    }

    /**
     * TALK notes use body and fall back to name only when body is null, so an empty body shows the
     * fallback title. Other notes use name.
     */
    fun title(context: Context) =
        (if (type == NoteType.TALK.type) {
            body ?: name
        } else {
            name
        }).takeIf { response ->
            !response.isNullOrEmpty()
        } ?: context.getString(R.string.note_non_title)
}
