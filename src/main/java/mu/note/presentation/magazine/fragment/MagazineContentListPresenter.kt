/*
 * The contract for a magazine list tab's presenter: paging and refresh state, event tracking, and
 * the actions a magazine row can trigger.
 */
package mu.note.presentation.magazine.fragment

import mu.note.model.magazine.Magazine
import mu.note.tracking.EventTracker

interface MagazineContentListPresenter {
    var eventTracker: EventTracker?
    var currentPage: Int
    var isRefreshing: Boolean
    var trackingSource: String
    fun openAvailableNoteList()
    fun openNoteSort(magazine: Magazine)
    fun onMagazineDeleteSelected(magazine: Magazine)
    fun openMagazineDetail(magazine: Magazine)
    fun openEditMagazine(magazine: Magazine)
}
