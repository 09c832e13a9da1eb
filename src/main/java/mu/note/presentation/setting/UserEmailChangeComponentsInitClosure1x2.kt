package mu.note.presentation.setting

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * Snackbarコンテンツ
 *
 * @param snackBarHostState SnackBar状態
 */
fun UserEmailChangeComponentsInitClosure1x2(
    snackBarHostState: SnackbarHostState,
): @Composable () -> Unit = {
        SnackbarHost(hostState = snackBarHostState)
}
