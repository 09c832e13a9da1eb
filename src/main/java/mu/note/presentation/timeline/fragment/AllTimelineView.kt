/*
 * The part of the fragment that the All timeline presenter and its closures call back into.
 */
package mu.note.presentation.timeline.fragment

import mu.note.databinding.FragmentTimelineHorizonBinding

interface AllTimelineView {
    val binding: FragmentTimelineHorizonBinding

    fun isFragmentActive(): Boolean

    fun showError(e: Throwable)
}
