package mu.note.presentation.creation.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.adapter.ownNote.DraftNoteListAdapter

class NoteCreationBottomSheetDialogViewModel : ViewModel() {
    val draftNoteListAdapter = MutableLiveData<DraftNoteListAdapter>()

    // The creation buttons, or (false) the list of drafts.
    val showButtonLayout = MutableLiveData(true)

    val noteCreationClickListener = MutableLiveData<View.OnClickListener>()
    val firstButtonClickListener = MutableLiveData<View.OnClickListener>()
    val secondButtonClickListener = MutableLiveData<View.OnClickListener>()
    val thirdButtonClickListener = MutableLiveData<View.OnClickListener>()
    val thirdButton2ClickListener = MutableLiveData<View.OnClickListener>()
    val thirdButton3ClickListener = MutableLiveData<View.OnClickListener>()
}
