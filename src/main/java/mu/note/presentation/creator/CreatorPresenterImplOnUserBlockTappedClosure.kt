/*
 * Toggle listener for blocking a user. Only a checked state launches a main-dispatcher coroutine
 * that registers the block for this user id and reports back through the update closure;
 * unchecking does nothing here.
 */
package mu.note.presentation.creator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CreatorPresenterImplOnUserBlockTappedClosure(
    private val presenter: CreatorPresenterImpl,
    private val userId: Long
) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        if (isChecked) {
            val callback = CreatorPresenterImplUpdateUserBlockClosure(presenter, true)
            CoroutineScope(Dispatchers.Main).launch(
                block = CreatorPresenterImplRegisterBlockClosure(true, presenter, userId, callback)
            )
        }
    }
}
