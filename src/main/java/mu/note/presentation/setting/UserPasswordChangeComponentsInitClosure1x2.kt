package mu.note.presentation.setting

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class UserPasswordChangeComponentsInitClosure1x2(private val snackBarHostState: SnackbarHostState) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        SnackbarHost(
            hostState = snackBarHostState
        )
    }
}
