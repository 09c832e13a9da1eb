/*
 * Routes popup-menu selections by kind, casting adapter and target to the pair each branch
 * expects: 0 comments, 1 magazines, 2 interest notes, 3 recommended creators, 4 horizontal
 * timeline notes, and any other value vertical timeline notes. Within a branch, the item id picks
 * the action: share to a provider, report, edit, delete, sort or hide. Reports from the comment
 * and interest-note branches, and edits from the interest-note branch, first check
 * AccountService.isEmailUnconfirmed and start the mail-confirming request instead. Every branch
 * returns true, so each click counts as handled, even for ids that no branch matches.
 */
package mu.note.menu

import android.os.Bundle
import android.view.MenuItem
import android.widget.PopupMenu
import androidx.lifecycle.Lifecycle
import java.io.Serializable
import mu.note.R
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.adapter.comment.CommentListAdapter
import mu.note.adapter.magazine.MagazineListAdapter
import mu.note.adapter.noteList.InterestNoteListAdapter
import mu.note.adapter.timeline.RecommendCreatorAdapter
import mu.note.adapter.timeline.TimelineHorizonAdapter
import mu.note.adapter.timeline.TimelineVerticalAdapter
import mu.note.model.comment.Comment
import mu.note.model.creator.User
import mu.note.model.magazine.Magazine
import mu.note.model.mailConfirming.MailConfirmingType
import mu.note.model.note.Note
import mu.note.model.violation.ViolationReportContent
import mu.note.model.violation.ViolationReportSource
import mu.note.presentation.bottomSheet.fragment.CommentEditBottomSheetDialogFragment
import mu.note.presentation.comment.CommentListActivity
import mu.note.presentation.comment.CommentListPresenterImpl
import mu.note.presentation.pager.PagerNoteListActivity
import mu.note.presentation.pager.PagerNoteListPresenterImpl
import mu.note.presentation.timeline.fragment.AllTimelineFragment
import mu.note.presentation.timeline.fragment.AllTimelinePresenterImpl
import mu.note.presentation.violation.ViolationReportActivity
import mu.note.receiver.ShareHistoryConstants.Provider
import mu.note.service.AccountService
import mu.note.util.MailConfirmingExecutor
import mu.note.util.NoteEditorOpener

/**
 * Kind is fixed when the listener is built, but a mismatch between kind and the adapter or target
 * types only shows up as a ClassCastException on the first menu click.
 */
class NoteAdapterMenuItemListener(
    val adapter: RecyclerArrayAdapter<*, *>,
    val target: Serializable,
    val kind: Int
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            // Kind 0 is the value CommentClickListener passes, together with a Comment from a
            // CommentListAdapter.
            0 -> {
                val commentAdapter = adapter as CommentListAdapter
                val comment = target as Comment
                val id = item.itemId
                val listener = commentAdapter.listener

                when (id) {
                    R.id.comment_edit -> {
                        val activity = (listener as CommentListPresenterImpl).view as CommentListActivity
                        // The bottom sheet opens only when the activity is at least STARTED;
                        // otherwise the click is dropped, because showing a dialog fragment after
                        // state is saved throws IllegalStateException.
                        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            val fragment = CommentEditBottomSheetDialogFragment()
                            val bundle = Bundle()
                            // The comment reaches the fragment through its arguments, keyed by the
                            // Comment class name.
                            bundle.putSerializable(Comment::class.java.name, comment)
                            fragment.arguments = bundle
                            fragment.show(
                                activity.supportFragmentManager,
                                CommentEditBottomSheetDialogFragment::class.java.name
                            )
                        }
                    }
                    // This handler does not recheck ownership; it relies on CommentClickListener
                    // having hidden this item when the user is not allowed to delete.
                    R.id.comment_delete -> (listener as CommentListPresenterImpl)
                        .deleteComment(comment)
                    R.id.violation_report -> {
                        val presenter = listener as CommentListPresenterImpl
                        // With an unconfirmed email, the user is sent to the mail-confirming
                        // request and the report screen is not opened.
                        val mailUnconfirmed = AccountService.isEmailUnconfirmed()
                        val view = presenter.view
                        if (mailUnconfirmed) {
                            val activity = view as CommentListActivity
                            MailConfirmingExecutor.execute(
                                activity,
                                activity.supportFragmentManager,
                                MailConfirmingType.Request
                            )
                        } else {
                            val context = view as CommentListActivity
                            val key = comment.key
                            // A comment without a key opens nothing, since the report intent needs
                            // the key.
                            if (key != null) {
                                context.startActivity(
                                    ViolationReportActivity.createIntent(
                                        context,
                                        key,
                                        ViolationReportContent.COMMENT,
                                        ViolationReportSource.COMMENT
                                    )
                                )
                            }
                        }
                    }

                }

                return true

            }

            // In the magazine branch, the listener is used without a cast, so its declared type
            // must already provide these three methods.
            1 -> {
                val magazineAdapter = adapter as MagazineListAdapter
                val magazine = target as Magazine
                val id = item.itemId
                val listener = magazineAdapter.listener

                // Ids other than edit, sort and delete fall through and do nothing.
                when (id) {
                    R.id.edit_magazine -> listener.openEditMagazine(magazine)
                    R.id.sort_magazine -> listener.openNoteSort(magazine)
                    R.id.delete_magazine -> listener.onMagazineDeleteSelected(magazine)
                }

                return true
            }

            2 -> {
                val interestAdapter = adapter as InterestNoteListAdapter
                val note = target as Note
                val id = item.itemId
                val callback = interestAdapter.callback

                // Each share item calls the same presenter method with the note and a different
                // Provider.
                when (id) {
                    R.id.share_twitter -> {
                        (callback as PagerNoteListPresenterImpl).onNoteShareClicked(note, Provider.TWITTER)
                    }

                    R.id.share_facebook -> {
                        (callback as PagerNoteListPresenterImpl).onNoteShareClicked(note, Provider.FACEBOOK)
                    }

                    R.id.share_line -> {
                        (callback as PagerNoteListPresenterImpl).onNoteShareClicked(note, Provider.LINE)
                    }

                    R.id.share_instagram_stories -> {
                        (callback as PagerNoteListPresenterImpl).onNoteShareClicked(
                            note,
                            Provider.INSTAGRAM_STORIES
                        )
                    }

                    R.id.share_facebook_stories -> {
                        (callback as PagerNoteListPresenterImpl).onNoteShareClicked(note, Provider.FACEBOOK_STORIES)
                    }

                    R.id.share_other -> {
                        (callback as PagerNoteListPresenterImpl).onNoteShareClicked(note, Provider.OTHERS)
                    }

                    R.id.violation_report -> {
                        val presenter = callback as PagerNoteListPresenterImpl
                        val mailUnconfirmed = AccountService.isEmailUnconfirmed()
                        val view = presenter.view
                        // Both report and edit are gated on a confirmed email in this branch.
                        if (mailUnconfirmed) {
                            val activity = view as PagerNoteListActivity
                            // The state is read a second time, so the confirmation flow runs only
                            // if the email is still unconfirmed.
                            if (AccountService.isEmailUnconfirmed()) {
                                MailConfirmingExecutor.execute(
                                    activity,
                                    activity.supportFragmentManager,
                                    MailConfirmingType.Request
                                )
                            }
                        } else {
                            val key = note.key
                            val context = view as PagerNoteListActivity
                            // Content NOTE with source INTEREST_NOTE separates this report from
                            // the COMMENT and COMMENT pair used in kind 0.
                            context.startActivity(
                                ViolationReportActivity.createIntent(
                                    context,
                                    key,
                                    ViolationReportContent.NOTE,
                                    ViolationReportSource.INTEREST_NOTE
                                )
                            )
                        }
                    }

                    // Editing uses the same email gate as reporting: unconfirmed users get the
                    // confirmation request instead of the editor.
                    R.id.edit_note -> {
                        val presenter = callback as PagerNoteListPresenterImpl
                        val mailUnconfirmed = AccountService.isEmailUnconfirmed()
                        val view = presenter.view
                        if (mailUnconfirmed) {
                            val activity = view as PagerNoteListActivity
                            if (AccountService.isEmailUnconfirmed()) {
                                MailConfirmingExecutor.execute(
                                    activity,
                                    activity.supportFragmentManager,
                                    MailConfirmingType.Request
                                )
                            }
                        } else {
                            val activity = view as PagerNoteListActivity
                            // The pager activity serves directly as the Context for the editor.
                            NoteEditorOpener.openEditor(activity, note)
                        }
                    }
                }

                return true
            }

            // Recommended creators handle only no_interest; every other id does nothing.
            3 -> {
                val creatorAdapter = adapter as RecommendCreatorAdapter
                val user = target as User
                val id = item.itemId
                when (id) {
                    // The adapter's callback must be an AllTimelinePresenterImpl, or this cast
                    // throws.
                    R.id.no_interest -> {
                        (creatorAdapter.callback as AllTimelinePresenterImpl)
                            .onRecommendCreatorNoInterestClicked(user)
                    }
                }
                return true
            }

            // In the horizontal timeline branch, unlike kind 2, report and edit run here without
            // any email check.
            4 -> {
                val horizonAdapter = adapter as TimelineHorizonAdapter
                val note = target as Note
                val id = item.itemId
                val callback = horizonAdapter.callback

                when (id) {
                    R.id.share_twitter -> {
                        (callback as AllTimelinePresenterImpl).onTimelineNoteShareClicked(note, Provider.TWITTER)
                    }

                    R.id.share_facebook -> {
                        (callback as AllTimelinePresenterImpl).onTimelineNoteShareClicked(note, Provider.FACEBOOK)
                    }

                    R.id.share_line -> {
                        (callback as AllTimelinePresenterImpl).onTimelineNoteShareClicked(note, Provider.LINE)
                    }

                    R.id.share_instagram_stories -> {
                        (callback as AllTimelinePresenterImpl).onTimelineNoteShareClicked(
                            note,
                            Provider.INSTAGRAM_STORIES
                        )
                    }

                    R.id.share_facebook_stories -> {
                        (callback as AllTimelinePresenterImpl).onTimelineNoteShareClicked(
                            note,
                            Provider.FACEBOOK_STORIES
                        )
                    }

                    R.id.share_other -> {
                        (callback as AllTimelinePresenterImpl).onTimelineNoteShareClicked(note, Provider.OTHERS)
                    }

                    // The adapter's sectionType travels with the note, so the presenter learns
                    // which section the hide came from.
                    R.id.no_interest -> {
                        (callback as AllTimelinePresenterImpl).onTimelineNoInterestClicked(horizonAdapter.sectionType, note)
                    }

                    // Reporting goes through the presenter, not straight to
                    // ViolationReportActivity as in kinds 0 and 2.
                    R.id.violation_report -> {
                        (callback as AllTimelinePresenterImpl).onTimelineNoteReportClicked(note)
                    }

                    R.id.edit_note -> {
                        // The presenter's view must be an AllTimelineFragment, and requireContext
                        // throws IllegalStateException if that fragment is not attached.
                        val fragment = (callback as AllTimelinePresenterImpl).view as AllTimelineFragment
                        NoteEditorOpener.openEditor(fragment.requireContext(), note)
                    }
                }

                return true
            }

            else -> {
                // Any kind outside 0 to 4 lands here, so an unlisted kind is treated as a vertical
                // timeline adapter with a Note target.
                val verticalAdapter = adapter as TimelineVerticalAdapter
                val note = target as Note
                val id = item.itemId
                val callback = verticalAdapter.callback

                // The ids and calls mirror kind 4 exactly; only the adapter type, and so the
                // source of sectionType, differs.
                when (id) {
                    R.id.share_twitter -> {
                        (callback as AllTimelinePresenterImpl).onTimelineNoteShareClicked(note, Provider.TWITTER)
                    }

                    R.id.share_facebook -> {
                        (callback as AllTimelinePresenterImpl).onTimelineNoteShareClicked(note, Provider.FACEBOOK)
                    }

                    R.id.share_line -> {
                        (callback as AllTimelinePresenterImpl).onTimelineNoteShareClicked(note, Provider.LINE)
                    }

                    R.id.share_instagram_stories -> {
                        (callback as AllTimelinePresenterImpl).onTimelineNoteShareClicked(
                            note,
                            Provider.INSTAGRAM_STORIES
                        )
                    }

                    R.id.share_facebook_stories -> {
                        (callback as AllTimelinePresenterImpl).onTimelineNoteShareClicked(
                            note,
                            Provider.FACEBOOK_STORIES
                        )
                    }

                    R.id.share_other -> {
                        (callback as AllTimelinePresenterImpl).onTimelineNoteShareClicked(note, Provider.OTHERS)
                    }

                    // sectionType is read from the vertical adapter, so hides from this list
                    // report its own section.
                    R.id.no_interest -> {
                        (callback as AllTimelinePresenterImpl).onTimelineNoInterestClicked(verticalAdapter.sectionType, note)
                    }

                    R.id.violation_report -> {
                        (callback as AllTimelinePresenterImpl).onTimelineNoteReportClicked(note)
                    }

                    R.id.edit_note -> {
                        // As in kind 4, the editor opens from the fragment's context, which
                        // requires the fragment to be attached.
                        val fragment = (callback as AllTimelinePresenterImpl).view as AllTimelineFragment
                        NoteEditorOpener.openEditor(fragment.requireContext(), note)
                    }
                }

                // True is returned even when no id matched, so unknown items are still reported as
                // handled.
                return true
            }
        }
    }

}
