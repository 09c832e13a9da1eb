/*
 * Writes the form parameters for creating or updating a talk note: id, message and an optional
 * image key.
 */
package mu.note.model.editor

import mu.note.model.creator.User
import mu.note.model.note.Note
import okhttp3.FormBody

// トークノート作成/更新時のリクエスト
class TalkNoteRequest(
	note: Note,
	private val imageKey: String?,
	currentUser: User,
) : BaseNoteRequest(note, currentUser) {
	
	private val id: Long? = note.id
	private val message: String = note.body ?: ""
	
	override fun addRequestParameter(builder: FormBody.Builder) {
		id?.let {
			// An id of 0 is treated as absent, so no id parameter is sent.
			if (it != 0L) {
				builder.add("id", it.toString())
			}
		}
		builder.add("message", message)
		imageKey?.let { builder.add("image_key", it) }
	}
}
