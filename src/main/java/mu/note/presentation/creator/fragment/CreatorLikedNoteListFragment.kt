/*
 * Shows the notes a creator liked as an endlessly scrolling list. onViewCreated gives the
 * presenter the user and an EventTracker. It then attaches the adapter found in the view model,
 * sets up EndlessScrollLoadingBuilder and runs the presenter's init closure. Scrolling calls
 * onLoadMore, which forwards to the presenter. The binding exists only from onCreateView to
 * onDestroyView, where the presenter is also destroyed.
 */
package mu.note.presentation.creator.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import mu.note.R
import mu.note.databinding.FragmentCreatorLikedNoteListBinding
import mu.note.model.creator.User
import mu.note.model.login.RegisterFrom
import mu.note.model.login.RegisterFromType
import mu.note.model.note.Note
import mu.note.presentation.bottomSheet.fragment.LoginSuggestionBottomSheetDialogFragment
import mu.note.repository.CreatorsRepositoryImpl
import mu.note.repository.NotesRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.EndlessScrollLoadingBuilder
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor

// A creator's Likes tab.
class CreatorLikedNoteListFragment : Fragment(), CreatorLikedNoteListView, EndlessScrollLoadingBuilder.EndlessScrollLoadingListener {

    /**
     * Null outside the view's lifetime; isReady and showError check it.
     */
    private var binding: FragmentCreatorLikedNoteListBinding? = null

    lateinit var builder: EndlessScrollLoadingBuilder

    /**
     * Read from the argument keyed by the User class name; null when that argument is missing.
     */
    val user: User? by lazy { arguments?.getSerializable(User::class.java.name) as? User }

    private val viewModel by lazy { ViewModelProvider(this).get(CreatorLikedNoteListViewModel::class.java) }

    val presenter: CreatorLikedNoteListPresenter by lazy {
        CreatorLikedNoteListPresenterImpl(this, viewModel, CreatorsRepositoryImpl(requireContext()), NotesRepositoryImpl(requireContext()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_creator_liked_note_list, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Without a user, or without an adapter after init, the method returns early and builder
        // stays unset, so isReady stays false.
        presenter.init(user ?: return, EventTracker(requireContext()))
        val adapter = viewModel.noteListAdapter.value ?: return
        binding.recyclerView.adapter = adapter
        builder = EndlessScrollLoadingBuilder(binding.recyclerView, viewLifecycleOwner, adapter, this)
        // Runs last, after the adapter is attached and builder is set.
        CreatorLikedNoteListPresenterImplInitClosure(presenter as CreatorLikedNoteListPresenterImpl).invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.destroy()
        binding = null
    }

    override fun onLoadMore() = presenter.onLoadMore()

    /**
     * False until onViewCreated sets builder, and false again once onDestroyView clears binding.
     */
    fun isReady(): Boolean = binding != null && ::builder.isInitialized

    fun showError(throwable: Throwable?) {
        // Errors that arrive while the fragment is below STARTED are dropped; a null description
        // or a missing binding also shows nothing.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        MessageGenerator(requireContext()).describeError(throwable)?.let { SnackBarExecutor.show(binding?.root ?: return, it) }
    }

    fun showLoginDialog(note: Note) {
        // Marks the sign-up as coming from an article, keyed by the note's key.
        val from = RegisterFrom().also {
            it.type = RegisterFromType.ARTICLE
            it.key = note.key
        }
        LoginSuggestionBottomSheetDialogFragment.newInstance(from).show(parentFragmentManager, "LoginSuggestionBottomSheetDialogFragment")
    }
}
