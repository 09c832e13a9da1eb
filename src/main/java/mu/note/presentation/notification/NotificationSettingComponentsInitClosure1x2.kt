/*
 * Wraps the given SnackbarHostState in a SnackbarHost, so snackbars shown through that state
 * appear here.
 */
package mu.note.presentation.notification

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal fun NotificationSettingComponentsInitClosure1x2(
    snackBarHostState: SnackbarHostState,
): @Composable () -> Unit = {
        SnackbarHost(hostState = snackBarHostState)
}
