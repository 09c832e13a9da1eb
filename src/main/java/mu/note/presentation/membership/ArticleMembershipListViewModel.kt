package mu.note.presentation.membership

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.adapter.membership.ArticleMembershipListAdapter

// The membership plans a note may be added to.
class ArticleMembershipListViewModel : ViewModel() {
    /**
     * LiveData, so the bound layout picks up the adapter whenever it is set, even after binding.
     */
    @JvmField val adapter = MutableLiveData<ArticleMembershipListAdapter>()
    /**
     * Also delivered through LiveData, so it can be set after the layout is bound.
     */
    @JvmField val actionClickListener = MutableLiveData<View.OnClickListener>()
}
