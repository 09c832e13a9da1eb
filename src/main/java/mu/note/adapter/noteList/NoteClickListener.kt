/*
 * Routes a click on a list item to whichever adapter built the listener, with kind naming both the
 * concrete adapter type and the action. Adapter, item and kind must agree, or the `as` casts throw
 * ClassCastException. Kind 0 opens note detail from the interest pager and logs the tap. Kind 2
 * opens a published own note or edits a draft. Kinds 3 and 4 forward to the discovery listener.
 * Kind 5 and all higher kinds forward to the timeline presenter and differ only in the no-interest
 * flag.
 */
package mu.note.adapter.noteList

import android.view.View

import com.cookpad.puree.Puree

import mu.note.adapter.RecyclerArrayAdapter
import mu.note.adapter.ownNote.OwnNoteListAdapter
import mu.note.adapter.timeline.DiscoveryAdapter
import mu.note.adapter.timeline.DiscoveryContentAdapter
import mu.note.adapter.timeline.TimelineHorizonAdapter
import mu.note.adapter.timeline.TimelineVerticalAdapter
import mu.note.model.hashTag.TrendHashTag
import mu.note.model.note.Note
import mu.note.model.pager.PagerContext
import mu.note.presentation.ownNote.fragment.OwnNoteContentListFragment
import mu.note.presentation.ownNote.fragment.OwnNoteContentListPresenterImpl
import mu.note.presentation.pager.PagerNoteListActivity
import mu.note.presentation.pager.PagerNoteListPresenterImpl
import mu.note.presentation.timeline.fragment.AllTimelinePresenterImpl
import mu.note.presentation.web.noteDetail.NoteDetailActivity
import mu.note.service.AccountService
import mu.note.tracking.ActionLogKind
import mu.note.tracking.ActionLogRecordContents
import mu.note.tracking.PureeActionLogRecord
import mu.note.util.NoteEditorOpener

// kind selects which adapter type and note click action this listener handles
class NoteClickListener(
    val adapter: RecyclerArrayAdapter<*, *>,
    val item: Any,
    val position: Int,
    val kind: Int
) : View.OnClickListener {
    /**
     * Constructor for the own-note list that fixes kind to 2, the branch that casts the adapter to
     * OwnNoteListAdapter and the item to Note.
     */
    constructor(item: Note, adapter: OwnNoteListAdapter, position: Int) : this(
        adapter,
        item,
        position,
        2
    )

    override fun onClick(v: View?) {
        when (kind) {
            // This branch needs an InterestNoteListAdapter whose callback is a
            // PagerNoteListPresenterImpl, whose view is in turn a PagerNoteListActivity. The
            // detail screen is started from that activity.
            0 -> {
                val newListAdapter = (adapter as InterestNoteListAdapter)
                val note = (item as Note)
                val callback = (newListAdapter.callback as PagerNoteListPresenterImpl)
                val eventTracker = callback?.eventTracker
                val actedArea = callback.actedArea
                // The tap and its position are both tracked under the presenter's acted area name
                // before navigating. Each call is skipped when eventTracker is null.
                eventTracker?.trackTapNote(actedArea.name, note)
                val eventTracker2 = callback.eventTracker
                eventTracker2?.trackTapNotePosition(note, position, actedArea.name)
                val view = (callback.view as PagerNoteListActivity)
                view.startActivity(
                    NoteDetailActivity.createIntent(
                        view, note.key, null,
                        trackingSource = "https://app.example"
                    )
                )
                // Only these two pager contexts get an action log kind. Any other context yields
                // null, and the run block below then sends nothing.
                val interestsNoteClickActionLogKind =
                    when (callback.pagerContext) {
                        PagerContext.INTEREST_LABEL_TOP -> ActionLogKind.INTERESTS_TOP_NOTE_CLICK
                        PagerContext.RECOMMENDED_TOP -> ActionLogKind.RECOMMENDED_TOP_NOTE_CLICK
                        else -> null
                    }
                interestsNoteClickActionLogKind?.run {
                    val actionLogRecordContents = ActionLogRecordContents.create(
                        note,
                        this,
                        position,
                        null
                    )
                    // A Puree record is sent only when ActionLogRecordContents.create returns
                    // non-null. It is built from the note, the log kind and the adapter position.
                    actionLogRecordContents?.let {
                        Puree.send(
                            PureeActionLogRecord.create(
                                this,
                                it
                            )
                        )
                    }
                }
            }
            // The note and its adapter position go straight to the list callback's reaction
            // handler.
            1 -> (adapter as NoteListAdapter).noteListCallback.onNoteReactionChanged(item as Note, position)
            2 -> {
                val note = (item as Note)
                val noteCallback = (adapter as OwnNoteListAdapter)
                // Published notes open the detail screen, tracked under the OwnNoteList prefix.
                // Unpublished notes go toward the editor instead.
                if (note.isNotePublished) {
                    val callback = (noteCallback.callback as OwnNoteContentListPresenterImpl)

                    val prefix = "OwnNoteList"

                    val eventTracker = callback.eventTracker
                    eventTracker?.trackTapNote(prefix, note)

                    val eventTracker2 = callback.eventTracker
                    eventTracker2?.trackTapNotePosition(note, position, prefix)
                    val key = note.key
                    val view = (callback.view as OwnNoteContentListFragment)
                    // If the fragment has no context, for example when detached, nothing starts,
                    // though the tap was already tracked above.
                    view.context?.run {
                        startActivity(
                            NoteDetailActivity.createIntent(
                                this, key, null,
                                trackingSource = "https://app.example/list"
                            )
                        )
                    }
                } else {
                    val callback = (noteCallback.callback as OwnNoteContentListPresenterImpl)
                    // While the account's email is unconfirmed, the fragment shows the
                    // confirmation prompt instead of opening the editor.
                    if (AccountService.isEmailUnconfirmed()) {
                        (callback.view as OwnNoteContentListFragment).showEmailConfirmation()
                    } else {
                        NoteEditorOpener.openEditor(
                            (callback.view as OwnNoteContentListFragment).context,
                            note
                        )
                    }
                }
            }
            3 -> {
                val newDiscoveryAdapter = (adapter as DiscoveryContentAdapter)
                val hashTag = (item as TrendHashTag)
                // A trend hashtag whose note is null is ignored. Otherwise its note goes to the
                // discovery listener together with the adapter's discoveryType and this position.
                hashTag.note?.run {
                    (newDiscoveryAdapter.listener as DiscoveryAdapter)
                        .onNoteSelected(newDiscoveryAdapter.discoveryType, this, position)
                }
            }
            4 -> {
                val newDiscoveryAdapter = (adapter as DiscoveryContentAdapter)
                val note = (item as Note)
                (newDiscoveryAdapter.listener as DiscoveryAdapter)
                    .onNoteSelected(newDiscoveryAdapter.discoveryType, note, position)
            }
            5 -> {
                val horizonAdapter = (adapter as TimelineHorizonAdapter)
                val note = (item as Note)
                // Section, selected position, hashtag name and content log are read from the
                // adapter at click time, so they reflect its state when tapped rather than when
                // the listener was created.
                val sectionType = horizonAdapter.sectionType
                val selectedPosition = horizonAdapter.selectedPosition
                val hashTagName = horizonAdapter.hashTagName
                val contentLogInfo = horizonAdapter.contentLog
                (horizonAdapter.callback as AllTimelinePresenterImpl).onTimelineNoteClicked(
                    sectionType,
                    note,
                    selectedPosition,
                    position,
                    hashTagName, contentLogInfo,
                    hasNoInterestButton = true
                )
            }
            else -> {
                // Every kind other than 0 to 5 lands here, so it must come with a
                // TimelineVerticalAdapter and a Note. Unlike kind 5, it passes hasNoInterestButton
                // as false.
                val verticalAdapter = (adapter as TimelineVerticalAdapter)
                val note = (item as Note)
                val sectionType = verticalAdapter.sectionType
                val selectedPosition = verticalAdapter.selectedPosition
                val hashTagName = verticalAdapter.hashTagName
                val contentLogInfo = verticalAdapter.contentLog
                (verticalAdapter.callback as AllTimelinePresenterImpl).onTimelineNoteClicked(
                    sectionType,
                    note,
                    selectedPosition,
                    position,
                    hashTagName, contentLogInfo,
                    hasNoInterestButton = false
                )
            }
        }
    }
}
