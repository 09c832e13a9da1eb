/*
 * Marker type that the editor activity implements; it declares no members.
 */
package mu.note.presentation.magazine

interface EditMagazineView
