/*
 * Fetches custom links and pickup magazine data at the same time on the IO dispatcher. When both
 * finish and the fragment is still active, it clears the pickup adapter and merges both results on
 * the Default dispatcher. Any failure is logged and may be shown as a snackbar.
 */
package mu.note.presentation.creator.fragment

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import mu.note.R
import mu.note.util.SnackBarExecutor
import timber.log.Timber

internal class CreatorNoteListPresenterImplFetchContentsClosure(
    private val impl: CreatorNoteListPresenterImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // If either fetch fails, this scope cancels the other one and rethrows the error into
            // the catch below.
            coroutineScope {
                // Custom links and pickup magazine are fetched in parallel
                listOf(
                    async { withContext(Dispatchers.IO, CreatorNoteListPresenterImplFetchCustomLinkListClosure2(impl)) },
                    async { withContext(Dispatchers.IO, CreatorNoteListPresenterImplFetchMagazineListClosure2(impl)) }
                ).awaitAll().also { results ->
                    if ((impl.view as CreatorNoteListFragment).isActive()) {
                        // The adapter is emptied before the combined results are handed over.
                        impl.viewModel.pickupContentAdapter.value?.clear()
                        // The results keep the list order: custom links first, magazine second.
                        withContext(Dispatchers.Default, CreatorNoteListPresenterImplCombineResponseDataClosure2(results, impl))
                    }
                }
            }
        } catch (e: Throwable) {
            Timber.d(e)
            // The snackbar is shown only when the fragment is at least STARTED; in any other state
            // the error is only logged.
            if ((impl.view as CreatorNoteListFragment).lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                SnackBarExecutor.show(
                    (impl.view as CreatorNoteListFragment).binding!!.root,
                    (impl.view as CreatorNoteListFragment).messageGeneratorLazy.value.getErrorMessage(R.string.CreatorActivity_custom_link_fetch_failed, e)
                )
            }
        }
    }
}
