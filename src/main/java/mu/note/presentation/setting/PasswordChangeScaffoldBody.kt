/*
 * Builds the content slot of the password-change Scaffold as a composable that takes the
 * Scaffold's padding. It observes the view model's two password inputs, its submit flag and its
 * validation error as Compose state. It wires each input, the submit button and two help links to
 * small action objects that write back into the view model. The snackbar, progress overlay, focus
 * clearing and dialog are driven by the State holders passed in, whose values are read during
 * composition, so a change recomposes the body. The padded, scrollable Box holds the form and
 * snackbar, while the overlay, focus clearing and dialog follow it outside that padding.
 */
package mu.note.presentation.setting

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics

import kotlinx.coroutines.CoroutineScope

import mu.note.R
import mu.note.compose.model.ComposeDialogEntity
import mu.note.compose.ui.ComposeDialog
import mu.note.compose.ui.ComposeIndicator
import mu.note.compose.ui.ComposeSnackBar

internal fun PasswordChangeScaffoldBody(
    focusManager: FocusManager,
    dialogEntityDelegate: State<ComposeDialogEntity?>,
    viewModel: UserPasswordChangeViewModel,
    scope: CoroutineScope,
    snackBarHostState: SnackbarHostState,
    passwordFocusRequester: FocusRequester,
    snackBarErrorMessageDelegate: State<String?>,
    isProgressVisibleDelegate: State<Boolean>,
    isHideKeyboardDelegate: State<Boolean>
): @Composable (PaddingValues) -> Unit = { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .semantics(false, UserPasswordChangeComponentsInitClosure1x3x1)
        ) {
            // LiveData has no value until the view model sets one, so these four can be null, and
            // each use below falls back for that case.
            val currentPassword by viewModel.currentPasswordInput.observeAsState()
            val newPassword by viewModel.newPasswordInput.observeAsState()
            val isSubmitEnabled by viewModel.isSubmitEnabled.observeAsState()
            val validationError by viewModel.validationError.observeAsState()
            // Main content
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(androidx.compose.foundation.rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Current password field: a null observed value shows as an empty field, and each
                // edit goes to CurrentPasswordChanged, which stores it and revalidates.
                UserPasswordChangeComponents.PasswordInputSection(
                    modifier = Modifier.testTag("now_password"),
                    passwordFocusRequester = passwordFocusRequester,
                    focusManager = focusManager,
                    passwordType = UserPasswordChangeComponents.InputPasswordType.CURRENT,
                    default = currentPassword?: "",
                    hintString = stringResource(R.string.PasswordChangeActivity_hint_now_password),
                    onChanged =
                        CurrentPasswordChanged(viewModel)
                )
                // New password field: only this field shows the validation error, and it uses the
                // same focus requester as the field above.
                UserPasswordChangeComponents.PasswordInputSection(
                    modifier = Modifier.testTag("new_password"),
                    passwordFocusRequester = passwordFocusRequester,
                    focusManager = focusManager,
                    passwordType = UserPasswordChangeComponents.InputPasswordType.NEW,
                    default = newPassword?: "",
                    hintString = stringResource(R.string.PasswordChangeActivity_hint_new_password),
                    errorMessage = validationError,
                    onChanged = NewPasswordChanged(viewModel),
                )
                // A null submit flag counts as disabled, so the button stays off until validation
                // has set it to true; pressing it clears focus and starts the change through
                // PasswordChangeSubmit.
                UserPasswordChangeComponents.ButtonSection(
                    passwordFocusRequester,
                    isEnabled = isSubmitEnabled == true,
                    callback = PasswordChangeSubmit(focusManager, viewModel)
                )
                // These help links only write a new screen state into the view model and do not
                // navigate themselves.
                UserPasswordChangeComponents.HelpSection(
                    string = stringResource(R.string.password_unknown_message),
                    callback =
                        ShowPasswordResetAction(viewModel)
                )
                UserPasswordChangeComponents.HelpSection(
                    string = stringResource(R.string.password_change_help_to_message),
                    callback = ShowHelpAction(viewModel)
                )
            }
            // Snackbar
            ComposeSnackBar.SimpleSnackBar(
                snackBarMessage = snackBarErrorMessageDelegate.value,
                scope = scope,
                snackBarHostState = snackBarHostState
            )
        }
        // Progress
        if (isProgressVisibleDelegate.value == true) {
            // Emitted only while the progress flag holds true; because it sits outside the Box, it
            // does not get the Scaffold padding.
            ComposeIndicator.OverlayProgressIndicator()
        }
        // hide keyboard
        if (isHideKeyboardDelegate.value == true) {
            // Runs on every composition in which the flag is still true, so focus is cleared again
            // on each recomposition until the flag turns false.
            focusManager.clearFocus()
        }
        ComposeDialog.SimpleDialog(
            text = dialogEntityDelegate.value?.message?: "",
            isShowing = dialogEntityDelegate.value?.message?.isNotEmpty() == true,
            onClick = DialogTypeSelected(dialogEntityDelegate),
        )
}
