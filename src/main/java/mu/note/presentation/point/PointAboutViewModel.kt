/*
 * Holds one nullable click listener per point information link. PointAboutPresenterImpl.init sets
 * all six, with indices 0 to 5 in this order.
 */
package mu.note.presentation.point

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PointAboutViewModel : ViewModel() {
    @JvmField val twitter = MutableLiveData<View.OnClickListener?>()
    @JvmField val webSite = MutableLiveData<View.OnClickListener?>()
    @JvmField val terms = MutableLiveData<View.OnClickListener?>()
    @JvmField val notice = MutableLiveData<View.OnClickListener?>()
    @JvmField val form = MutableLiveData<View.OnClickListener?>()
    @JvmField val regulations = MutableLiveData<View.OnClickListener?>()
}
