package mu.note.presentation.setting

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * Snackbarコンテンツ
 *
 * @param snackBarHostState SnackBar状態
 */
class UserEmailChangeComponentsInitClosure1x2(
    private val snackBarHostState: SnackbarHostState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SnackbarHost(hostState = snackBarHostState)
    }
}
