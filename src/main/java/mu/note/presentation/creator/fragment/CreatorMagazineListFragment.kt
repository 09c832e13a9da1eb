/*
 * Shows a creator's magazines in a list that loads page by page from the network. The first page
 * loads on open, on pull-to-refresh and on retry, and later pages load when scrolling nears the
 * end. The fragment fills a view model that the layout binds to: the adapter, the refreshing,
 * empty and error flags, and the two listeners. page and hasMore record how far loading has got,
 * and load() changes them only after a page arrives.
 */
package mu.note.presentation.creator.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.databinding.FragmentCreatorMagazineListBinding
import mu.note.model.creator.User
import mu.note.net.NoteClient
import mu.note.recyclerview.CreatorMagazineAdapter
import mu.note.recyclerview.CreatorMagazineItemBinder
import mu.note.util.EndlessScrollLoadingBuilder

// A creator's Magazines tab, a page at a time.
class CreatorMagazineListFragment : Fragment(), EndlessScrollLoadingBuilder.EndlessScrollLoadingListener {

    private val viewModel by lazy { ViewModelProvider(this).get(CreatorMagazineListViewModel::class.java) }

    /**
     * Number of the last page that loaded; it stays 0 until the first response arrives.
     */
    private var page = 0
    /**
     * Starts false, so onLoadMore does nothing until a response says more pages exist.
     */
    private var hasMore = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentCreatorMagazineListBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_creator_magazine_list, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        // Without a User argument no adapter is set, so the list stays empty and load() returns at
        // once because viewModel.adapter is null.
        val user = arguments?.getSerializable("User") as? User ?: return binding.root
        val adapter = CreatorMagazineAdapter(user, CreatorMagazineItemBinder())
        viewModel.adapter.value = adapter
        viewModel.refreshListener.value = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener { load(1) }
        viewModel.retryClickListener.value = View.OnClickListener { load(1) }
        // Passing this as the listener makes scrolling near the end of the list call onLoadMore.
        EndlessScrollLoadingBuilder(binding.recyclerView, viewLifecycleOwner, adapter, this)
        load(1)
        return binding.root
    }

    override fun onLoadMore() {
        // For example, after page 2 loads with isLastPage false, this asks for page 3.
        if (hasMore) load(page + 1)
    }

    private fun load(requestPage: Int) {
        val adapter = viewModel.adapter.value ?: return
        val urlName = adapter.user.urlName
        // Only page 1 shows the refresh spinner; later pages load without it.
        viewModel.isRefreshing.value = requestPage == 1
        lifecycleScope.launch {
            try {
                val response = NoteClient.builder(requireContext()).fetchCreatorMagazineList(urlName, requestPage).data
                val magazines = response?.contentList.orEmpty()
                // Page 1 replaces the list instead of appending to it. The list is cleared only
                // after the response arrives, so the old items stay visible while it loads.
                if (requestPage == 1) adapter.clear()
                adapter.addAll(magazines)
                page = requestPage
                // A missing response or a null isLastPage counts as no more pages.
                hasMore = response?.isLastPage == false
                viewModel.isEmpty.value = adapter.items.isEmpty()
                viewModel.isLoadingError.value = false
            } catch (e: Throwable) {
                // The error view shows only when nothing is listed. page and hasMore keep their
                // old values, so the next scroll asks for the same page again.
                viewModel.isLoadingError.value = adapter.items.isEmpty()
            }
            // Runs after both success and failure, so the spinner always stops.
            viewModel.isRefreshing.value = false
        }
    }
}
