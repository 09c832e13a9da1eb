/*
 * Shows a dialog suggesting that a guest user sign up, built from arguments packed by newInstance.
 * onCreateDialog inflates a data-bound layout and reads the tracking id and RegisterFrom back from
 * the arguments. It then wires the message, cancel and sign-up views to click listeners. The
 * binding lives from onCreateDialog until onDestroyView clears it.
 */
package mu.note.presentation.login.fragment

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dialoglisteners.DismissClickListener
import clicklistener.MultiTypeClickListener
import mu.note.R
import mu.note.adapter.editor.EditorItemClickListener
import mu.note.databinding.DialogGuestSignupSuggestionBinding
import mu.note.model.login.RegisterFrom
import mu.note.presentation.appLink.AppLinkIntentExtras
import searchlistener.CreatorProfileClickListener

class GuestSignupSuggestionDialogFragment : DialogFragment() {

    private var binding: DialogGuestSignupSuggestionBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the inflated views be garbage-collected once the view is
        // gone.
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())
        binding = DataBindingUtil.inflate<DialogGuestSignupSuggestionBinding>(
            layoutInflater, R.layout.dialog_guest_signup_suggestion, null, false,
        ).apply {
            messageView.setOnClickListener(
                CreatorProfileClickListener(1)
            )

            val trackingUniqueId = arguments?.getString(EXTRA_TRACKING_UNIQUE_ID)
            // Read with the same class-name key that newInstance writes; if there are no
            // arguments, this is null.
            val registerFrom = arguments?.let { args ->
                val key = RegisterFrom::class.java.name
                // API 33 and later read through the compat helper. Earlier versions use the older
                // getSerializable with a safe cast, so a value of the wrong type yields null
                // there.
                if (Build.VERSION.SDK_INT >= 33) {
                    AppLinkIntentExtras.getSerializableCompat(args, key) as RegisterFrom?
                } else {
                    args.getSerializable(key) as? RegisterFrom
                }
            }
            cancelButton.setOnClickListener(
                MultiTypeClickListener(this@GuestSignupSuggestionDialogFragment, 29, registerFrom)
            )
            signupButton.setOnClickListener(
                EditorItemClickListener(this@GuestSignupSuggestionDialogFragment, 9, trackingUniqueId ?: "", registerFrom ?: RegisterFrom())
            )
        }
        builder
            .setView(binding!!.root)
            .setNegativeButton(R.string.dialog_guest_signup_suggestion_close, DismissClickListener(0))
        return builder.create()
    }

    companion object {
        private const val EXTRA_TRACKING_UNIQUE_ID = "EXTRA_TRACKING_UNIQUE_ID"

        fun newInstance(trackingUniqueId: String?, registerFrom: RegisterFrom?) =
            GuestSignupSuggestionDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_TRACKING_UNIQUE_ID, trackingUniqueId)
                    putSerializable(RegisterFrom::class.java.name, registerFrom)
                }
            }
    }
}
