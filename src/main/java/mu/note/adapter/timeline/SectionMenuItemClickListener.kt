/*
 * Handles picks from a section's popup menu. Share items are checked first, for every kind: when
 * the item maps to a share provider and the section has a first note, the presenter shares that
 * note and nothing else runs. Otherwise kind 0 handles hide and violation report for the section's
 * hashtag, while other kinds handle only hide. Every path returns true.
 */
package mu.note.adapter.timeline

import android.content.Intent
import android.view.MenuItem
import android.widget.PopupMenu
import mu.note.R
import mu.note.model.timeline.AllTimelineContentSection
import mu.note.model.violation.ViolationReportContent
import mu.note.model.violation.ViolationReportSource
import mu.note.presentation.timeline.fragment.AllTimelineFragment
import mu.note.presentation.timeline.fragment.AllTimelinePresenterImpl
import mu.note.presentation.violation.ViolationReportActivity
import mu.note.receiver.ShareHistoryConstants.Provider
import mu.note.service.AccountService

class SectionMenuItemClickListener(private val section: AllTimelineContentSection, private val adapter: AllTimelineAdapter, private val kind: Int) :
    PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The share items share the section's note as its rows do.
        val provider = when (item.itemId) {
            R.id.share_twitter -> Provider.TWITTER
            R.id.share_facebook -> Provider.FACEBOOK
            R.id.share_line -> Provider.LINE
            R.id.share_instagram_stories -> Provider.INSTAGRAM_STORIES
            R.id.share_facebook_stories -> Provider.FACEBOOK_STORIES
            R.id.share_other -> Provider.OTHERS
            else -> null
        }
        // Only the first note is shared; a null or empty note list gives null and lets the pick
        // fall through to the kind branches.
        val note = section.noteList?.firstOrNull()
        if (provider != null && note != null) {
            (adapter.callback as AllTimelinePresenterImpl).onTimelineNoteShareClicked(note, provider)
            return true
        }
        // Reached for non-share items, or for a share item when the section has no note; such a
        // share item matches neither hide nor violation report below, so it does nothing yet still
        // returns true.
        when (kind) {
            0 -> {
                val id: Int = item.itemId
                (adapter.callback as AllTimelinePresenterImpl).apply {
                    if (id == R.id.hide) {
                        section.hashtagId?.let { hashtagId ->
                            onHashTagHideClicked(hashtagId)
                        }
                    } else if (id == R.id.violation_report) {
                        // A report needs a hashtag id; a holder of only a guest token sees the
                        // login prompt instead of the report screen.
                        section.hashtagId?.let { hashtagId ->
                            if (AccountService.hasGuestToken()) {
                                (view as AllTimelineFragment).showLoginPrompt()
                            } else {
                                // With no current user, or a user without a key, nothing opens.
                                AccountService.getCurrentUser()?.key?.let { key ->
                                    val fragment = view as AllTimelineFragment
                                    val intent = Intent(fragment.requireContext(), ViolationReportActivity::class.java)
                                    // The hashtag and the reporting user go under string keys,
                                    // while the content type HASHTAG and source TIMELINE go under
                                    // their enum class names as keys.
                                    intent.putExtra("EXTRA_HASHTAG_KEY", hashtagId)
                                    intent.putExtra("EXTRA_USER_KEY", key)
                                    intent.putExtra(ViolationReportContent::class.java.name, ViolationReportContent.HASHTAG)
                                    intent.putExtra(ViolationReportSource::class.java.name, ViolationReportSource.TIMELINE)
                                    // Launching through the fragment's violationReportLauncher
                                    // delivers the report screen's result to that launcher's
                                    // callback.
                                    fragment.violationReportLauncher.launch(intent)
                                }
                            }
                        }
                    }
                }
                return true
            }
            else -> {
                // Other kinds offer no report flow; a violation report pick here is consumed
                // without effect.
                val id: Int = item.itemId
                (adapter.callback as AllTimelinePresenterImpl).apply {
                    if (id == R.id.hide) {
                        section.hashtagId?.let { hashtagId ->
                            onHashTagHideClicked(hashtagId)
                        }
                    }
                }
                return true
            }
        }
    }
}
