/*
 * Maps action codes on all-timeline controls to presenter calls and side effects: 0 closes the OS
 * support announcement, 1 logs and relays a trend message close, 2 opens the trend message URL and
 * logs the click, 3 opens the contest list, 4 shows a more menu, and any other code reverts the
 * recommended creator section. Every branch except 4 casts the adapter callback to
 * AllTimelinePresenterImpl, so that cast must hold for those codes.
 */
package mu.note.adapter.timeline

import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import com.cookpad.puree.Puree
import mu.note.R
import mu.note.notification.GlobalRelay
import mu.note.presentation.contest.ContestListActivity
import mu.note.presentation.timeline.fragment.AllTimelineFragment
import mu.note.presentation.timeline.fragment.AllTimelinePresenterImpl
import mu.note.service.TimelinePluggedContentService
import mu.note.tracking.ActionLogKind
import mu.note.tracking.ActionLogRecordContents
import mu.note.tracking.PureeActionLogRecord

class TimelineActionClickListener(private val adapter: AllTimelineAdapter, private val action: Int) :
    View.OnClickListener {


    override fun onClick(v: View) {
        when (action) {
            0 -> {
                (adapter.callback as AllTimelinePresenterImpl).onOSSupportAnnouncementCloseClicked()
            }
            // The cast's result is unused, but it still throws for another callback type before
            // the close is logged or relayed.
            1 -> {
                (adapter.callback as AllTimelinePresenterImpl).let { _ ->
                    Puree.send(
                        PureeActionLogRecord.create(
                            ActionLogKind.TREND_MESSAGE_LINK_CLOSE,
                            ActionLogRecordContents.TrendMessageContents(
                                TimelinePluggedContentService.getTrendMessage(),
                                TimelinePluggedContentService.getTrendMessageUrl(),
                                TimelinePluggedContentService.getTrendMessageLinkText(),
                            ),
                        ),
                    )
                }

                // Uses the same relay and Empty value as the close kind of
                // FollowTimelineClickListener.
                GlobalRelay.trendMessageCloseRelay.accept(GlobalRelay.Empty())
            }
            // The fragment opens the URL before the click is logged; the log reads the message,
            // URL and link text from the service again rather than reusing the opened value.
            2 -> {
                (adapter.callback as AllTimelinePresenterImpl).apply {
                    (view as AllTimelineFragment).openUrl(TimelinePluggedContentService.getTrendMessageUrl())
                    Puree.send(
                        PureeActionLogRecord.create(
                            ActionLogKind.TREND_MESSAGE_LINK_CLICK,
                            ActionLogRecordContents.TrendMessageContents(
                                TimelinePluggedContentService.getTrendMessage(),
                                TimelinePluggedContentService.getTrendMessageUrl(),
                                TimelinePluggedContentService.getTrendMessageLinkText(),
                            ),
                        ),
                    )
                }
            }

            // The contest list starts from the fragment with no extras.
            3 -> {
                (adapter.callback as AllTimelinePresenterImpl).apply {
                    (view as AllTimelineFragment).let { fragment ->
                        fragment.startActivity(
                            Intent(
                                fragment.requireContext(),
                                ContestListActivity::class.java,
                            ),
                        )
                    }
                }
            }
            4 -> {
                v.context?.let { context ->
                    PopupMenu(context, v).apply {
                        menuInflater.inflate(R.menu.menu_timeline_horizon_more, menu)
                        // The section more menu is reused with its violation report item hidden.
                        menu?.findItem(R.id.violation_report)?.isVisible = false
                        // Kind 0 makes MenuItemClickListener read this adapter's callback and turn
                        // only a hide pick into a recommended creator close.
                        setOnMenuItemClickListener(MenuItemClickListener(adapter, 0))
                        show()
                    }
                }
            }
            else -> {
                (adapter.callback as AllTimelinePresenterImpl).onRecommendCreatorSectionRevertClicked()
            }
        }
    }
}
