/*
 * init wires the phone field, spinner and buttons, then loads the country codes.
 * onSmsSettingClicked sends the SMS to the chosen country and number. A successful send opens the
 * verification screen. A failure either asks for user verification first or shows the error.
 */
package mu.note.presentation.setting

import mu.note.repository.AuthRepositoryImpl
import mu.note.net.NoteClient
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.adapters.AdapterViewBindingAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.extension.isUserVerificationNeeded
import mu.note.net.ApiResponseException
import mu.note.presentation.editor.publish.EditorActionListener
import mu.note.presentation.magazine.fragment.ClickActionListener
import mu.note.repository.AuthRepository
import mu.note.util.MessageGenerator

// Sends the SMS code to the number entered; the code is then entered on the verification screen.
class SMSSettingPresenterImpl(
    val view: SMSSettingActivity,
    val viewModel: SMSSettingViewModel,
    private val authRepository: AuthRepository,
    private val messageGenerator: MessageGenerator,
) {
    fun init() {
        viewModel.phoneNumberWatcher.value = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Save is enabled once the field holds any non-whitespace character, so "  " keeps
                // it off.
                viewModel.isSaveEnabled.value = s.toString().filterNot(Char::isWhitespace).isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) = Unit
        }
        // Maps the spinner position to the same index in countryCodes. A position past the end of
        // the list selects null.
        viewModel.countrySelectedListener.value = AdapterViewBindingAdapter.OnItemSelected { _, _, position, _ ->
            viewModel.selectedCountryCode.value = viewModel.countryCodes.value?.getOrNull(position)
        }
        viewModel.editorActionListener.value = EditorActionListener(this, 3)
        viewModel.saveClickListener.value = ClickActionListener(this, 20)
        CoroutineScope(Dispatchers.Main).launch {
            val codes = try {
                // A response with null data counts as an empty list.
                NoteClient.builder((authRepository as AuthRepositoryImpl).context).fetchCountryCodeList().data.orEmpty()
            } catch (e: Throwable) {
                view.showError(messageGenerator.describeError(e))
                // A failed load still falls through with no codes, which leaves nothing selected
                // and the container hidden.
                emptyList()
            }
            viewModel.countryCodes.value = codes
            // Preselects the first code to match the spinner's first row.
            viewModel.selectedCountryCode.value = codes.firstOrNull()
            viewModel.containerVisible.value = codes.isNotEmpty()
            view.showCountryCodes(codes)
        }
    }

    fun onSmsSettingClicked() {
        // Nothing happens without a selected country, for example when the list failed to load.
        val countryCode = viewModel.selectedCountryCode.value ?: return
        val phoneNumber = viewModel.phoneNumber.value.orEmpty().filterNot(Char::isWhitespace)
        // An empty number after whitespace removal, or a request already running, also ends the
        // call quietly.
        if (phoneNumber.isEmpty() || viewModel.isLoading.value == true) return
        viewModel.isLoading.value = true
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The country code goes as text, so 81 is sent as "81".
                NoteClient.builder((authRepository as AuthRepositoryImpl).context).postSMSSend(countryCode.code.toString(), phoneNumber)
                viewModel.isLoading.value = false
                // This screen stays open and closes only when the relay reports the verification
                // done.
                view.startActivity(SMSVerificationActivity.createIntent(view, countryCode, phoneNumber))
            } catch (e: Throwable) {
                viewModel.isLoading.value = false
                // An API error that calls for user verification opens that screen instead of
                // showing the message.
                if (e is ApiResponseException && e.isUserVerificationNeeded()) {
                    view.startActivity(Intent(view, UserVerificationActivity::class.java))
                } else {
                    view.showError(messageGenerator.describeError(e))
                }
            }
        }
    }
}
