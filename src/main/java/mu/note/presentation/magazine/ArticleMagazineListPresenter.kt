/*
 * Marker interface with no members; the activity casts to ArticleMagazineListPresenterImpl to use
 * the presenter.
 */
package mu.note.presentation.magazine

interface ArticleMagazineListPresenter
