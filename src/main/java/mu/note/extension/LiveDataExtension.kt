package mu.note.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

object LiveDataExtension {

    /**
     * Observes the data, notifying [observer] only when the value differs from the previous one.
     */
    fun <T> MutableLiveData<T>.observeOnChanged(owner: LifecycleOwner, observer: Observer<T>) {
        var prev: T? = null
        observe(owner) {
            // The first value, and any value after a null, always notifies; later values are
            // compared with equals.
            if (prev == null || prev != it) observer.onChanged(it)
            prev = it
        }
    }
}
