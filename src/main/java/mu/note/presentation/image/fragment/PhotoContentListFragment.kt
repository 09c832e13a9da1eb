/*
 * Shows one photo category in a list with pull-to-refresh. The fragment creates the adapter and
 * refresh listener in onViewCreated and hands loading to the presenter, which fills the adapter
 * and the view model's flags; each resume reloads page 1.
 */
package mu.note.presentation.image.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.R
import mu.note.adapter.image.PhotoListAdapter
import mu.note.databinding.FragmentPhotoListBinding
import mu.note.presentation.image.PhotoCategory
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor

// One photo category's list, refreshed by pulling down.
class PhotoContentListFragment : Fragment() {

    /**
     * Non-null only while the view exists.
     */
    private var binding: FragmentPhotoListBinding? = null

    private val viewModel: PhotoContentListViewModel by lazy {
        ViewModelProvider(this).get(PhotoContentListViewModel::class.java)
    }

    /**
     * Created on first use with the category from the arguments, falling back to UPLOADED when
     * none is stored.
     */
    val presenter: PhotoContentListPresenterImpl by lazy {
        PhotoContentListPresenterImpl(this, viewModel,
            arguments?.getSerializable(ARG_CATEGORY) as PhotoCategory? ?: PhotoCategory.UPLOADED)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_photo_list, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // The adapter is set here, before onResume starts the first load, so the presenter finds
        // it.
        viewModel.adapter.value = PhotoListAdapter(presenter)
        // Pulling down reloads from page 1, which clears the list first.
        viewModel.refreshListener.value = SwipeRefreshLayout.OnRefreshListener { presenter.fetch(1) }
    }

    // Loaded each time it shows, so a photo saved or deleted in its detail shows so here.
    override fun onResume() {
        super.onResume()
        presenter.fetch(1)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Does nothing once the view is gone; otherwise it shows the described error in a snackbar.
     */
    fun showError(error: Throwable?) {
        val root = binding?.root ?: return
        SnackBarExecutor.show(root, MessageGenerator(requireContext()).describeError(error))
    }

    companion object {
        private const val ARG_CATEGORY = "category"

        fun newInstance(category: PhotoCategory): PhotoContentListFragment =
            PhotoContentListFragment().apply { arguments = Bundle().apply { putSerializable(ARG_CATEGORY, category) } }
    }
}
