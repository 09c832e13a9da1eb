/*
 * A bottom sheet that offers login, sign-up and Google sign-in, each passing the RegisterFrom from
 * its arguments to the screen it opens. onViewCreated fills the view model with visibility flags
 * and click listeners that the layout binds to. Guests see the bottom menu and everyone else sees
 * the top menu. For a guest, the create-id action sends a fragment result to the parent fragment
 * manager instead of opening a screen. Every action dismisses the sheet.
 */
package mu.note.presentation.bottomSheet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mu.note.R
import mu.note.databinding.FragmentLoginSuggestionBottomSheetBinding
import mu.note.model.login.RegisterFrom
import mu.note.model.login.SocialLoginMode
import mu.note.presentation.login.GoogleOAuthActivity
import mu.note.presentation.login.LoginActivity
import mu.note.presentation.login.SignupOrLoginActivity
import mu.note.service.AccountService

// Asks a visitor to log in or sign up before an action that needs an account.
class LoginSuggestionBottomSheetDialogFragment : BottomSheetDialogFragment() {
    private var binding: FragmentLoginSuggestionBottomSheetBinding? = null

    val viewModel by lazy { ViewModelProvider(this).get(LoginSuggestionBottomSheetDialogViewModel::class.java) }

    /**
     * Null if absent, and newInstance may also have stored a null value under this key.
     */
    private val registerFrom: RegisterFrom? by lazy {
        @Suppress("DEPRECATION")
        arguments?.getSerializable(RegisterFrom::class.java.name) as? RegisterFrom
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_suggestion_bottom_sheet, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is non-null between onCreateView and onDestroyView.
        binding!!.mLoginSuggestionViewModel = viewModel
        binding!!.lifecycleOwner = viewLifecycleOwner
        // Read once for each view creation, so the listeners below keep this value even if the
        // account changes later.
        val isGuest = AccountService.hasGuestToken()
        viewModel.topMenuVisible.value = !isGuest
        viewModel.bottomMenuVisible.value = isGuest
        // The listeners are set again on each onViewCreated, because the view model outlives the
        // view and the old lambdas refer to the old fragment.
        viewModel.loginMenuListener.value = View.OnClickListener {
            startActivity(LoginActivity.createIntent(requireContext(), null, registerFrom))
            dismiss()
        }
        viewModel.createIdMenuListener.value = View.OnClickListener {
            // The parent reads the result under REQUEST_KEY_OPEN_GUEST_SIGNUP_SUGGESTION, and the
            // bundle's registerFrom may be null.
            if (isGuest) {
                // The screen below offers the guest sign-up.
                parentFragmentManager.setFragmentResult(
                    REQUEST_KEY_OPEN_GUEST_SIGNUP_SUGGESTION,
                    bundleOf(RESULT_KEY_OPEN_GUEST_SIGNUP_SUGGESTION_REGISTER_TYPE to registerFrom),
                )
            } else {
                startActivity(SignupOrLoginActivity.createIntent(requireContext(), registerFrom))
            }
            dismiss()
        }
        viewModel.googleSignInMenuListener.value = View.OnClickListener {
            startActivity(GoogleOAuthActivity.createIntent(requireContext(), SocialLoginMode.LOGIN, null, registerFrom))
            dismiss()
        }
        viewModel.recommendLoginCloseListener.value = View.OnClickListener { dismiss() }
        viewModel.closeMenuListener.value = View.OnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val REQUEST_KEY_OPEN_GUEST_SIGNUP_SUGGESTION = "REQUEST_KEY_OPEN_GUEST_SIGNUP_SUGGESTION"
        const val RESULT_KEY_OPEN_GUEST_SIGNUP_SUGGESTION_REGISTER_TYPE = "RESULT_KEY_OPEN_GUEST_SIGNUP_SUGGESTION_REGISTER_TYPE"

        /**
         * registerFrom is stored under its class name, which is the key the registerFrom property
         * reads.
         */
        fun newInstance(registerFrom: RegisterFrom?): LoginSuggestionBottomSheetDialogFragment {
            return LoginSuggestionBottomSheetDialogFragment().apply {
                arguments = Bundle().apply { putSerializable(RegisterFrom::class.java.name, registerFrom) }
            }
        }

        /**
         * Same as newInstance.
         */
        fun create(registerFrom: RegisterFrom?): LoginSuggestionBottomSheetDialogFragment = newInstance(registerFrom)
    }
}
