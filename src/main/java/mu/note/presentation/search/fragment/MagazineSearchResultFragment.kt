/*
 * Inflates the magazine results layout and binds it to a view model and presenter scoped to this
 * fragment. It fills the view model with the list adapter and with the refresh and reload
 * listeners that the layout calls. It takes the activity's SearchItemViewModel and passes each new
 * keyword to the presenter for as long as the view lives. The binding exists only between
 * onCreateView and onDestroyView.
 */
package mu.note.presentation.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.R
import mu.note.adapter.search.MagazineSearchResultListAdapter
import mu.note.databinding.FragmentMagazineSearchResultBinding
import mu.note.model.creator.User
import mu.note.presentation.login.LoginStateObserver
import mu.note.presentation.magazine.fragment.ClickActionListener
import mu.note.presentation.search.SearchItemViewModel
import mu.note.recyclerview.CreatorMagazineItemBinder
import mu.note.service.AccountService

// The search screen's magazine tab: searches again whenever the searched word changes.
class MagazineSearchResultFragment : Fragment() {

    /**
     * Null outside the view's lifetime; onDestroyView clears it so the fragment does not keep the
     * old view tree.
     */
    private var binding: FragmentMagazineSearchResultBinding? = null

    private val viewModel: MagazineSearchResultViewModel by lazy {
        ViewModelProvider(this).get(MagazineSearchResultViewModel::class.java)
    }

    val presenter: MagazineSearchResultPresenterImpl by lazy { MagazineSearchResultPresenterImpl(this, viewModel) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_magazine_search_result, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Uses an empty User() when there is no current user.
        val adapter = MagazineSearchResultListAdapter(CreatorMagazineItemBinder(), AccountService.getCurrentUser() ?: User())
        // The same adapter goes into the view model, where the presenter reads it, and onto the
        // list.
        viewModel.adapter.value = adapter
        binding.recyclerView.adapter = adapter
        // Pull to refresh reloads from page 1, which also drops the saved cursor.
        viewModel.swipeRefreshListener.value = SwipeRefreshLayout.OnRefreshListener { presenter.fetch(1) }
        viewModel.reloadClickListener.value = ClickActionListener(presenter, 14)
        // Taken from the activity, not from this fragment, so it is the instance that
        // SearchActivity.search writes.
        val shared = ViewModelProvider(requireActivity()).get(SearchItemViewModel::class.java)
        // Bound to viewLifecycleOwner so the observer ends with the view, not with the fragment.
        shared.keyword.observe(viewLifecycleOwner) { presenter.keyword = it }
        shared.keyword.observe(viewLifecycleOwner, LoginStateObserver(presenter, 3))
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
