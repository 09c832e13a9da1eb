/*
 * Sends only the base fields, disable_comment when allowed plus hashtags[], because it adds no
 * parameters of its own.
 */
package mu.note.model.editor

import androidx.compose.runtime.internal.StabilityInferred
import mu.note.model.creator.User
import mu.note.model.note.Note
import okhttp3.FormBody

@StabilityInferred(parameters = 1)
class DraftNoteHashtagsRequest(
        note: Note,
        currentUser: User
) : BaseNoteRequest(note, currentUser) {

    override fun addRequestParameter(builder: FormBody.Builder) {

    }
}
