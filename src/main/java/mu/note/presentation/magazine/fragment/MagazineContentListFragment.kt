/*
 * Shows one tab of magazines as a paged list through MagazineContentListPresenterImpl and a
 * ViewModel the layout binds to. onViewCreated sets up the presenter, creates the adapter and
 * scroll-paging builder, wires pull-to-refresh and retry, and loads page 1. The presenter's page
 * callback then fills the adapter through the ViewModel. Scrolling near the end reaches
 * onLoadMore, which asks for the presenter's currentPage. A magazine change sent through
 * GlobalRelay reloads page 1 while the view exists.
 */
package mu.note.presentation.magazine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.disposables.Disposable
import mu.note.R
import mu.note.adapter.magazine.MagazineListAdapter
import mu.note.databinding.FragmentMagazineListBinding
import mu.note.model.magazine.MagazineMenuType
import mu.note.notification.GlobalRelay
import mu.note.repository.MagazinesRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.tracking.Referrer
import mu.note.util.EndlessScrollLoadingBuilder
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor

// One tab of the magazine list: the user's own, followed, editable or readable magazines.
class MagazineContentListFragment : Fragment(), MagazineContentListView, EndlessScrollLoadingBuilder.EndlessScrollLoadingListener {

    /**
     * Set only between onCreateView and onDestroyView; binding throws outside that window, so late
     * callbacks read _binding instead.
     */
    private var _binding: FragmentMagazineListBinding? = null
    val binding: FragmentMagazineListBinding get() = _binding!!

    private val viewModel: MagazineContentListViewModel by lazy {
        ViewModelProvider(this).get(MagazineContentListViewModel::class.java)
    }

    /**
     * Created once per fragment and kept across view recreations, so onViewCreated sets its fields
     * again on each new view.
     */
    val presenter: MagazineContentListPresenter by lazy {
        MagazineContentListPresenterImpl(this, viewModel, MagazinesRepositoryImpl(requireContext()))
    }

    lateinit var builder: EndlessScrollLoadingBuilder

    private var magazineChanged: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_magazine_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mViewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        val impl = presenter as MagazineContentListPresenterImpl
        impl.eventTracker = EventTracker(requireContext())
        impl.trackingSource = launchSource()
        // The tab arrives as the enum ordinal from newInstance; a missing argument gives 0, the
        // first type, and reordering MagazineMenuType changes which tab a restored fragment shows.
        impl.mType = MagazineMenuType.values()[arguments?.getInt(ARG_TYPE) ?: 0]
        val adapter = MagazineListAdapter(impl)
        // Set before the first load, since the page callback adds rows through viewModel.adapter
        // and drops them while it is unset.
        viewModel.adapter.value = adapter
        binding.recyclerView.adapter = adapter
        builder = EndlessScrollLoadingBuilder(binding.recyclerView, viewLifecycleOwner, adapter, this)
        viewModel.refreshListener.value = SwipeRefreshLayout.OnRefreshListener { impl.startRefresh(1) }
        viewModel.retryClickListener.value = View.OnClickListener { impl.startRefresh(1) }
        impl.startRefresh(1)
        // A magazine edited or made elsewhere shows as it now is.
        magazineChanged = GlobalRelay.magazineChanged.subscribe { impl.startRefresh(1) }
    }

    override fun onDestroyView() {
        // Stops relay-driven reloads once the view is gone.
        magazineChanged?.dispose()
        _binding = null
        super.onDestroyView()
    }

    override fun onLoadMore() {
        val impl = presenter as MagazineContentListPresenterImpl
        // currentPage is 0 after the last page and at least 2 while more remain; e.g. after page 1
        // with no nextPage it is 2, so page 2 is fetched.
        if (impl.currentPage > 1) impl.startRefresh(impl.currentPage)
    }

    fun launchSource(): String = Referrer.create(requireActivity())

    fun showError(error: Throwable?) {
        val root = _binding?.root ?: return
        SnackBarExecutor.show(root, MessageGenerator(requireContext()).describeError(error))
    }

    companion object {
        private const val ARG_TYPE = "type"

        fun newInstance(type: MagazineMenuType): MagazineContentListFragment =
            MagazineContentListFragment().apply { arguments = Bundle().apply { putInt(ARG_TYPE, type.ordinal) } }
    }
}
