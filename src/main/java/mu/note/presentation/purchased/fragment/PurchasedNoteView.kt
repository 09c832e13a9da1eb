/*
 * Declares no members; PurchasedNoteFragment implements it.
 */
package mu.note.presentation.purchased.fragment

interface PurchasedNoteView
