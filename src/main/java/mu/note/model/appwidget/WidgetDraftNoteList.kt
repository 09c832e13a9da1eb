/*
 * Wraps the draft note list in one Serializable object.
 */
package mu.note.model.appwidget

import java.io.Serializable

data class WidgetDraftNoteList(
    val data: List<WidgetDraftNote>
) : Serializable
