/*
 * Holds the shown magazine and the adapter for its month rows; the archive presenter sets the
 * magazine and fills the adapter.
 */
package mu.note.presentation.magazine.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.adapter.magazine.MagazineArchiveAdapter
import mu.note.model.magazine.Magazine

// A magazine's notes counted by month.
class MagazineArchiveViewModel : ViewModel() {
    @JvmField val magazine = MutableLiveData<Magazine>()
    @JvmField val adapter = MutableLiveData<MagazineArchiveAdapter>()
}
