/*
 * Handles the keyboard action key for several text fields, with `kind` choosing which presenter
 * `target` is cast to. Kinds 0 and 1 act on the field's text when it is non-empty, whatever the
 * action. Kind 0 adds a hash tag, and kind 1 adds a photo keyword and then hides the keyboard.
 * Kind 2 submits a search only on the search action. Kind 3 and every other kind submit the
 * activity's form only on the done action. Returning true marks the action as consumed, and false
 * leaves it to the default handling.
 */
package mu.note.presentation.editor.publish

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import mu.note.adapter.image.PhotoKeywordSelectionAdapter
import mu.note.presentation.image.fragment.PhotoInformationFragment
import mu.note.presentation.image.fragment.PhotoInformationPresenterImpl
import mu.note.presentation.search.SearchPresenterImpl
import mu.note.presentation.setting.SMSSettingActivity
import mu.note.presentation.setting.SMSSettingPresenterImpl
import mu.note.presentation.setting.SMSVerificationActivity
import mu.note.presentation.setting.SMSVerificationPresenterImpl

/**
 * `target` must be of the type that `kind` selects, or the first action fails with a
 * ClassCastException; `v` must not be null for kinds 0 and 1.
 */
class EditorActionListener(val target: Any, val kind: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean = when (kind) {
        0 -> (target as NotePublishPresenterImpl).run {
            v!!.text.toString().let {
                // Empty text returns false, so no hash tag is added and the action passes on to
                // the default handling.
                if (it.length > 0) {
                    addHashTag(it, true)
                    true
                } else false
            }
        }
        1 -> (target as PhotoInformationPresenterImpl).run {
            val keyword = v!!.text.toString()
            if (keyword.length > 0) {
                (viewModel.keywordSelectionAdapter.value as PhotoKeywordSelectionAdapter?)?.let {
                    // A keyword that `findKeyword` already finds is not added again, and nothing
                    // is added while the adapter value is null.
                    if (it.findKeyword(keyword) == null) it.addKeyword(keyword)
                }

                // Clears the typed keyword after it has been added, even when it was a duplicate.
                viewModel.keyword.value = null
                (view as PhotoInformationFragment).activity?.let { activity ->
                    // hide the keyboard and clear the focus of the edited field
                    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
                        // The keyboard is hidden and focus cleared only when the focused view is
                        // an EditText.
                        activity.currentFocus?.let {
                            (it as? EditText)?.let {
                                hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                                it.clearFocus()
                            }
                        }
                    }
                }
                true
            } else false
        }
        2 -> (target as SearchPresenterImpl).run {
            // Other actions, such as done, are not consumed here.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                submitSearch(inputRowViewModel.query.value.toString())
                true
            } else false
        }
        3 -> (target as SMSSettingPresenterImpl).run {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                (view as SMSSettingActivity).onSubmit()
                true
            } else false
        }
        else -> (target as SMSVerificationPresenterImpl).run {
            // Reached for any `kind` other than 0 to 3, so an unexpected kind is treated as the
            // verification screen.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                (view as SMSVerificationActivity).onSubmit()
                true
            } else false
        }
    }
}
