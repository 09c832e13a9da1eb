/*
 * Lists what a creator note list presenter offers: tearing itself down and member sign-up.
 */
package mu.note.presentation.creator.fragment

interface CreatorNoteListPresenter {
    fun destroy()
    fun signUpAsMember()
}
