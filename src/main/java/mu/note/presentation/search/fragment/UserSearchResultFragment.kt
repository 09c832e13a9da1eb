/*
 * Inflates the creator results layout and binds it to a view model and presenter scoped to this
 * fragment. It gives the presenter an event tracker, and gives it the list adapter through the
 * view model. It reads the keyword from the activity's SearchItemViewModel for as long as the view
 * lives. Request errors are shown as a snack bar.
 */
package mu.note.presentation.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.adapter.search.UserSearchResultListAdapter
import mu.note.databinding.FragmentUserSearchResultBinding
import mu.note.presentation.login.LoginStateObserver
import mu.note.presentation.search.SearchItemViewModel
import mu.note.service.AccountService
import mu.note.tracking.EventTracker
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor

// The search screen's creator tab: searches again whenever the searched word changes.
class UserSearchResultFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView.
     */
    private var binding: FragmentUserSearchResultBinding? = null

    private val viewModel: UserSearchResultViewModel by lazy {
        ViewModelProvider(this).get(UserSearchResultViewModel::class.java)
    }

    val presenter: UserSearchResultPresenterImpl by lazy { UserSearchResultPresenterImpl(this, viewModel) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_search_result, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.mViewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        presenter.eventTracker = EventTracker(requireContext())
        // Passes the current user as it is, which may be null when there is no current user.
        val adapter = UserSearchResultListAdapter(AccountService.getCurrentUser())
        viewModel.adapter.value = adapter
        binding.list.adapter = adapter
        // The spinner is turned off right away, while the request started by fetch(1) may still be
        // running in its coroutine.
        binding.refreshLayout.setOnRefreshListener {
            presenter.fetch(1)
            binding.refreshLayout.isRefreshing = false
        }
        val shared = ViewModelProvider(requireActivity()).get(SearchItemViewModel::class.java)
        // Bound to viewLifecycleOwner so the observer ends with the view; it only stores the word
        // in the presenter.
        shared.keyword.observe(viewLifecycleOwner) { presenter.keyword = it }
        shared.keyword.observe(viewLifecycleOwner, LoginStateObserver(presenter, 5))
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Does nothing once the view is gone, so errors that arrive after onDestroyView are dropped.
     */
    fun showError(error: Throwable?) {
        val root = binding?.root ?: return
        SnackBarExecutor.show(root, MessageGenerator(requireContext()).describeError(error))
    }
}
