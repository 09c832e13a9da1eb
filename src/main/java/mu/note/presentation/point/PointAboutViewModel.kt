package mu.note.presentation.point

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PointAboutViewModel : ViewModel() {
    val twitter = MutableLiveData<View.OnClickListener?>()
    val webSite = MutableLiveData<View.OnClickListener?>()
    val terms = MutableLiveData<View.OnClickListener?>()
    val notice = MutableLiveData<View.OnClickListener?>()
    val form = MutableLiveData<View.OnClickListener?>()
    val regulations = MutableLiveData<View.OnClickListener?>()
}
