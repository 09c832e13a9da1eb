/*
 * Lists the notes for the keyword held in the activity's HashTagArticleListViewModel, in a
 * RecyclerView fed by HashTagArticleListAdapter, with endless scrolling, swipe refresh and retry.
 * The fragment only builds views and wiring. HashTagArticleContentPresenterImpl does the fetching
 * and also serves as the adapter's callback; it is built lazily from this fragment's view model,
 * the activity-scoped list and search view models, and two repositories. onViewCreated keeps an
 * order: bind view models, give the presenter its tracker, read search mode, build the adapter and
 * scroll loader, then request page 1.
 */
package mu.note.presentation.hashTag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.components.DispatchingCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.adapter.HashTagArticleListAdapter
import mu.note.databinding.FragmentHashtagArticleContentBinding
import mu.note.model.login.RegisterFrom
import mu.note.model.login.RegisterFromType
import mu.note.model.mailConfirming.MailConfirmingType
import mu.note.model.search.SortType
import mu.note.presentation.bottomSheet.fragment.LoginSuggestionBottomSheetDialogFragment
import mu.note.presentation.hashTag.HashTagArticleListActivity
import mu.note.presentation.hashTag.HashTagArticleListViewModel
import mu.note.presentation.search.SearchItemViewModel
import mu.note.repository.HashtagsRepositoryImpl
import mu.note.repository.NotesRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.tracking.Referrer
import mu.note.util.EndlessScrollLoadingBuilder
import mu.note.util.MailConfirmingExecutor
import mu.note.util.MessageGenerator

// The notes of a hashtag (or, in search mode, of a searched word), with its contests above them.
class HashTagArticleContentFragment : HashTagArticleContentView(), EndlessScrollLoadingBuilder.EndlessScrollLoadingListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so any code that can run without a view
     * must check it for null.
     */
    override var binding: FragmentHashtagArticleContentBinding? = null

    override val messageGenerator = MutableLiveData<MessageGenerator>()

    private val viewModel: HashTagArticleContentViewModel by lazy {
        ViewModelProvider(this).get(HashTagArticleContentViewModel::class.java)
    }

    /**
     * The lambda calls requireContext and requireActivity, so the first read of presenter must
     * come once the fragment is attached.
     */
    val presenterLazy: Lazy<HashTagArticleContentPresenter> = lazy {
        val context = requireContext()
        HashTagArticleContentPresenterImpl(
            this, viewModel,
            ViewModelProvider(requireActivity()).get(HashTagArticleListViewModel::class.java),
            ViewModelProvider(requireActivity()).get(SearchItemViewModel::class.java),
            NotesRepositoryImpl(context), HashtagsRepositoryImpl(context)
        )
    }

    val presenter: HashTagArticleContentPresenter by presenterLazy

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hashtag_article_content, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.mHashTagArticleContentViewModel = viewModel
        binding.mSearchItemViewModel = ViewModelProvider(requireActivity()).get(SearchItemViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        messageGenerator.value = MessageGenerator(requireContext())

        // The cast holds because presenterLazy only ever builds the Impl. eventTracker is set
        // here, before the first fetch below.
        val impl = presenter as HashTagArticleContentPresenterImpl
        impl.eventTracker = EventTracker(requireContext())
        // With no arguments or no flag this is false, which is hashtag mode. The adapter receives
        // the negation of it.
        viewModel.isSearchMode = arguments?.getBoolean(ARG_SEARCH_MODE) ?: false
        // The sort type comes from the host activity's intent. When the extra is missing or
        // SortType.find returns null, SortType.default() is used.
        val adapter = HashTagArticleListAdapter(!viewModel.isSearchMode, Referrer.create(requireActivity()), SortType.find(requireActivity().intent.getStringExtra(HashTagArticleListActivity.EXTRA_SORT_BY)) ?: SortType.default(), impl)
        viewModel.adapter.value = adapter
        binding.hashtagRecyclerView.adapter = adapter
        // The loader calls back onLoadMore on this fragment, which asks the presenter for the next
        // page.
        viewModel.endlessScrollBuilder.value = EndlessScrollLoadingBuilder(binding.hashtagRecyclerView, viewLifecycleOwner, adapter, this)
        // Swipe refresh and retry both restart from page 1, just like the first load.
        viewModel.refreshListener.value = SwipeRefreshLayout.OnRefreshListener { impl.fetchArticleList(1) }
        viewModel.retryListener.value = View.OnClickListener { impl.fetchArticleList(1) }
        // Bound to viewLifecycleOwner, so the listener goes away with the view.
        parentFragmentManager.setFragmentResultListener("REQUEST_KEY_OPEN_GUEST_SIGNUP_SUGGESTION", viewLifecycleOwner, DispatchingCallback(this, 26))

        // The hashtag is fetched in a new main-thread scope alongside the page-1 fetch below. When
        // the tag arrives, the adapter takes it and redraws its headers.
        CoroutineScope(Dispatchers.Main).launch(block = HashTagArticleContentPresenterImplFetchHashTagClosure(impl) { tag ->
            adapter.hashTag = tag
            adapter.refreshHeaders()
        })
        impl.fetchArticleList(1)
    }

    override fun onDestroyView() {
        // Dropped before super so the destroyed view is no longer held.
        binding = null
        super.onDestroyView()
    }

    override fun onLoadMore() {
        (presenter as HashTagArticleContentPresenterImpl).loadMore()
    }

    /**
     * The bottom sheet receives a RegisterFrom carrying the type and the optional note key.
     */
    override fun showLoginSuggestion(type: RegisterFromType, noteKey: String?) {
        val from = RegisterFrom().also {
            it.type = type
            it.key = noteKey
        }
        LoginSuggestionBottomSheetDialogFragment.newInstance(from).show(parentFragmentManager, "LoginSuggestion")
    }

    override fun showMailConfirming() {
        MailConfirmingExecutor.execute(requireActivity(), parentFragmentManager, MailConfirmingType.Request)
    }

    companion object {
        private const val ARG_SEARCH_MODE = "search_mode"

        /**
         * The search-mode flag travels in the arguments, so it survives recreation of the
         * fragment.
         */
        fun newInstance(searchMode: Boolean): HashTagArticleContentFragment =
            HashTagArticleContentFragment().apply { arguments = Bundle().apply { putBoolean(ARG_SEARCH_MODE, searchMode) } }
    }
}
