package mu.note.presentation.editor.image

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import io.reactivex.functions.Consumer
import mu.note.model.note.Note
import mu.note.util.PickerResultParser

// The image editor's relay and result callbacks behind one kind switch: 0 and 1 hand a relayed note to the
// editor's note closures, 2 adds the pictures picked in the activity's result.
internal class RegisterDraftRunnable(private val target: Any, private val kind: Int) :
    Consumer<Any>, ActivityResultCallback<ActivityResult> {

    /**
     * target must be a (Note?) -> Unit. An event that isn't a Note is passed on as null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(event: Any) {
        (target as (Note?) -> Unit).invoke(event as? Note)
    }

    override fun onActivityResult(result: ActivityResult) {
        // Other kinds, and picks that weren't confirmed, do nothing.
        if (kind != 2 || result.resultCode != Activity.RESULT_OK) return
        val uris = PickerResultParser.parse(result.data)
        // For kind 2, target must be the editor activity. An empty pick adds nothing.
        if (uris.isNotEmpty()) (target as ImageNoteEditorActivity).presenter.addPictures(ArrayList(uris))
    }
}
