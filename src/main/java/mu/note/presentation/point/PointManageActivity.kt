/*
 * Shows the user's point balance and its history, loaded page by page. The activity builds the
 * presenter, adapter and click listeners in onCreate, and fetches the balance summary on each
 * resume and pull to refresh. The endless-scroll builder calls onLoadMore, which the activity
 * forwards to presenter.loadMore. The presenter can open the breakdown sheet through
 * showBreakdown.
 */
package mu.note.presentation.point

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.R
import mu.note.adapter.point.PointHistoryAdapter
import mu.note.databinding.ActivityPointManageBinding
import mu.note.model.point.PointBalanceSummary
import mu.note.presentation.point.fragment.PointBreakdownBottomSheetDialogFragment
import mu.note.repository.PointsRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.EndlessScrollLoadingBuilder
import mu.note.util.MessageGenerator

/** The user's points: balance, its free and reserved parts, and the history a page at a time. */
class PointManageActivity : AppCompatActivity(), PointHistoryView, EndlessScrollLoadingBuilder.EndlessScrollLoadingListener {

    val binding: ActivityPointManageBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_point_manage)
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(PointManageViewModel::class.java)
    }

    private val presenter by lazy {
        PointManagePresenterImpl(this, viewModel, PointsRepositoryImpl(this), MessageGenerator(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Set before onResume triggers the first fetch.
        presenter.eventTracker = EventTracker(this)

        // This adapter is shared by the view model and the endless-scroll builder, so rows the
        // presenter adds appear in the scrolling list.
        val adapter = PointHistoryAdapter()
        viewModel.adapter.value = adapter
        // Each listener is bound to one index, 0 to 3, in the order retry, action button, upper
        // link, lower link.
        viewModel.retryClickListener.value = PointManageClickListener(presenter, 0)
        viewModel.actionButtonClickListener.value = PointManageClickListener(presenter, 1)
        viewModel.upperLinkClickListener.value = PointManageClickListener(presenter, 2)
        viewModel.lowerLinkClickListener.value = PointManageClickListener(presenter, 3)
        viewModel.refreshListener.value = SwipeRefreshLayout.OnRefreshListener { presenter.fetchPointBalanceSummary() }
        // Set before the endless-scroll builder is made over this list.
        binding.historyList.layoutManager = LinearLayoutManager(this)
        viewModel.scrollLoadingBuilder.value = EndlessScrollLoadingBuilder(binding.historyList, this, adapter, this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the summary is refetched each time the screen returns to the
        // front.
        presenter.fetchPointBalanceSummary()
    }

    override fun onLoadMore() = presenter.loadMore()

    fun showBreakdown(mode: PointBreakdownBottomSheetDialogFragment.ScreenMode, summary: PointBalanceSummary) {
        // The tag is the fragment's simple class name.
        PointBreakdownBottomSheetDialogFragment.newInstance(mode, summary)
            .show(supportFragmentManager, PointBreakdownBottomSheetDialogFragment::class.java.simpleName)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
