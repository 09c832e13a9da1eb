/*
 * Holds the state the creation sheet's layout binds: the drafts adapter, which panel is shown, and
 * the click listeners the presenter sets in init.
 */
package mu.note.presentation.creation.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.adapter.ownNote.DraftNoteListAdapter

class NoteCreationBottomSheetDialogViewModel : ViewModel() {
    @JvmField val draftNoteListAdapter = MutableLiveData<DraftNoteListAdapter>()

    // The creation buttons, or (false) the list of drafts.
    @JvmField val showButtonLayout = MutableLiveData(true)

    @JvmField val noteCreationClickListener = MutableLiveData<View.OnClickListener>()
    /**
     * As the presenter wires them: first shows drafts, second opens a talk note, third an image
     * note, thirdButton2 a movie note and thirdButton3 sound recording.
     */
    @JvmField val firstButtonClickListener = MutableLiveData<View.OnClickListener>()
    @JvmField val secondButtonClickListener = MutableLiveData<View.OnClickListener>()
    @JvmField val thirdButtonClickListener = MutableLiveData<View.OnClickListener>()
    @JvmField val thirdButton2ClickListener = MutableLiveData<View.OnClickListener>()
    @JvmField val thirdButton3ClickListener = MutableLiveData<View.OnClickListener>()
}
