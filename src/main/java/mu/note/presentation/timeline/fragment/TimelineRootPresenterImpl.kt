/*
 * Presenter for the root fragment. init selects the starting page and publishes a tab listener
 * through the view model. Each tab selection then both persists the choice and pushes it to the
 * shared HomeViewModel.
 */
package mu.note.presentation.timeline.fragment

import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.datasource.UserLocalDataSourceImpl
import mu.note.datasource.setNeedsShowFollowOnlyOnTop
import mu.note.model.timeline.TimelineListMode
import mu.note.presentation.home.HomeViewModel
import mu.note.presentation.magazine.fragment.ClickActionListener

// The home tab's timeline: "All" and "Following" as two tabs; the one chosen is kept for the next start.
class TimelineRootPresenterImpl(
    val view: TimelineRootFragment,
    val viewModel: TimelineRootViewModel,
) {
    fun init(mode: TimelineListMode) {
        viewModel.buttonClick.value = ClickActionListener(this, 24)
        // The page is switched before the listener is published, so this initial switch does not
        // pass through onModeSelected.
        view.showMode(mode)
        viewModel.tabSelectedListener.value = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab position maps to a mode by enum order, which matches the pager's pages.
                onModeSelected(TimelineListMode.values()[tab.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        }
    }

    fun onModeSelected(mode: TimelineListMode) {
        val context = view.requireContext().applicationContext
        // The flag is written on the IO dispatcher; the HomeViewModel update below happens at once
        // and does not wait for the write.
        CoroutineScope(Dispatchers.IO).launch {
            UserLocalDataSourceImpl.getInstance(context).setNeedsShowFollowOnlyOnTop(mode == TimelineListMode.FOLLOW_ONLY)
        }
        ViewModelProvider(view.requireActivity()).get(HomeViewModel::class.java).timelineListMode.value = mode
    }
}
