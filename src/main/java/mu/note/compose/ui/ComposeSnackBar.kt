/*
 * Shows a snackbar for each distinct non-blank message, using the scope and host state the caller
 * supplies.
 */
package mu.note.compose.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object ComposeSnackBar {
    @Composable
    fun SimpleSnackBar(snackBarMessage: String?, scope: CoroutineScope, snackBarHostState: SnackbarHostState) {
        // A null or blank message adds nothing to the composition.
        snackBarMessage?.let {
            if (snackBarMessage.isNotBlank()) {
                // A message equal to the previous one does not run the effect again, but a changed
                // text does. Because showSnackbar is launched in the passed scope, leaving
                // composition does not cancel a snackbar that is already showing.
                LaunchedEffect(snackBarMessage) {
                    scope.launch { snackBarHostState.showSnackbar(snackBarMessage) }
                }
            }
        }
    }
}
