/*
 * Turns clicks on a vertical timeline row into presenter calls or navigation, chosen by the
 * integer action code. It casts the adapter's callback to AllTimelinePresenterImpl in every
 * branch. It handles feedback revert, the creator profile, and the note's magazine list.
 */
package mu.note.adapter.timeline

import android.view.View
import mu.note.model.note.Note
import mu.note.presentation.magazine.ArticleMagazineListActivity
import mu.note.presentation.magazine.ArticleMagazineListMode
import mu.note.presentation.timeline.fragment.AllTimelineFragment
import mu.note.presentation.timeline.fragment.AllTimelinePresenterImpl

class TimelineVerticalClickListener(
    private val adapter: TimelineVerticalAdapter,
    private val note: Note,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            TIMELINE_REVERT -> {
                adapter.callback.run {
                    this as AllTimelinePresenterImpl
                    onTimelineFeedbackRevertClicked(adapter.sectionType, note)
                }
            }
            // Both creator codes open the same profile via the presenter; nothing happens when the
            // note has no user.
            OWN_CREATOR -> {
                adapter.callback.run {
                    this as AllTimelinePresenterImpl
                    note.user?.let { openCreatorProfile(adapter.sectionType, it) }
                }
            }
            OTHER_CREATOR -> {
                adapter.callback.run {
                    this as AllTimelinePresenterImpl
                    note.user?.let { openCreatorProfile(adapter.sectionType, it) }
                }
            }
            else -> {
                adapter.callback.run {
                    this as AllTimelinePresenterImpl
                    val fragment = this.view as AllTimelineFragment
                    fragment.startActivity(
                        ArticleMagazineListActivity.createIntent(
                            context = fragment.requireContext(),
                            note = note,
                            mode = ArticleMagazineListMode.ADDITIONAL
                        )
                    )
                }
            }
        }
    }

    /**
     * Values differ from the horizontal listener's constants, for example DETAIL is 3 here and 5
     * there.
     */
    companion object {
        const val TIMELINE_REVERT = 0
        /** クリエイターページ */
        const val OWN_CREATOR = 1
        /** クリエイターページ */
        const val OTHER_CREATOR = 2
        /** 記事のマガジン一覧 */
        const val DETAIL = 3
    }
}
