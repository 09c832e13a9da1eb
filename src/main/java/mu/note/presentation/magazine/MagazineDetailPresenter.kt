/*
 * Marker type for the magazine page's presenter; it declares no members.
 */
package mu.note.presentation.magazine

interface MagazineDetailPresenter
