package mu.note.util

import androidx.fragment.app.FragmentActivity
import mu.note.presentation.login.fragment.GuestSignupSuggestionDialogFragment

/** Opens the guest sign-up suggestion asked for from the login suggestion sheet. */
object SignupSuggestionBottomSheetExecutor {
    fun showOkAlertDialog(activity: FragmentActivity) {
        // The tag lets the fragment manager find this dialog again by name.
        GuestSignupSuggestionDialogFragment.newInstance(null, null)
            .show(activity.supportFragmentManager, "GuestSignupSuggestionDialogFragment")
    }
}
