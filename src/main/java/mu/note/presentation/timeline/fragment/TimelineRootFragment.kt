/*
 * Hosts a ViewPager2 with one page per TimelineListMode and tabs that mirror them, then selects
 * the page named by the fragment's argument. The enum's order sets the page order and the tab
 * order, and showMode maps a mode to its page by ordinal, so reordering the enum changes all three
 * together.
 */
package mu.note.presentation.timeline.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import mu.note.R
import mu.note.databinding.FragmentTimelineRootBinding
import mu.note.model.timeline.TimelineListMode

class TimelineRootFragment : Fragment() {
    private var binding: FragmentTimelineRootBinding? = null

    val viewModel by lazy { ViewModelProvider(this).get(TimelineRootViewModel::class.java) }

    val presenter by lazy { TimelineRootPresenterImpl(this, viewModel) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_timeline_root, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Pages belong to this fragment and are created on demand; their state is restored by the
        // adapter.
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = TimelineListMode.values().size

            // Because this when is exhaustive, a new mode fails to compile until it gets a page
            // and a tab label.
            override fun createFragment(position: Int): Fragment = when (TimelineListMode.values()[position]) {
                TimelineListMode.ALL -> AllTimelineFragment()
                TimelineListMode.FOLLOW_ONLY -> FollowTimelineFragment()
            }
        }
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.setText(
                when (TimelineListMode.values()[position]) {
                    TimelineListMode.ALL -> R.string.timeline_list_mode_all
                    TimelineListMode.FOLLOW_ONLY -> R.string.timeline_list_mode_follow_only
                }
            )
        }.attach()
        // A missing argument falls back to ALL; a stored name that is no longer an enum constant
        // makes valueOf throw.
        val mode = arguments?.getString(ARG_MODE)?.let { TimelineListMode.valueOf(it) } ?: TimelineListMode.ALL
        presenter.init(mode)
    }

    fun showMode(mode: TimelineListMode) {
        // Passing false jumps without a scroll animation; while binding is null the call does
        // nothing.
        binding?.pager?.setCurrentItem(mode.ordinal, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val ARG_MODE = "ARG_MODE"

        fun newInstance(mode: TimelineListMode): TimelineRootFragment {
            return TimelineRootFragment().apply {
                // Stored by name so that valueOf in onViewCreated can read it back after
                // recreation.
                arguments = Bundle().apply { putString(ARG_MODE, mode.name) }
            }
        }
    }
}
