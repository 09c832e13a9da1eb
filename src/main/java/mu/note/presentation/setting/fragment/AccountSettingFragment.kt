package mu.note.presentation.setting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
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
    var binding: FragmentAccountSettingBinding? = null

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
        presenter.init(EventTracker(requireContext()), "https://account-setting-app.example", UUID.randomUUID().toString())
    }

    override fun onResume() {
        super.onResume()
        presenter.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun openReactionSetting(kind: ReactionKind?) {
        val context = context ?: return
        startActivity(ReactionSettingActivity.createIntent(context, kind))
    }

    fun openWebPage(url: String) {
        WebBrowserOpener.openCustomTab(activity, url)
    }

    // Menus of a creator's own pages need a note ID: offer to register one.
    fun showUrlNameMissing() {
        val context = context ?: return
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        AlertDialogExecutor.showAlert(context, getString(R.string.note_id_register_required)) { type ->
            if (type == AlertDialogExecutor.ButtonType.POSITIVE) {
                startActivity(NoteIdRegisterActivity.createIntent(context))
            }
        }
    }
}
