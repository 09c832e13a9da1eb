/*
 * Runs the search screen from a data-bound layout with a tab pager, plus a separate input row that
 * becomes the action bar's custom view, both bound to view models scoped to this activity.
 * onCreate puts the adapters, listeners and a text observer into those view models, reads the
 * user, sort and word extras, and fetches the history. search() writes a word into the input row
 * and into the shared SearchItemViewModel, which the result fragments read from this same
 * activity, then swaps the history for the results. clearSearchInput() swaps them back.
 */
package mu.note.presentation.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import mu.note.R
import mu.note.presentation.magazine.fragment.ClickActionListener
import mu.note.adapter.search.SearchHistoryListAdapter
import mu.note.adapter.search.SearchTypeAheadListAdapter
import mu.note.databinding.ActivitySearchBinding
import mu.note.databinding.RowSearchInputBinding
import mu.note.model.creator.User
import mu.note.model.search.SortType
import mu.note.presentation.search.fragment.MagazineSearchResultFragment
import mu.note.presentation.search.fragment.NoteSearchResultFragment
import mu.note.presentation.search.fragment.UserSearchResultFragment
import mu.note.presentation.editor.publish.EditorActionListener
import mu.note.repository.SearchHistoriesRepositoryImpl
import mu.note.repository.SearchesRepositoryImpl
import mu.note.tracking.EventTracker

// Search: the input row in the action bar, history and type-ahead while typing, results in note/user/magazine tabs.
class SearchActivity : AppCompatActivity(), SearchView {

    /**
     * The first access calls setContentView, so touching it in onCreate right after super.onCreate
     * is what puts the layout on screen.
     */
    val binding: ActivitySearchBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_search)
    }

    /**
     * Inflated with no parent because onCreate hands it to the action bar as its custom view
     * instead of adding it to the layout.
     */
    private val inputBinding: RowSearchInputBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.row_search_input, null, false)
    }

    val viewModel: SearchViewModel by lazy { ViewModelProvider(this).get(SearchViewModel::class.java) }

    private val inputRowViewModel: SearchInputRowViewModel by lazy {
        ViewModelProvider(this).get(SearchInputRowViewModel::class.java)
    }

    /**
     * Scoped to this activity, so the result fragments get this same instance through
     * ViewModelProvider(requireActivity()) and see what search() writes here.
     */
    private val itemViewModel: SearchItemViewModel by lazy {
        ViewModelProvider(this).get(SearchItemViewModel::class.java)
    }

    /**
     * Built on first use with this activity as its SearchView, so the presenter can call back into
     * the screen through that interface.
     */
    val presenter: SearchPresenterImpl by lazy {
        SearchPresenterImpl(this, viewModel, inputRowViewModel, SearchesRepositoryImpl(this), SearchHistoriesRepositoryImpl(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mViewModel = viewModel
        binding.lifecycleOwner = this
        inputBinding.mViewModel = inputRowViewModel
        inputBinding.lifecycleOwner = this
        supportActionBar?.setDisplayShowCustomEnabled(true)
        // The custom view is only drawn once display of custom views is enabled on the line
        // before; both lines do nothing when there is no support action bar.
        supportActionBar?.customView = inputBinding.root

        presenter.eventTracker = EventTracker(this)
        viewModel.selectedItem.value = inputRowViewModel
        viewModel.historyAdapter.value = SearchHistoryListAdapter(presenter)
        viewModel.firstTypeAheadAdapter.value = SearchTypeAheadListAdapter(SearchTypeAheadListAdapter.Mode.CREATOR, presenter)
        viewModel.secondTypeAheadAdapter.value = SearchTypeAheadListAdapter(SearchTypeAheadListAdapter.Mode.HASH_TAG, presenter)
        viewModel.historyContainerVisible.value = true
        // Null when the intent has no user, because the cast is to a nullable type.
        inputRowViewModel.user.value = intent.getSerializableExtra(EXTRA_USER) as User?
        inputRowViewModel.editorActionListener.value = EditorActionListener(presenter, 2)
        inputRowViewModel.clickListener.value = ClickActionListener(presenter, 13)
        // The words typed (not the one a search puts in) bring type-ahead, an emptied input the history.
        inputRowViewModel.searchText.observe(this) { text ->
            if (!presenter.searching && text != itemViewModel.keyword.value) presenter.fetchTypeAhead(text.orEmpty())
        }
        // May be null; NoteSearchResultPresenterImpl.init then uses SortType.default().
        itemViewModel.sort.value = intent.getSerializableExtra(EXTRA_SORT_TYPE) as SortType?

        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // Must match the size of TAB_TITLES, because the mediator below reads
            // TAB_TITLES[position] for every position counted here.
            override fun getItemCount(): Int = 3

            // Any position past 1 gets the magazine tab, so positions 0, 1 and 2 map to note, user
            // and magazine, in the same order as TAB_TITLES.
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> NoteSearchResultFragment()
                1 -> UserSearchResultFragment()
                else -> MagazineSearchResultFragment()
            }
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(TAB_TITLES[position])
        }.attach()

        presenter.fetchSearchHistory()
        // Opened with a word, as createIntent puts it, the screen searches it at once; without one
        // it stays on the history.
        intent.getStringExtra(EXTRA_WORD)?.let { search(it) }
    }

    // Shows the results of the word in every tab.
    fun search(word: String) {
        // Set before the text changes so the searchText observer in onCreate does not request
        // type-ahead for the word this search puts in.
        presenter.searching = true
        inputRowViewModel.searchText.value = word
        // Pushes the new text into the bound edit text now instead of on the next frame.
        inputBinding.executePendingBindings()
        // Called for blank words too, before the early return below.
        presenter.onSearchRequestCaught(word)
        // An empty word searches nothing: the history stays
        if (word.isBlank()) return
        // keyword is what the result fragments observe, and here it holds the word just written
        // into the input: searching "cat" sets keyword, queryWord and searchWord all to "cat".
        itemViewModel.keyword.value = inputRowViewModel.searchText.value
        itemViewModel.queryWord.value = word
        itemViewModel.searchWord.value = word
        viewModel.resultLayoutVisible.value = true
        viewModel.historyContainerVisible.value = false
    }

    /**
     * Emptying the text goes through the searchText observer, which asks for type-ahead for ""
     * unless presenter.searching is set.
     */
    fun clearSearchInput() {
        inputRowViewModel.searchText.value = ""
        inputRowViewModel.user.value = null
        viewModel.resultLayoutVisible.value = false
        viewModel.historyContainerVisible.value = true
    }

    /**
     * Uses the window token of the input row's edit text, which lives in the action bar's custom
     * view.
     */
    override fun hideSoftInput() {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(inputBinding.searchEditText.windowToken, 0)
    }

    companion object {
        private const val EXTRA_USER = "user"
        private const val EXTRA_WORD = "word"
        private const val EXTRA_SORT_TYPE = "sortType"
        private val TAB_TITLES = intArrayOf(R.string.search_tab_note, R.string.search_tab_user, R.string.search_tab_magazine)

        /**
         * user, word and sortType may each be null: a null word means onCreate starts no search,
         * and a null sortType leaves the default sort.
         */
        fun createIntent(context: Context, user: User?, word: String?, sortType: SortType? = null): Intent =
            Intent(context, SearchActivity::class.java)
                .putExtra(EXTRA_USER, user)
                .putExtra(EXTRA_WORD, word)
                .putExtra(EXTRA_SORT_TYPE, sortType)
    }
}
