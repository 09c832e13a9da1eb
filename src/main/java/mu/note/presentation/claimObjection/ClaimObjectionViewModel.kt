/*
 * Claim objection form state: the message text and a TextWatcher for its input.
 */
package mu.note.presentation.claimObjection

import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// The objection's message, as typed.
class ClaimObjectionViewModel : ViewModel() {
    @JvmField val message = MutableLiveData("")
    @JvmField val messageTextWatcher = MutableLiveData<TextWatcher>()
}
