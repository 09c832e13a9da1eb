/*
 * Dispatches clicks on an all-timeline section by kind: 0 opens the section's full list through
 * the presenter, 1 and 2 open the same more menu backed by a SectionMenuItemClickListener, and any
 * other kind reverts hashtag feedback. Kinds 1 and 2 differ only in the kind they pass to the menu
 * listener, which decides whether the menu also handles violation reports.
 */
package mu.note.adapter.timeline

import android.view.View
import android.widget.PopupMenu
import mu.note.R
import mu.note.model.timeline.AllTimelineContentSection
import mu.note.presentation.timeline.fragment.AllTimelinePresenterImpl

class SectionClickListener(private val section: AllTimelineContentSection, private val adapter: AllTimelineAdapter, private val kind: Int) :
    View.OnClickListener {

    /**
     * The two-argument constructor takes its arguments in the other order and fixes kind at 3,
     * which falls to the else branch, the hashtag feedback revert.
     */
    constructor(adapter: AllTimelineAdapter, section: AllTimelineContentSection) : this(section, adapter, 3)

    override fun onClick(v: View) {
        when (kind) {

            0 -> {
                // A section without a type does nothing; label name and URL may still be null and
                // are passed on as they are.
                section.sectionType?.let { sectionType ->
                    val labelName: String? = section.labelName
                    val url: String? = section.url
                    (adapter.callback as AllTimelinePresenterImpl).onSectionMoreClicked(
                        sectionType,
                        labelName,
                        url,
                    )
                }
            }
            // Kind 1 gives the menu listener kind 1, which acts only on share items and hide.
            1 -> {
                v.context?.let { context ->
                    PopupMenu(context, v).apply {
                        menuInflater.inflate(R.menu.menu_timeline_horizon_more, menu)
                        setOnMenuItemClickListener(
                            SectionMenuItemClickListener(
                                section,
                                adapter,
                                1,
                            ),
                        )
                        show()
                    }
                }
            }

            // Kind 2 gives the menu listener kind 0, which also handles the violation report item.
            2 -> {
                v.context?.let { context ->
                    PopupMenu(context, v).apply {
                        menuInflater.inflate(R.menu.menu_timeline_horizon_more, menu)
                        setOnMenuItemClickListener(
                            SectionMenuItemClickListener(
                                section,
                                adapter,
                                0,
                            ),
                        )
                        show()
                    }
                }
            }
            else -> {
                // A section without a hashtag id ignores this click.
                section.hashtagId?.let { hashtagId ->
                    (adapter.callback as AllTimelinePresenterImpl).onHashTagFeedbackRevertClicked(
                        hashtagId,
                    )
                }
            }
        }
    }
}
