/*
 * Builds a form-encoded request body for a note. A subclass adds its own fields first, and then
 * the base class appends disable_comment and hashtags[], both worked out once when the object is
 * constructed from the note and the current user.
 */
package mu.note.model.editor

import androidx.compose.runtime.internal.StabilityInferred
import mu.note.model.creator.User
import mu.note.model.note.Note
import okhttp3.FormBody
import okhttp3.RequestBody

@StabilityInferred(parameters = 0)
abstract class BaseNoteRequest(
        note: Note,
        currentUser: User
) {

    /**
     * Hashtags with a null name are dropped, and a note with no hashtag list leaves this null.
     */
    private val hashtags: List<String>? = note.hashTagNoteList?.mapNotNull { it.hashTag.name }

    private val disableComment: Boolean? = getDisableCommentParam(note, currentUser)

    private fun getDisableCommentParam(
            note: Note,
            currentUser: User
    ): Boolean? {

        // The note's setting is sent only when turnoffCommentAvailable is true; false or null
        // leaves disable_comment out of the form.
        return if (currentUser.turnoffCommentAvailable == true) {
            note.disableComment
        } else {
            null
        }
    }

    abstract fun addRequestParameter(builder: FormBody.Builder)

    fun createRequestBody(): RequestBody {

        val formBuilder = FormBody.Builder()

        addRequestParameter(formBuilder)

        if (disableComment != null) {
            formBuilder.add("disable_comment", disableComment.toString())
        }

        if (hashtags.isNullOrEmpty()) {
            // A single empty hashtags[] entry is sent when there are no tags, so the field is
            // present even with no tags.
            formBuilder.add("hashtags[]", "")
        } else {
            hashtags.forEach {
                formBuilder.add("hashtags[]", it)
            }
        }

        return formBuilder.build()
    }

    fun isEnablePaidFlag(note: Note): Boolean {

        val price = note.price
        // A null, zero or negative price counts as unpaid; a price of 100 gives true.
        return price != null && price > 0
    }
}
