/*
 * State for the SMS number screen, written by the presenter and read by the bound layout.
 */
package mu.note.presentation.setting

import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.databinding.adapters.AdapterViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.model.mfa.CountryCode

// The phone number for SMS two-factor login: its country code and number.
class SMSSettingViewModel : ViewModel() {
    /**
     * Starts as an empty list, never null, so a lookup by position before loading yields null.
     */
    val countryCodes = MutableLiveData<List<CountryCode>>(emptyList())
    /**
     * Null until the codes load, and it stays null if none arrive.
     */
    val selectedCountryCode = MutableLiveData<CountryCode?>()
    /**
     * Hidden until at least one country code has loaded.
     */
    @JvmField val containerVisible = MutableLiveData(false)
    /**
     * Read by the send. The watcher only toggles isSaveEnabled and does not write here.
     */
    @JvmField val phoneNumber = MutableLiveData<String?>()
    @JvmField val isSaveEnabled = MutableLiveData(false)
    @JvmField val phoneNumberWatcher = MutableLiveData<TextWatcher>()
    @JvmField val editorActionListener = MutableLiveData<TextView.OnEditorActionListener>()
    @JvmField val countrySelectedListener = MutableLiveData<AdapterViewBindingAdapter.OnItemSelected>()
    @JvmField val saveClickListener = MutableLiveData<View.OnClickListener>()
    val isLoading = MutableLiveData(false)
}
