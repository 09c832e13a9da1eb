/*
 * Recomputes derived form state or reruns a search whenever an observed value changes. Each
 * instance is bound to one target and kind. The target is cast to the type that kind expects, so
 * the two must be paired correctly or onChanged throws ClassCastException. Form kinds combine
 * validity flags into an enabled flag, and search kinds refresh the adapter's referrer before
 * fetching.
 */
package mu.note.presentation.login

import androidx.lifecycle.Observer
import mu.note.adapter.search.MagazineSearchResultListAdapter
import mu.note.adapter.search.NoteSearchResultListAdapter
import mu.note.adapter.search.UserSearchResultListAdapter
import mu.note.presentation.point.fragment.NotePurchaseViewModel
import mu.note.presentation.search.fragment.MagazineSearchResultPresenterImpl
import mu.note.presentation.search.fragment.NoteSearchResultPresenterImpl
import mu.note.presentation.search.fragment.UserSearchResultPresenterImpl
import mu.note.presentation.setting.UserVerificationViewModel
import mu.note.tracking.Referrer

// Shared observer; [kind] selects which target type and handler body is used.
class LoginStateObserver(
    private val target: Any, private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val t = target as LoginViewModel
                // A null flag counts as invalid, so login stays disabled until both checks have
                // reported true.
                val isRead = t.isIdValid.value == true
                val isCache = t.isPasswordValid.value == true
                t.isLoginEnabled.value = isRead && isCache
            }
            1 -> {
                val t = target as SignUpWithMailViewModel
                val nickname = t.isNicknameValid.value == true
                val password = t.isPasswordValid.value == true
                val isRead = t.isTermsRead.value == true
                // For example, a valid nickname and password with isTermsRead false or null still
                // leaves sign-up disabled.
                t.isSignUpEnabled.value = nickname && password && isRead
            }
            2 -> {
                val t = target as NotePurchaseViewModel
                t.refreshPointBalance(null)
            }
            3 -> {
                val t = target as MagazineSearchResultPresenterImpl
                val v = value as String?
                (t.viewModel.adapter.value as MagazineSearchResultListAdapter?)?.query = Referrer.fromSearch("magazine", v)
                t.fetch(1)
            }
            4 -> {
                val t = target as NoteSearchResultPresenterImpl
                (t.viewModel.adapter.value as NoteSearchResultListAdapter?)?.searchWord = t.buildReferrer()
                t.fetch(1)
                t.fetchSuggestions()
            }
            5 -> {
                val t = target as UserSearchResultPresenterImpl
                val v = value as String?
                (t.viewModel.adapter.value as UserSearchResultListAdapter?)?.searchText = Referrer.fromSearch("user", v)
                t.fetch(1)
            }
            else -> {
                // Any kind other than 0 to 5 lands here.
                val t = target as UserVerificationViewModel
                t.isSubmitEnabled.value = (t.isInputValid.value == true)
            }
        }
    }
}
