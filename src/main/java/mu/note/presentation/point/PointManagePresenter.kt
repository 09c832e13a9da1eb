/*
 * Asks for the next page of point history, forwarded from endless scroll.
 */
package mu.note.presentation.point

interface PointManagePresenter {
    fun loadMore()
}
