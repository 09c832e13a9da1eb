/*
 * Shows one magazine tab of notes, chosen by menu id, month or hashtag from its arguments, through
 * MagazineNoteListPresenterImpl. onViewCreated copies the arguments into the presenter and creates
 * the adapter and scroll-paging builder. It then wires swipe and reload to the presenter's init
 * closure, subscribes to the note relays and fetches page 1. Later pages come from onLoadMore
 * while the presenter reports a next page. The relay subscriptions live in the presenter's
 * disposables and are cleared when the view is destroyed.
 */
package mu.note.presentation.magazine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.R
import mu.note.adapter.noteList.CreatorNoteListAdapter
import mu.note.databinding.FragmentMagazineNoteListBinding
import mu.note.model.login.RegisterFrom
import mu.note.model.login.RegisterFromType
import mu.note.model.magazine.Magazine
import mu.note.model.note.Note
import mu.note.notification.GlobalRelay
import mu.note.presentation.bottomSheet.fragment.LoginSuggestionBottomSheetDialogFragment
import mu.note.repository.LayoutRepositoryImpl
import mu.note.repository.NotesRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.EndlessScrollLoadingBuilder
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor

// The notes of a magazine's top or custom menu tab, paged as the list is scrolled.
class MagazineNoteListFragment : Fragment(), MagazineNoteListView, EndlessScrollLoadingBuilder.EndlessScrollLoadingListener {

    /**
     * Non-null only while the view exists; showError and onViewCreated check it rather than assert
     * it.
     */
    private var binding: FragmentMagazineNoteListBinding? = null

    private val viewModel: MagazineNoteListViewModel by lazy {
        ViewModelProvider(this).get(MagazineNoteListViewModel::class.java)
    }

    /**
     * Lives as long as the fragment, so its fields and disposables outlast a destroyed view.
     */
    val presenter: MagazineNoteListPresenter by lazy {
        MagazineNoteListPresenterImpl(this, viewModel, NotesRepositoryImpl(requireContext()), LayoutRepositoryImpl(requireContext()))
    }

    /**
     * Holds the magazine from the arguments and is set again in each onViewCreated.
     */
    val magazineLiveData = MutableLiveData<Magazine>()

    lateinit var builder: EndlessScrollLoadingBuilder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_magazine_note_list, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.mViewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        val impl = presenter as MagazineNoteListPresenterImpl
        impl.eventTracker = EventTracker(requireContext())
        impl.magazine = arguments?.getSerializable(ARG_MAGAZINE) as Magazine?
        impl.menuId = arguments?.getInt(ARG_MENU_ID, -1) ?: -1
        impl.yearMonth = arguments?.getString(ARG_YEAR_MONTH)
        impl.hashtagId = arguments?.getLong(ARG_HASHTAG_ID, -1L) ?: -1L
        magazineLiveData.value = impl.magazine
        val adapter = CreatorNoteListAdapter(impl, impl)
        viewModel.adapter.value = adapter
        binding.recyclerView.adapter = adapter
        // This fragment is passed as the listener whose onLoadMore loads further pages.
        builder = EndlessScrollLoadingBuilder(binding.recyclerView, viewLifecycleOwner, adapter, this)
        viewModel.swipeRefreshListener.value = SwipeRefreshLayout.OnRefreshListener { MagazineNoteListPresenterImplInitClosure(impl).invoke() }
        viewModel.reloadClickListener.value = View.OnClickListener { MagazineNoteListPresenterImplInitClosure(impl).invoke() }
        // The relays carry untyped values, and anything that is not a Note is ignored.
        impl.disposables.add(GlobalRelay.noteRelay.subscribe { (it as? Note)?.let(MagazineNoteListPresenterImplInitClosure3(impl)) })
        impl.disposables.add(GlobalRelay.noteUpdateRelay.subscribe { (it as? Note)?.let(MagazineNoteListPresenterImplInitClosure4(impl)) })
        impl.fetchNoteList(1)
    }

    override fun onDestroyView() {
        (presenter as MagazineNoteListPresenterImpl).disposables.clear()
        binding = null
        super.onDestroyView()
    }

    override fun onLoadMore() {
        val impl = presenter as MagazineNoteListPresenterImpl
        // Nothing is fetched once the presenter reports no next page.
        if (impl.hasNextPage) impl.fetchNoteList(impl.nextPage)
    }

    fun showError(error: Throwable?) {
        // Returns quietly when the view is already destroyed, for example on a late network error.
        val root = binding?.root ?: return
        SnackBarExecutor.show(root, MessageGenerator(requireContext()).describeError(error))
    }

    fun showLoginDialog(note: Note) {
        // Records the note as the register origin, with type ARTICLE and the note's key, for the
        // login suggestion sheet.
        val registerFrom = RegisterFrom().also { from ->
            from.type = RegisterFromType.ARTICLE
            from.key = note.key
        }
        LoginSuggestionBottomSheetDialogFragment.newInstance(registerFrom).show(parentFragmentManager, "LoginSuggestion")
    }

    companion object {
        private const val ARG_MAGAZINE = "magazine"
        private const val ARG_MENU_ID = "menu_id"
        private const val ARG_YEAR_MONTH = "year_month"
        private const val ARG_HASHTAG_ID = "hashtag_id"

        // A menu's notes, or (menuId -1) the notes of a month ("yyyyMMdd") or of a hashtag.
        fun newInstance(magazine: Magazine, menuId: Int, yearMonth: String? = null, hashtagId: Long = -1L): MagazineNoteListFragment =
            MagazineNoteListFragment().apply {
                // Unset filters are stored as their defaults, a null month and a -1 hashtag, and
                // onViewCreated reads them back that way.
                arguments = Bundle().apply {
                    putSerializable(ARG_MAGAZINE, magazine)
                    putInt(ARG_MENU_ID, menuId)
                    putString(ARG_YEAR_MONTH, yearMonth)
                    putLong(ARG_HASHTAG_ID, hashtagId)
                }
            }
    }
}
