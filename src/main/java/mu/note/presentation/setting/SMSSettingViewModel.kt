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
    val countryCodes = MutableLiveData<List<CountryCode>>(emptyList())
    val selectedCountryCode = MutableLiveData<CountryCode?>()
    val containerVisible = MutableLiveData(false)
    val phoneNumber = MutableLiveData<String?>()
    val isSaveEnabled = MutableLiveData(false)
    val phoneNumberWatcher = MutableLiveData<TextWatcher>()
    val editorActionListener = MutableLiveData<TextView.OnEditorActionListener>()
    val countrySelectedListener = MutableLiveData<AdapterViewBindingAdapter.OnItemSelected>()
    val saveClickListener = MutableLiveData<View.OnClickListener>()
    val isLoading = MutableLiveData(false)
}
