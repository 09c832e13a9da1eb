/*
 * LiveData holder with no logic of its own. Each field starts empty or with the default shown and
 * is written from outside this class.
 */
package mu.note.presentation.magazine

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.material.tabs.TabLayout
import mu.note.model.magazine.ArchiveNoteCounter
import mu.note.model.magazine.CategoryNoteCounter
import mu.note.model.magazine.Magazine
import mu.note.model.magazine.MagazineMenu

// A magazine's page: the magazine, its menu tabs and the counters of its archive and hashtag tabs.
class MagazineDetailViewModel : ViewModel() {
    @JvmField val magazine = MutableLiveData<Magazine>()
    @JvmField val menuList = MutableLiveData<List<MagazineMenu>>()
    @JvmField val hasMultipleMenus = MutableLiveData(false)
    /**
     * Both counter lists accept null as a value, separate from an empty list.
     */
    @JvmField val archiveNoteCounters = MutableLiveData<List<ArchiveNoteCounter>?>()
    @JvmField val categoryNoteCounters = MutableLiveData<List<CategoryNoteCounter>?>()
    @JvmField val counterType = MutableLiveData<String?>()
    @JvmField val isLoading = MutableLiveData(false)
    @JvmField val isMagazineLoaded = MutableLiveData(false)
    @JvmField val isSubscriptionRequested = MutableLiveData(false)
    @JvmField val isMagazineForbidden = MutableLiveData(false)
    @JvmField val isUserLoggedIn = MutableLiveData(false)
    /**
     * Starts at 0, the first tab.
     */
    @JvmField val tabIndex = MutableLiveData(0)
    /**
     * These listeners are held as LiveData so that the layout picks them up through data binding.
     */
    @JvmField val tabSelectedListener = MutableLiveData<TabLayout.OnTabSelectedListener>()
    @JvmField val descriptionExtra = MutableLiveData<String>()
    @JvmField val editClickListener = MutableLiveData<View.OnClickListener>()
    @JvmField val editorClickListener = MutableLiveData<View.OnClickListener>()
}
