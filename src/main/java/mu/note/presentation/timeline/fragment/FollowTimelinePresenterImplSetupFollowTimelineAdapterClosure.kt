/*
 * A callback that overwrites the adapter's existing entry for the given note, and does nothing if
 * the adapter has no entry for it.
 */
package mu.note.presentation.timeline.fragment

import mu.note.adapter.timeline.FollowTimelineAdapter
import mu.note.model.note.Note

internal class FollowTimelinePresenterImplSetupFollowTimelineAdapterClosure(
        private val adapter: FollowTimelineAdapter
) : (Note?) -> Unit {
    override fun invoke(setupNote: Note?) {
        // A null index skips the update. If a null note still gets an index, the `!!` throws.
        adapter.indexOfNote(setupNote)?.let { index ->
            adapter.setItem(index, setupNote!!)
        }
    }
}
