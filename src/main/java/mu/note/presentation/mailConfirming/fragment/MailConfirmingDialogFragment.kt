/*
 * Builds a two-variant alert dialog asking the user to confirm their mail address, choosing the
 * layout and button labels from the MailConfirmingType passed in the arguments. The type is read
 * once, lazily, and drives three when branches in onCreateDialog: the inflated binding, the
 * positive label and the negative label. Both variants show the same sub-message with its link
 * phrase underlined and open the help page when tapped. The positive button hands off to
 * MultiActionClickListener, the negative one just dismisses.
 */
package mu.note.presentation.mailConfirming.fragment

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.regex.Pattern
import mu.note.R
import mu.note.databinding.DialogMailConfirmingRequestBinding
import mu.note.databinding.DialogMailConfirmingSuggestionBinding
import mu.note.model.mailConfirming.MailConfirmingType

/**
 * メールアドレス確認を促すDialog。
 */
class MailConfirmingDialogFragment : DialogFragment() {

    private var suggestionBinding: DialogMailConfirmingSuggestionBinding? = null
    private var requestBinding: DialogMailConfirmingRequestBinding? = null

    /**
     * Falls back to Suggestion when there are no arguments or the stored value is missing or not a
     * MailConfirmingType.
     */
    private val mailConfirmingType by lazy {
        arguments?.let { bundle ->
            // 引数のキーは MailConfirmingType のクラス名
            val key = MailConfirmingType::class.java.name
            // API 33 added the typed getSerializable overload; older releases need the untyped
            // call and a safe cast.
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(key, MailConfirmingType::class.java)
            } else {
                bundle.getSerializable(key) as? MailConfirmingType
            }
        } ?: MailConfirmingType.Suggestion
    }

    /**
     * Drops binding references so the destroyed view hierarchy is not held by the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        suggestionBinding = null
        requestBinding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())
        val view = when (mailConfirmingType) {
            MailConfirmingType.Suggestion -> DialogMailConfirmingSuggestionBinding.inflate(layoutInflater).also {
                suggestionBinding = it
                it.message.text = buildUnderlinedMessage()
                it.message.setOnClickListener(HelpLinkClickListener(this))
            }.root
            MailConfirmingType.Request -> DialogMailConfirmingRequestBinding.inflate(layoutInflater).also {
                requestBinding = it
                it.message.text = buildUnderlinedMessage()
                it.message.setOnClickListener(HelpLinkClickListener(this))
            }.root
        }

        builder.setView(view)

        val buttonTextRes = when (mailConfirmingType) {
            MailConfirmingType.Suggestion -> R.string.mail_confirming_button_resend_mail
            MailConfirmingType.Request -> R.string.mail_confirming_button_send_auth_mail
        }
        builder.setPositiveButton(buttonTextRes, MultiActionClickListener(this))

        val closeTextRes = when (mailConfirmingType) {
            MailConfirmingType.Suggestion -> R.string.close
            MailConfirmingType.Request -> R.string.cancel
        }
        builder.setNegativeButton(closeTextRes) { dialog, _ -> dialog.dismiss() }

        return builder.create()
    }

    private fun buildUnderlinedMessage(): SpannableString {
        val message = getString(R.string.mail_confirming_sub_message)
        val spannable = SpannableString(message)
        val underlinedPartMessage = getString(R.string.mail_confirming_sub_message_link_part)
        // The link phrase is matched as a regular expression and every match is underlined, e.g.
        // message "Tap help for help" with link part "help" gets spans 4–8 and 13–17.
        Pattern.compile(underlinedPartMessage).matcher(message).apply {
            while (find()) {
                spannable.setSpan(UnderlineSpan(), start(), end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }
}
