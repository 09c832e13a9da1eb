/*
 * Assembles the whole password-change screen as a composable lambda around one Scaffold. The
 * Scaffold gets a top bar built from the view model, a snackbar slot built from the host state,
 * and PasswordChangeScaffoldBody as its content. Every argument is only captured and passed on,
 * and nothing is read until the lambda is composed.
 */
package mu.note.presentation.setting

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.CoroutineScope

import mu.note.compose.model.ComposeDialogEntity

/**
 * The same SnackbarHostState goes to both the snackbar slot and the body, which hands it to
 * SimpleSnackBar with the coroutine scope, so the two share one host state.
 */
internal fun UserPasswordChangeComponentsInitClosure(
    viewModel: UserPasswordChangeViewModel,
    snackBarHostState: SnackbarHostState,
    focusManager: FocusManager,
    dialogEntityDelegate: State<ComposeDialogEntity?>,
    scope: CoroutineScope,
    passwordFocusRequester: FocusRequester,
    snackBarErrorMessageDelegate: State<String?>,
    isProgressVisibleDelegate: State<Boolean>,
    isHideKeyboardDelegate: State<Boolean>
): @Composable () -> Unit = {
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
