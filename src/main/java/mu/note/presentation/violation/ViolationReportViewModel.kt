/*
 * Holds the category adapter as LiveData so the bound layout's spinner receives it. The activity
 * sets it once in onCreate.
 */
package mu.note.presentation.violation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.adapter.ViolationReportCategoryAdapter

// The report's reasons (spinner) and its message.
class ViolationReportViewModel : ViewModel() {
    @JvmField val categories = MutableLiveData<ViolationReportCategoryAdapter>()
    @JvmField val vioReportCategory = MutableLiveData<String>()
}
