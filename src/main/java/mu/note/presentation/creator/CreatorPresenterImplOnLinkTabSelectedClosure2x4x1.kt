/*
 * Alert button listener that passes the tapped button type straight to the presenter's
 * onAlertButtonClicked, with no handling of its own.
 */
package mu.note.presentation.creator

import mu.note.util.AlertDialogExecutor

internal class CreatorPresenterImplOnLinkTabSelectedClosure2x4x1(
    private val presenter: CreatorPresenterImpl
) : (AlertDialogExecutor.ButtonType) -> Unit {

    override fun invoke(buttonType: AlertDialogExecutor.ButtonType) {
        presenter.onAlertButtonClicked(buttonType)
    }
}
