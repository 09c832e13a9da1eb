/*
 * Holds whether the page's progress indicator shows; it is true until a page finishes.
 */
package mu.note.presentation.autoLogin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AutoLoginWebBrowserViewModel : ViewModel() {
    @JvmField val progressVisible = MutableLiveData(true)
}
