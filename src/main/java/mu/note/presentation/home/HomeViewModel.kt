package mu.note.presentation.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.material.navigation.NavigationBarView
import mu.note.adapter.timeline.HomeBottomTabFragmentAdapter
import mu.note.model.timeline.HomeTabMenu
import mu.note.model.timeline.TimelineListMode

class HomeViewModel : ViewModel() {
    /**
     * Set to the number of home tabs in init.
     */
    val pageLimit = MutableLiveData<Int>()
    val onItemSelectedListener = MutableLiveData<NavigationBarView.OnItemSelectedListener>()
    val adapter = MutableLiveData<HomeBottomTabFragmentAdapter>()
    /**
     * The listeners are held here for the layout to bind.
     */
    val onItemReselectedListener = MutableLiveData<NavigationBarView.OnItemReselectedListener>()

    // The tab tapped again, read by the timeline to scroll back to its top
    val reselectedTab = MutableLiveData<HomeTabMenu?>()

    // The list mode the timeline switched to, for the feedback message
    val timelineListMode = MutableLiveData<TimelineListMode?>()
}
