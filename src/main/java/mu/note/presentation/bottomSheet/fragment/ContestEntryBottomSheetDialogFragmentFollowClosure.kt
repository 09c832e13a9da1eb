/*
 * Follows a user for the contest sheet and passes the result to a callback. Success means the
 * answer carried data, and any exception counts as failure. Without a context nothing runs, and
 * the callback runs only while the fragment is added.
 */
package mu.note.presentation.bottomSheet.fragment

import kotlinx.coroutines.CoroutineScope
import mu.note.repository.UsersRepositoryImpl

class ContestEntryBottomSheetDialogFragmentFollowClosure(
    private val fragment: ContestEntryBottomSheetDialogFragment,
    private val callback: (Boolean) -> Unit,
    private val userKey: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.context ?: return
        val success = try {
            UsersRepositoryImpl(context).followUser(userKey).data != null
        } catch (e: Throwable) {
            false
        }
        if (fragment.isAdded) callback(success)
    }
}
