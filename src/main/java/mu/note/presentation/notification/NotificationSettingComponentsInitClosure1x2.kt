package mu.note.presentation.notification

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class NotificationSettingComponentsInitClosure1x2(
    private val snackBarHostState: SnackbarHostState,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        SnackbarHost(hostState = snackBarHostState)
    }
}
