/*
 * Account tab fragment that inflates a data-bound layout and hands the tab's work to
 * AccountSettingPresenterImpl. It attaches a click listener with a fixed index to every menu row.
 * The presenter refreshes login state, profile, email confirmation and point balance into
 * AccountSettingViewModel. Two observers here turn the balance into a row's label and the
 * confirmation flag into a row's visibility. The presenter calls back here to open web pages or
 * reaction settings, or to show the note ID prompt.
 */
package mu.note.presentation.setting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import java.util.UUID
import mu.note.R
import mu.note.databinding.FragmentAccountSettingBinding
import mu.note.model.reaction.ReactionKind
import mu.note.presentation.reaction.ReactionSettingActivity
import mu.note.presentation.setting.NoteIdRegisterActivity
import mu.note.tracking.EventTracker
import mu.note.util.AlertDialogExecutor
import mu.note.util.WebBrowserOpener

// The account tab of the home screen.
class AccountSettingFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; callbacks that may run after the view is
     * gone use binding?.
     */
    var binding: FragmentAccountSettingBinding? = null

    /**
     * Scoped to the fragment, so it outlives a recreated view.
     */
    val viewModel by lazy { ViewModelProvider(this).get(AccountSettingViewModel::class.java) }

    val presenter by lazy { AccountSettingPresenterImpl(this, viewModel) }

    // The in-app update flow reports back here; nothing is left to do when it ends.
    val appUpdateLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_setting, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.mViewModel = viewModel
        binding!!.lifecycleOwner = viewLifecycleOwner
        // A new random tracking ID is made every time the view is created. init also runs a first
        // refresh, and onResume runs another.
        presenter.init(EventTracker(requireContext()), "https://account-setting-app.example", UUID.randomUUID().toString())
        // The thirty menu rows, in the order of AccountSettingMenuClickListener's thirty branches.
        binding!!.run {
            listOf(
                optionText01, optionText02, optionText03, optionText04, optionText05, optionText06,
                optionText07, optionText08, optionText09, optionText10, optionText11, optionText12,
                optionText13, optionText14, optionText15, optionText16, optionText17, optionText18,
                optionText19, optionText20, optionText21, optionText22, optionText23, optionText24,
                optionText25, optionText26, optionText27, optionText28, optionText29, optionText30,
            ).forEachIndexed { index, row -> row.setOnClickListener(AccountSettingMenuClickListener(presenter, index)) }
        }
        // The password row takes list kind 0, which is why the list below starts at kind 1.
        binding!!.passwordText.setOnClickListener(AccountSettingListClickListener(presenter, 0))
        viewModel.pointBalance.observe(viewLifecycleOwner) { balance ->
            val points = getString(R.string.account_menu_points)
            // With no balance the label is the plain text. Otherwise two spaces follow, then the
            // total with digit grouping in the device locale inside purchase_point_format, e.g.
            // 12345 becomes 12,345.
            binding?.tipOne?.text = if (balance == null) points else "$points  " + getString(R.string.purchase_point_format, "%,d".format(balance.total))
        }
        // The row is shown only while the address is unconfirmed.
        viewModel.isEmailVerified.observe(viewLifecycleOwner) { binding?.optionText30?.isVisible = !it }
        // The reader's menus, in the order of AccountSettingListClickListener's kinds 1-11.
        binding!!.run {
            listOf(tipOne, tipTwo, tipThree, sectionOne, sectionTwo, sectionThree, listHeader, emptyText, footerSubtext, changeEmailText, deleteText)
                .forEachIndexed { index, row -> row.setOnClickListener(AccountSettingListClickListener(presenter, index + 1)) }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the views be collected while the fragment itself stays alive.
        binding = null
    }

    fun openReactionSetting(kind: ReactionKind?) {
        // Returns when the fragment is no longer attached.
        val context = context ?: return
        startActivity(ReactionSettingActivity.createIntent(context, kind))
    }

    fun openWebPage(url: String) {
        WebBrowserOpener.openCustomTab(activity, url)
    }

    // Menus of a creator's own pages need a note ID: offer to register one.
    fun showUrlNameMissing() {
        val context = context ?: return
        // No dialog is shown unless the fragment is at least started.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        AlertDialogExecutor.showAlert(context, getString(R.string.note_id_register_required)) { type ->
            if (type == AlertDialogExecutor.ButtonType.POSITIVE) {
                startActivity(NoteIdRegisterActivity.createIntent(context))
            }
        }
    }
}
