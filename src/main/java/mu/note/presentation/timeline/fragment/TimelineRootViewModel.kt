/*
 * Carries the tab-selection and button-click listeners that the presenter sets for the root
 * fragment's binding.
 */
package mu.note.presentation.timeline.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.material.tabs.TabLayout

class TimelineRootViewModel : ViewModel() {
    val tabSelectedListener = MutableLiveData<TabLayout.OnTabSelectedListener>()
    val buttonClick = MutableLiveData<View.OnClickListener>()
}
