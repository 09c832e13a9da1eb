package mu.note.presentation.setting

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.CoroutineScope

import mu.note.compose.model.ComposeDialogEntity

internal class UserPasswordChangeComponentsInitClosure(
    private val viewModel: UserPasswordChangeViewModel,
    private val snackBarHostState: SnackbarHostState,
    private val focusManager: FocusManager,
    private val dialogEntityDelegate: State<ComposeDialogEntity?>,
    private val scope: CoroutineScope,
    private val passwordFocusRequester: FocusRequester,
    private val snackBarErrorMessageDelegate: State<String?>,
    private val isProgressVisibleDelegate: State<Boolean>,
    private val isHideKeyboardDelegate: State<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Scaffold(
            topBar = UserPasswordChangeComponentsInitClosure1x1(viewModel),
            snackbarHost = UserPasswordChangeComponentsInitClosure1x2(snackBarHostState),
            content = PasswordChangeScaffoldBody(
                focusManager = focusManager,
                dialogEntityDelegate = dialogEntityDelegate,
                viewModel = viewModel,
                scope = scope,
                snackBarHostState = snackBarHostState,
                passwordFocusRequester = passwordFocusRequester,
                snackBarErrorMessageDelegate = snackBarErrorMessageDelegate,
                isProgressVisibleDelegate = isProgressVisibleDelegate,
                isHideKeyboardDelegate = isHideKeyboardDelegate
            )

        )
    }
}
