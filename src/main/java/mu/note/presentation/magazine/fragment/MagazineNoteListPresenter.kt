/*
 * Declares no members; the fragment casts it to MagazineNoteListPresenterImpl for everything.
 */
package mu.note.presentation.magazine.fragment

interface MagazineNoteListPresenter
