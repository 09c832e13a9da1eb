/*
 * Handles the two controls of the trend message in the follow timeline, chosen by kind: 0 opens
 * the message's URL and logs a link click, and anything else logs a close and signals it through a
 * global relay. Both log records carry the message, URL and link text read from
 * TimelinePluggedContentService at click time, so they reflect whatever that service holds when
 * the click happens.
 */
package mu.note.adapter.timeline

import android.view.View
import com.cookpad.puree.Puree
import mu.note.notification.GlobalRelay
import mu.note.presentation.timeline.fragment.FollowTimelineFragment
import mu.note.presentation.timeline.fragment.FollowTimelinePresenterImpl
import mu.note.service.TimelinePluggedContentService
import mu.note.tracking.ActionLogKind
import mu.note.tracking.ActionLogRecordContents
import mu.note.tracking.PureeActionLogRecord
import mu.note.util.WebURLOpenExecutor

class FollowTimelineClickListener(private val adapter: FollowTimelineAdapter, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Kind 0 needs the adapter's callback4 to be a FollowTimelineFragment whose
                // presenter is a FollowTimelinePresenterImpl; otherwise the cast throws before
                // anything opens or is logged.
                val presenter = (adapter.callback4 as FollowTimelineFragment).presenter as FollowTimelinePresenterImpl

                presenter.let { pr ->
                    (pr.view as FollowTimelineFragment).context?.let { context ->
                        WebURLOpenExecutor.open(context, TimelinePluggedContentService.getTrendMessageUrl(), "https://service.example")
                    }

                    // The click is logged even when the fragment has no context and no page was
                    // opened.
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
            else -> {
                (adapter.callback4 as FollowTimelineFragment).presenter as FollowTimelinePresenterImpl
                // The cast on the line above keeps only its side effect: a callback chain of other
                // types throws there, so the close is neither logged nor relayed.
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

                // Subscribers of trendMessageCloseRelay receive an Empty value as the close
                // signal; this listener does not remove the message itself.
                GlobalRelay.trendMessageCloseRelay.accept(GlobalRelay.Empty())
            }
        }
    }
}
