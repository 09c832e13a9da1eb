/*
 * Serializable editor launch data: note key, hashtag, and draft and duplicate flags.
 */
package mu.note.model.editor

import java.io.Serializable

data class NoteEditorContent(
	val noteKey: String?,
	val isDraft: Boolean = false,
	val hashTag: String?,
	val isDuplicate: Boolean = false,
) : Serializable
