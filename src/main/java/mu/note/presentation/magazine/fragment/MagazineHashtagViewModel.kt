/*
 * Holds the hashtag adapter, which MagazineHashtagFragment creates and fills from the magazine's
 * category note counters.
 */
package mu.note.presentation.magazine.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.adapter.magazine.MagazineHashtagAdapter

// A magazine's notes counted by hashtag.
class MagazineHashtagViewModel : ViewModel() {
    @JvmField val adapter = MutableLiveData<MagazineHashtagAdapter>()
}
