/*
 * Shows a paged article list whose adapter lives in the view model, and offers login and guest
 * sign-up prompts for the presenter to call. The presenter's init runs before the adapter is read,
 * and if no adapter exists at that point, the list gets no endless scrolling for this view.
 * onLoadMore hands paging back to the presenter.
 */
package mu.note.presentation.timeline.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.databinding.FragmentTopArticleBinding
import mu.note.model.login.RegisterFrom
import mu.note.model.login.RegisterFromType
import mu.note.model.note.Note
import mu.note.presentation.bottomSheet.fragment.LoginSuggestionBottomSheetDialogFragment
import mu.note.presentation.login.fragment.GuestSignupSuggestionDialogFragment
import mu.note.repository.NotesRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.EndlessScrollLoadingBuilder
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor

class TopArticleFragment : Fragment(), EndlessScrollLoadingBuilder.EndlessScrollLoadingListener {
    private var binding: FragmentTopArticleBinding? = null

    val viewModel by lazy { ViewModelProvider(this).get(TopArticleViewModel::class.java) }

    val presenter by lazy { TopArticlePresenterImpl(this, viewModel, NotesRepositoryImpl(requireContext())) }

    /**
     * Stays null when no adapter was found in onViewCreated.
     */
    private var builder: EndlessScrollLoadingBuilder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_top_article, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.mViewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        presenter.init(EventTracker(requireContext()))
        val adapter = viewModel.adapter.value ?: return
        builder = EndlessScrollLoadingBuilder(binding.list, this, adapter, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onLoadMore() {
        presenter.loadNextPage()
    }

    fun showError(e: Throwable) {
        // Dropped unless the screen is started; with no view or no message, nothing is shown.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        MessageGenerator(requireContext()).describeError(e)?.let {
            SnackBarExecutor.show(binding?.root ?: return, it)
        }
    }

    // A guest holding a guest account is offered to make it a member account first.
    fun showDialog(nonceHash: String?, screenName: String?) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        GuestSignupSuggestionDialogFragment.newInstance(null, null)
            .show(childFragmentManager, "GuestSignupSuggestionDialogFragment")
    }

    fun showLoginSuggestion(note: Note) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        // Records the article as the sign-up origin, keyed by the note's key.
        val registerFrom = RegisterFrom().also {
            it.type = RegisterFromType.ARTICLE
            it.key = note.key
        }
        // On the home screen's fragment manager: HomeActivity hears the sheet's "create ID" and offers the guest sign-up
        LoginSuggestionBottomSheetDialogFragment.create(registerFrom)
            .show(parentFragmentManager, LoginSuggestionBottomSheetDialogFragment::class.java.simpleName)
    }
}
