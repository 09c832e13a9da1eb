package mu.note.presentation.point.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.adapter.point.PointBreakdownAdapter

class PointBreakdownViewModel : ViewModel() {
    val adapter = MutableLiveData<PointBreakdownAdapter?>()
    val clickListener = MutableLiveData<View.OnClickListener?>()
    val title = MutableLiveData<String?>()
    val count = MutableLiveData<Int?>()
}
