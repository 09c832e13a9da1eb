/*
 * Dialog button callback that finishes the profile screen for any button pressed, since the button
 * type is ignored.
 */
package mu.note.presentation.creator

import mu.note.util.AlertDialogExecutor

class CreatorProfileManagePresenterImplInitUrlNameCallback(
    val presenter: CreatorProfileManagePresenterImpl,
) : (AlertDialogExecutor.ButtonType) -> Unit {
    override fun invoke(p1: AlertDialogExecutor.ButtonType) {
        (presenter.view as CreatorProfileManageActivity).finish()
    }
}
