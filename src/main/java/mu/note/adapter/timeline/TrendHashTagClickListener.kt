/*
 * Handles clicks in the trend hashtag carousel, either on a hashtag itself or on its picked-up
 * note. Both paths cast the adapter's callback to AllTimelinePresenterImpl, send a
 * TREND_HASH_TAG_CLICK Puree log with the item's rank as its place, and then start an activity
 * from the presenter's AllTimelineFragment. The note path also reports the tap to the presenter's
 * event tracker.
 */
package mu.note.adapter.timeline

import android.view.View
import com.cookpad.puree.Puree
import mu.note.model.hashTag.PagerTrendPickup
import mu.note.presentation.hashTag.HashTagArticleListActivity
import mu.note.presentation.timeline.fragment.AllTimelineFragment
import mu.note.presentation.timeline.fragment.AllTimelinePresenterImpl
import mu.note.presentation.web.noteDetail.NoteDetailActivity
import mu.note.tracking.ActionLogKind
import mu.note.tracking.ActionLogRecordContents
import mu.note.tracking.PureeActionLogRecord

class TrendHashTagClickListener(
    private val adapter: TrendHashTagHorizonAdapter,
    private val hashTag: PagerTrendPickup,
    private val rank: Int,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            DETAIL -> {
                adapter.callback.run {
                    // The tag name for the list screen comes from hashTagNameWithoutTag, while the
                    // log uses the raw server name; a null name or sortBy becomes an empty string.
                    val tagName = hashTag.hashTagNameWithoutTag()
                    val nameFromServer = hashTag.name ?: ""
                    val sortBy = hashTag.sortBy ?: ""
                    this as AllTimelinePresenterImpl
                    // A hashtag click logs no note key, which separates it from a note click in
                    // the same log kind.
                    Puree.send(
                        PureeActionLogRecord.create(
                            actionLogKind = ActionLogKind.TREND_HASH_TAG_CLICK,
                            contents = ActionLogRecordContents.TrendHashTagContents(
                                targetName = nameFromServer,
                                place = rank,
                                noteKey = null
                            )
                        )
                    )
                    val fragment = this.view as AllTimelineFragment
                    fragment.startActivity(
                        HashTagArticleListActivity.createIntent(
                            context = fragment.requireContext(),
                            name = tagName,
                            sortBy = sortBy
                        )
                    )
                }
            }
            else -> {
                // NOTE and any other non-DETAIL code act only when the pickup has a note; without
                // one, nothing is logged or opened.
                hashTag.note?.let { note ->
                    val source = hashTag.name ?: ""
                    adapter.callback.run {
                        this as AllTimelinePresenterImpl
                        Puree.send(
                            PureeActionLogRecord.create(
                                actionLogKind = ActionLogKind.TREND_HASH_TAG_CLICK,
                                contents = ActionLogRecordContents.TrendHashTagContents(
                                    targetName = source,
                                    place = rank,
                                    noteKey = note.key
                                )
                            )
                        )
                        val fragment = this.view as AllTimelineFragment
                        fragment.startActivity(
                            NoteDetailActivity.createIntent(
                                fragment.requireContext(),
                                note.key,
                                null,
                                "https://service.example"
                            )
                        )
                        // The tap is reported after the detail screen is started, and only when
                        // the presenter has an eventTracker.
                        eventTracker?.trackTapNote(previousView = actedArea.name, note = note)
                    }
                }
            }
        }
    }

    /**
     * The rank passed to the constructor is logged with either code.
     */
    companion object {
        /** ハッシュタグの記事一覧 */
        const val DETAIL = 0
        /** ハッシュタグのピックアップ記事 */
        const val NOTE = 1
    }
}
