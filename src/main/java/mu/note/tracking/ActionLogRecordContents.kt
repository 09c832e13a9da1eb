/*
 * Holds the content shapes an action log can carry, each a data class that Moshi serializes with a
 * generated adapter. The companion builds NoteContents from a Note, filling its id, key and
 * creator id and using the kind as place, with the row indexes passed in.
 */
package mu.note.tracking

import com.squareup.moshi.JsonClass
import mu.note.model.note.Note
import mu.note.model.timeline.AllTimelineContentLogCamelCase

/** The "contents" of an action log: what was seen or tapped. */
sealed class ActionLogRecordContents {

    /**
     * Every field defaults to null, so callers set only the fields that apply to where the note
     * was seen.
     */
    @JsonClass(generateAdapter = true)
    data class NoteContents(
        val targetId: Long? = null,
        val targetKey: String? = null,
        val creatorUserId: Long? = null,
        val sourceId: Long? = null,
        val place: String? = null,
        val sourceType: String? = null,
        val sort: String? = null,
        val model: String? = null,
        val verticalIndex: Int? = null,
        val horizontalIndex: Int? = null,
        val keyword: String? = null,
        val contents: AllTimelineContentLogCamelCase? = null,
    ) : ActionLogRecordContents()

    @JsonClass(generateAdapter = true)
    data class TopNoticeContents(val targetId: Long?) : ActionLogRecordContents()

    @JsonClass(generateAdapter = true)
    data class TrendHashTagContents(
        val targetName: String?,
        val place: Int?,
        val noteKey: String?,
    ) : ActionLogRecordContents()

    @JsonClass(generateAdapter = true)
    data class TrendMessageContents(
        val contentKey: String?,
        val linkUrl: String?,
        val text: String?,
    ) : ActionLogRecordContents()

    /**
     * Both builders always return a value. sourceId, sourceType, sort, model, keyword and contents
     * stay null in what they build.
     */
    companion object {
        /** The note seen or tapped at [verticalIndex] (and [horizontalIndex] in a horizontal row). */
        fun createNoteContents(
            note: Note,
            kind: ActionLogKind,
            verticalIndex: Int?,
            horizontalIndex: Int?,
        ): NoteContents? = NoteContents(
            targetId = note.id,
            targetKey = note.key,
            creatorUserId = note.user?.id,
            place = kind.kind(),
            verticalIndex = verticalIndex,
            horizontalIndex = horizontalIndex,
        )

        /**
         * Same as createNoteContents, under a shorter name.
         */
        fun create(note: Note, kind: ActionLogKind, verticalIndex: Int?, horizontalIndex: Int?): NoteContents? =
            createNoteContents(note, kind, verticalIndex, horizontalIndex)
    }
}
