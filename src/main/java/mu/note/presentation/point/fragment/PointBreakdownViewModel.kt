/*
 * Holds what the breakdown layout reads: the adapter and click listener the presenter creates, and
 * the count of the side shown.
 */
package mu.note.presentation.point.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.adapter.point.PointBreakdownAdapter

class PointBreakdownViewModel : ViewModel() {
    @JvmField val adapter = MutableLiveData<PointBreakdownAdapter?>()
    @JvmField val clickListener = MutableLiveData<View.OnClickListener?>()
    @JvmField val title = MutableLiveData<String?>()
    @JvmField val count = MutableLiveData<Int?>()
}
