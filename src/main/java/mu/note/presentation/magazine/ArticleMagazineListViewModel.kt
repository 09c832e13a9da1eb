/*
 * LiveData for the note's magazine screen. The activity fills note, mode, adapters and listeners
 * in onCreate, and the fetch closures switch the loading view and the membership list.
 */
package mu.note.presentation.magazine

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.adapter.magazine.ArticleMagazineListAdapter
import mu.note.adapter.membership.ArticleMembershipListAdapter
import mu.note.model.note.Note

// The magazines (and memberships) a note is in or may be added to.
class ArticleMagazineListViewModel : ViewModel() {
    @JvmField val note = MutableLiveData<Note?>()
    @JvmField val viewMode = MutableLiveData<ArticleMagazineListMode>()
    /**
     * Holds the same adapter as magazineAdapter.
     */
    @JvmField val magazineListAdapter = MutableLiveData<ArticleMagazineListAdapter>()
    @JvmField val isEmpty = MutableLiveData(false)
    @JvmField val isFetchFailed = MutableLiveData(false)
    @JvmField val hasMagazines = MutableLiveData(false)
    @JvmField val hideContentError = MutableLiveData(false)
    /**
     * The fetch closures hide it once results arrive, but not on their error paths.
     */
    @JvmField val showLoadingView = MutableLiveData(false)
    // What the layout binds.
    @JvmField val magazineAdapter = MutableLiveData<ArticleMagazineListAdapter>()
    /**
     * Its items carry the selection state that UpdateNoteToMembershipClosure reads to build the
     * keys it sends.
     */
    @JvmField val membershipAdapter = MutableLiveData<ArticleMembershipListAdapter>()
    @JvmField val emptyVisible = MutableLiveData(false)
    @JvmField val frameLayoutVisible = MutableLiveData(false)
    @JvmField val loadingErrorVisible = MutableLiveData(false)
    @JvmField val magazineListVisible = MutableLiveData(true)
    /**
     * Starts from the mode, then follows whether a membership response arrived.
     */
    @JvmField val membershipListVisible = MutableLiveData(false)
    @JvmField val loadingErrorClickListener = MutableLiveData<View.OnClickListener>()
    @JvmField val magazineClickListener = MutableLiveData<View.OnClickListener>()
    @JvmField val membershipClickListener = MutableLiveData<View.OnClickListener>()
}
