/*
 * Completes a save callback. It always clears isSaving and shows the error when no magazine came
 * back. Otherwise it publishes the magazine on GlobalRelay.magazineChanged and closes the editor.
 */
package mu.note.presentation.magazine

import mu.note.model.magazine.Magazine
import mu.note.notification.GlobalRelay

// The magazine was created: lists showing magazines refresh, and the editor closes.
internal class EditMagazinePresenterImplStartUpdateMagazineClosure(
    private val presenter: EditMagazinePresenterImpl
) : (Magazine?, Throwable?) -> Unit {
    override fun invoke(magazine: Magazine?, error: Throwable?) {
        // Cleared before the branch, so a failure also ends the saving state.
        presenter.viewModel.isSaving.value = false
        val activity = presenter.view as EditMagazineActivity
        if (magazine == null) {
            activity.showError(error)
            return
        }
        GlobalRelay.magazineChanged.accept(magazine)
        activity.finish()
    }
}
