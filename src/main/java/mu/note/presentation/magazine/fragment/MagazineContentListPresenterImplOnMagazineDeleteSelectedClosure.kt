/*
 * Serves as the delete confirmation dialog's button callback; the delete runs in a main-thread
 * coroutine through MagazineContentListPresenterImplDeleteMagazineClosure, whose result either
 * reloads page 1 or shows the error on the fragment.
 */
package mu.note.presentation.magazine.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.model.magazine.Magazine
import mu.note.util.AlertDialogExecutor

// Deletes the magazine once confirmed, then reloads the list.
internal class MagazineContentListPresenterImplOnMagazineDeleteSelectedClosure(
    private val presenter: MagazineContentListPresenterImpl,
    private val magazine: Magazine,
) : (AlertDialogExecutor.ButtonType) -> Unit {
    override fun invoke(type: AlertDialogExecutor.ButtonType) {
        // Any other button closes without deleting.
        if (type != AlertDialogExecutor.ButtonType.POSITIVE) return
        // A magazine without a key is skipped silently.
        val key = magazine.key ?: return
        CoroutineScope(Dispatchers.Main).launch(
            block = MagazineContentListPresenterImplDeleteMagazineClosure(presenter, key) { deleted, error ->
                if (deleted) presenter.startRefresh(1)
                else (presenter.view as MagazineContentListFragment).showError(error)
            }
        )
    }
}
