/*
 * Exposes only error reporting, as a message that may be null.
 */
package mu.note.presentation.timeline.fragment

interface FollowTimelineView {
    fun showError(message: String?)
}
