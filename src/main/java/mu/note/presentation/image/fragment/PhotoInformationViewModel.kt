package mu.note.presentation.image.fragment

import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.adapter.image.PhotoKeywordSelectionAdapter
import mu.note.model.image.Photo

// A photo's details: its title (the photo's description), keywords and whether others may use it.
class PhotoInformationViewModel : ViewModel() {
    /**
     * The photo as last shown; updatePhoto and deletePhoto take its stock ID from here.
     */
    val photo = MutableLiveData<Photo>()
    val title = MutableLiveData<String>()
    /**
     * The keyword being typed; the binding reaches it as description.
     */
    val keyword = MutableLiveData<String?>()
    val keywordAdapter = MutableLiveData<PhotoKeywordSelectionAdapter>()
    /**
     * Whether the photo is shared; sent as is_shared.
     */
    val checked = MutableLiveData(false)
    val photoVisible = MutableLiveData(false)
    val photoHintVisible = MutableLiveData(false)
    val firstButtonVisible = MutableLiveData(false)
    val firstButtonEnabled = MutableLiveData(false)
    val secondButtonVisible = MutableLiveData(false)
    val thirdButtonVisible = MutableLiveData(false)
    val firstButtonClick = MutableLiveData<View.OnClickListener>()
    val secondButtonClick = MutableLiveData<View.OnClickListener>()
    val thirdButtonClick = MutableLiveData<View.OnClickListener>()
    val switchClick = MutableLiveData<View.OnClickListener>()
    val descriptionEditorAction = MutableLiveData<TextView.OnEditorActionListener>()

    // The keyword editor names the adapter so.
    val keywordSelectionAdapter: MutableLiveData<PhotoKeywordSelectionAdapter> get() = keywordAdapter

    // The binding's description field is where a keyword is typed: adding it clears the keyword.
    val description: MutableLiveData<String?> get() = keyword
}
