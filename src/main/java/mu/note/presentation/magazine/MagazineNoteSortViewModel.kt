/*
 * LiveData holder for the sort screen. Its layout reads it through data binding, and the activity
 * and presenter write it.
 */
package mu.note.presentation.magazine

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.adapter.magazine.MagazineNoteSortAdapter

// A magazine's notes in the order being arranged.
class MagazineNoteSortViewModel : ViewModel() {
    @JvmField val adapter = MutableLiveData<MagazineNoteSortAdapter>()
    @JvmField val noteCount = MutableLiveData<Int>()
    /**
     * Starts unchecked; nothing in this class changes it.
     */
    @JvmField val sortChecked = MutableLiveData(false)
    /**
     * Hidden by default until a fetch finds no notes or fails.
     */
    @JvmField val isEmptyVisible = MutableLiveData(false)
    @JvmField val emptyTextData = MutableLiveData<String>()
    @JvmField val clickData = MutableLiveData<View.OnClickListener>()
    @JvmField val emptyClick = MutableLiveData<View.OnClickListener>()

    // The click listener names the adapter so.
    val adapterLiveData: MutableLiveData<MagazineNoteSortAdapter> get() = adapter
}
