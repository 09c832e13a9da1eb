/*
 * Shows closed contests. The fragment binds ClosedContestListViewModel to its layout and has
 * ClosedContestListPresenterImpl fill it once the view exists. The presenter calls back showError
 * for failed loads and showHashTagArticles to open a tag's articles.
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
import mu.note.databinding.FragmentClosedContestListBinding
import mu.note.presentation.hashTag.HashTagArticleListActivity
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor

class ClosedContestListFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the !! reads rely on that window.
     */
    private var binding: FragmentClosedContestListBinding? = null

    val viewModel by lazy { ViewModelProvider(this).get(ClosedContestListViewModel::class.java) }

    /**
     * Lazy, so requireContext runs at first use in onViewCreated while the fragment is attached.
     * If the view is recreated, the same presenter is reused and init runs again.
     */
    val presenter by lazy { ClosedContestListPresenterImpl(this, viewModel, requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_closed_contest_list, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.mViewModel = viewModel
        binding!!.lifecycleOwner = viewLifecycleOwner
        presenter.init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun showError(e: Throwable) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        MessageGenerator(requireContext()).describeError(e)?.let {
            // Nothing is shown when describeError returns null or the view is already gone.
            SnackBarExecutor.show(binding?.root ?: return, it)
        }
    }

    fun showHashTagArticles(name: String) {
        startActivity(HashTagArticleListActivity.createIntent(requireContext(), name, null))
    }
}
