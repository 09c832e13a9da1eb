/*
 * Shows one UserPopup in a dialog. show puts the popup into the arguments bundle under its class
 * name and keeps the note callback in a field. onViewCreated fills the texts, the counter and the
 * image from the popup, and dismisses the dialog when no popup can be read. The main button passes
 * a note key to the callback when the content is a note, and always closes. The binding exists
 * from onCreateView to onDestroyView.
 */
package mu.note.presentation.userPopup.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import mu.note.R
import mu.note.databinding.DialogUserPopupBinding
import mu.note.model.popup.UserPopup
import mu.note.presentation.appLink.AppLinkIntentExtras
import mu.note.presentation.magazine.fragment.ClickActionListener
import mu.note.presentation.point.PointActionClickListener
import mu.note.util.GlideUtil

// A popup the service sends to the user (an achievement, a published note): its texts and image, a banner
// link, the note it is about and, for X, a button to link the account.
class UserPopupDialogFragment : DialogFragment() {
    private var binding: DialogUserPopupBinding? = null
    /**
     * Kept only in memory and not in the arguments, so a dialog that the system recreates has no
     * callback, and its button then only dismisses.
     */
    private var onNoteOpened: ((String) -> Unit)? = null

    /**
     * Read once, on first use, from the arguments. It is null when there are no arguments.
     */
    private val userPopup: UserPopup? by lazy {
        arguments?.let { AppLinkIntentExtras.getSerializable(it, UserPopup::class.java.name) as UserPopup? }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_user_popup, container, false)
        // Never null here, because it was assigned on the line above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // With no popup there is nothing to show, so the dialog closes itself.
        val popup = userPopup ?: return dismiss()
        binding.nameText.text = popup.mainText
        binding.descriptionText.text = popup.subText
        binding.subtitleText.text = popup.shareDescription
        binding.countText.text = popup.achievedCountText
        // The count is hidden entirely, not just left blank, when canShowAchievedCount is false.
        binding.countText.visibility = if (popup.canShowAchievedCount) View.VISIBLE else View.GONE
        // The image loads only when canShowImage is true. Otherwise the view keeps whatever the
        // layout gives it.
        if (popup.canShowImage) {
            GlideUtil.getRequestManager(context)?.load(popup.imageUrl)?.into(binding.iconImage)
        }
        binding.iconImage.setOnClickListener(PointActionClickListener(popup, 2, this))
        binding.menuImage.setOnClickListener(ClickActionListener(this, 27))
        // The label uses the same test as the click action below: content is present and marked as
        // note content.
        binding.actionButton.setText(if (popup.content?.isNoteContent == true) R.string.user_popup_read_note else R.string.ok)
        binding.actionButton.setOnClickListener {
            // Null when there is no content or the content is not a note, so the callback runs
            // only for a note.
            val noteKey = popup.content?.takeIf { it.isNoteContent }?.key
            if (noteKey != null) {
                onNoteOpened?.invoke(noteKey)
            }
            // Dismisses in every case, after the callback has run.
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment holds no views after they are destroyed.
        binding = null
    }

    companion object {
        fun show(activity: AppCompatActivity, userPopup: UserPopup, onNoteOpened: (String) -> Unit) {
            // A fragment transaction committed after the activity has saved its state throws, so
            // the popup is shown only once the activity is at least STARTED.
            if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
            UserPopupDialogFragment().apply {
                arguments = Bundle().apply { putSerializable(UserPopup::class.java.name, userPopup) }
                this.onNoteOpened = onNoteOpened
            }.show(activity.supportFragmentManager, "UserPopupDialogFragment")
        }
    }
}
