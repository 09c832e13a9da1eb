/*
 * Shows open contests. The fragment binds OpenedContestListViewModel to its layout and lets
 * OpenedContestListPresenterImpl fill it once the view is created. Through refreshController it
 * writes to the activity's ContestListViewModel, the instance ContestListActivity binds, which is
 * how this page reaches shared pager state.
 */
package mu.note.presentation.contest.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.databinding.FragmentOpenedContestListBinding
import mu.note.presentation.contest.ContestListViewModel
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor

class OpenedContestListFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! reads hold only while the view
     * exists.
     */
    private var binding: FragmentOpenedContestListBinding? = null

    val viewModel by lazy { ViewModelProvider(this).get(OpenedContestListViewModel::class.java) }

    val presenter by lazy { OpenedContestListPresenterImpl(this, viewModel, requireContext()) }

    // The contest pager's swiping (ContestListViewModel.handled), held off while a theme list is dragged.
    val refreshController by lazy { RefreshController(ViewModelProvider(requireActivity()).get(ContestListViewModel::class.java)) }

    /**
     * Wraps the shared view model, not the pager, so everything observing handled on that instance
     * sees the value it sets.
     */
    class RefreshController(private val pagerViewModel: ContestListViewModel) {
        fun setRefreshEnabled(enabled: Boolean) {
            pagerViewModel.handled.value = enabled
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_opened_contest_list, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.viewModel = viewModel
        binding!!.lifecycleOwner = viewLifecycleOwner
        presenter.init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun showError(e: Throwable) {
        // Errors that arrive below STARTED are dropped, as are those describeError gives no text
        // for and those that come after the view is gone.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        MessageGenerator(requireContext()).describeError(e)?.let {
            SnackBarExecutor.show(binding?.root ?: return, it)
        }
    }
}
