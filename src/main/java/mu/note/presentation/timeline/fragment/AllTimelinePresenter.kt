/*
 * Presenter contract for the All timeline: every adapter callback plus retryLoading.
 */
package mu.note.presentation.timeline.fragment

import mu.note.adapter.timeline.AllTimelineAdapter

interface AllTimelinePresenter : AllTimelineAdapter.AllTimelineAdapterCallback {
    fun retryLoading()
}
