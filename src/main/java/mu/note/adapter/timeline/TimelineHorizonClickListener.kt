/*
 * Turns clicks on a horizontal timeline row into navigation, chosen by the integer action code
 * given at construction. Every branch casts the adapter's callback to AllTimelinePresenterImpl,
 * and most reach that presenter's view as an AllTimelineFragment to start an activity. Revert and
 * creator clicks go back through presenter methods together with the adapter's section type.
 * Reviewer, magazine and list clicks launch activities directly from the fragment.
 */
package mu.note.adapter.timeline

import android.view.View
import mu.note.model.creator.User
import mu.note.model.note.Note
import mu.note.presentation.creator.CreatorActivity
import mu.note.presentation.magazine.ArticleMagazineListActivity
import mu.note.presentation.magazine.ArticleMagazineListMode
import mu.note.presentation.magazine.MagazineDetailActivity
import mu.note.presentation.timeline.fragment.AllTimelineFragment
import mu.note.presentation.timeline.fragment.AllTimelinePresenterImpl

class TimelineHorizonClickListener(
    private val adapter: TimelineHorizonAdapter,
    private val note: Note,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            TIMELINE_REVERT -> {
                // The adapter's callback must be an AllTimelinePresenterImpl, or the cast throws
                // ClassCastException; inside run, the cast also lets the presenter's members be
                // called without qualification.
                adapter.callback.run {
                    this as AllTimelinePresenterImpl
                    onTimelineFeedbackRevertClicked(adapter.sectionType, note)
                }
            }
            REVIEW_CREATOR -> {
                adapter.callback.run {
                    this as AllTimelinePresenterImpl
                    // Inside run, this.view is the presenter's view, not the clicked View
                    // parameter, and it must be an AllTimelineFragment.
                    val fragment = this.view as AllTimelineFragment
                    fragment.requireContext().let {
                        fragment.startActivity(
                            CreatorActivity.createIntent(
                                it,
                                "https://service.example",
                                User().apply {
                                    // If the note has no reviewer, the creator page is still
                                    // opened, but with a User whose urlName is null.
                                    urlName = note.reviewer?.urlName
                                }
                            )
                        )
                    }
                }
            }
            MAGAZINE_DETAIL -> {
                adapter.callback.run {
                    this as AllTimelinePresenterImpl
                    val fragment = this.view as AllTimelineFragment
                    fragment.requireContext().let {
                        // With no magazine on the note, the click does nothing.
                        note.magazine?.let { magazine ->
                            fragment.startActivity(
                                MagazineDetailActivity.createIntent(
                                    it,
                                    magazine,
                                    "https://service.example"
                                )
                            )
                        }
                    }
                }
            }
            // OWN_CREATOR and OTHER_CREATOR take the same path; a note without a user makes either
            // one a no-op.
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
     * These codes apply only to this listener; TimelineVerticalClickListener numbers its own
     * actions differently, so the two sets must not be mixed.
     */
    companion object {
        const val TIMELINE_REVERT = 0
        /** レビュアーのクリエイターページ */
        const val REVIEW_CREATOR = 1
        /** マガジン詳細 */
        const val MAGAZINE_DETAIL = 2
        /** クリエイターページ */
        const val OWN_CREATOR = 3
        /** クリエイターページ */
        const val OTHER_CREATOR = 4
        /** 記事のマガジン一覧 */
        const val DETAIL = 5
    }
}
