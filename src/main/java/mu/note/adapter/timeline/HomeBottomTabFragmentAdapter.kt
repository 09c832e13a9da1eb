/*
 * Supplies the pages behind the home screen's bottom tabs, one fragment per HomeTabMenu entry, for
 * a ViewPager2 tied to the home activity's fragment manager and lifecycle. Only the home tab
 * depends on tabType: a logged-in user gets the timeline in all or follow-only mode, and any other
 * type gets the top article screen. The note creation tab gets a blank fragment.
 */
package mu.note.adapter.timeline

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import mu.note.model.timeline.HomeTabMenu
import mu.note.model.timeline.TimelineListMode
import mu.note.presentation.discovery.fragment.DiscoveryFragment
import mu.note.presentation.home.HomeActivity
import mu.note.presentation.notification.fragment.NotificationRootFragment
import mu.note.presentation.setting.fragment.AccountSettingFragment
import mu.note.presentation.timeline.fragment.TimelineRootFragment
import mu.note.presentation.timeline.fragment.TopArticleFragment

class HomeBottomTabFragmentAdapter(activity: HomeActivity, val tabType: HomeTabType) :
    FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // HomeTabMenu.create turns the page position into a menu entry; the when has no else, so
        // its branches cover every entry.
        return when (HomeTabMenu.create(position)) {
            HomeTabMenu.HOME -> {
                when (tabType) {
                    HomeTabType.TIMELINE_ALL -> {
                        TimelineRootFragment.newInstance(TimelineListMode.ALL)
                    }
                    HomeTabType.TIMELINE_FOLLOW_ONLY -> {
                        TimelineRootFragment.newInstance(TimelineListMode.FOLLOW_ONLY)
                    }
                    else -> {
                        // ゲストユーザ用
                        TopArticleFragment()
                    }
                }
            }
            HomeTabMenu.NOTE_CREATION -> {
                // 空のプレースホルダー
                Fragment()
            }
            HomeTabMenu.NOTIFICATION -> {
                NotificationRootFragment()
            }
            HomeTabMenu.DISCOVERY -> {
                DiscoveryFragment()
            }
            HomeTabMenu.ACCOUNT -> {
                AccountSettingFragment()
            }
        }
    }

    override fun getItemCount(): Int {
        return HomeTabMenu.values().size
    }
}
