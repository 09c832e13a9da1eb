/*
 * Builds a note client from a repository's context and calls unpinBoardPost when invoked as a
 * suspend function, then calls the reload callback only if that call did not throw.
 */
package mu.note.model.membership

import android.content.Context

import kotlinx.coroutines.CoroutineScope

import mu.note.net.NoteClient
import mu.note.repository.MembershipRepositoryImpl

import timber.log.Timber

internal class MembershipActionUnpinBoardPostClosure(
    private val context: Context,
    private val action: MembershipAction,
    private val onReloadRequested: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val repository = MembershipRepositoryImpl(context)
            // A null board or post key returns at once, so no request is made and no reload is
            // requested.
            NoteClient.builder(repository.context).unpinBoardPost(action.boardKey ?: return, action.postKey ?: return)
        } catch (e: Throwable) {
            Timber.e(e)
            return
        }
        
        try {
            onReloadRequested()
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }
}
