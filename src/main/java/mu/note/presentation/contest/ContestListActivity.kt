/*
 * Hosts the contest lists in a ViewPager2 with a tab strip, one page per ContestListCategory
 * entry. The activity-scoped ContestListViewModel goes to the layout binding. It is the same
 * instance the page fragments get through requireActivity.
 */
package mu.note.presentation.contest

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.components.DispatchingCallback
import mu.note.R
import mu.note.databinding.ActivityContestListBinding
import mu.note.model.contest.ContestListCategory
import mu.note.presentation.contest.fragment.ClosedContestListFragment
import mu.note.presentation.contest.fragment.OpenedContestListFragment

// Contests: the open ones and the closed ones, one tab each.
class ContestListActivity : AppCompatActivity() {
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityContestListBinding>(this, R.layout.activity_contest_list)
    }

    private val viewModel by lazy { ViewModelProvider(this).get(ContestListViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mViewModel = viewModel
        binding.lifecycleOwner = this
        setSupportActionBar(binding.includeToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // The page count follows ContestListCategory entries, but createFragment maps only
            // position 0 to open contests; with three entries, pages 1 and 2 would both be closed
            // lists.
            override fun getItemCount(): Int = ContestListCategory.entries.size

            override fun createFragment(position: Int): Fragment =
                if (position == 0) OpenedContestListFragment() else ClosedContestListFragment()
        }
        // attach must come after the pager's adapter is set, because the mediator builds its tabs
        // from that adapter.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, DispatchingCallback(this, 16)).attach()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
