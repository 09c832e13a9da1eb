/*
 * Builds the pieces of the password-change screen: password text fields, the change button and a
 * tappable help line, plus Init, which ties them to the view model. Init reads the view model's
 * LiveData as Compose state and creates a coroutine scope, a focus requester and a snackbar host
 * state. It passes all of them to the closure used as noteTheme's content. The section functions
 * keep no state of their own: callers supply focus requesters, text, error messages and callbacks,
 * so one input section serves both the current and the new password, and the field's type only
 * changes its keyboard action.
 */
package mu.note.presentation.setting

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.viewmodel.compose.viewModel

import kotlinx.coroutines.CoroutineScope

import mu.note.R
import mu.note.compose.theme.emphasisStyle
import mu.note.compose.theme.noteTheme
import mu.note.compose.ui.ComposeButton
import mu.note.compose.ui.ComposeTextField

object UserPasswordChangeComponents {
    /**
     * input section
     */
    @Composable
    fun PasswordInputSection(
        modifier: Modifier = Modifier,
        textFieldModifier: Modifier = Modifier,
        passwordFocusRequester: FocusRequester,
        focusManager: FocusManager,
        passwordType: InputPasswordType,
        default: String,
        hintString: String,
        errorMessage: String? = null,
        onChanged: (String) -> Unit
    ) {
        // The caller's modifier comes first, then full width, the focus requester and finally the
        // padding, so the 16dp side insets and 32dp top gap sit inside the full-width box and the
        // requester targets the whole field.
        ComposeTextField.PasswordFilledTextField(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .focusRequester(passwordFocusRequester)
                .padding(
                    start = dimensionResource(id = R.dimen.spacing_16dp),
                    top = dimensionResource(id = R.dimen.spacing_32dp),
                    end = dimensionResource(id = R.dimen.spacing_16dp)
                ),
            textModifier = textFieldModifier,
            default = default,
            label = hintString,
            errorMessage = errorMessage,
            keyboardActions = KeyboardActions(
                onDone = UserPasswordChangeComponentsPasswordInputSectionClosure(focusManager)
            ),
            keyboardOptions = if (passwordType == InputPasswordType.CURRENT) {
                // The current-password field shows a Next key. Only onDone is set in the keyboard
                // actions, so that key falls back to default handling, while NEW fields get Done
                // and run the focusManager closure.
                KeyboardOptions(
                    imeAction = ImeAction.Next,
                    keyboardType = KeyboardType.Password
                )
            } else {
                KeyboardOptions(
                    imeAction = ImeAction.Done,
                    keyboardType = KeyboardType.Password
                )
            },
            onValueChanged = remember(onChanged) { UserPasswordChangeComponentsPasswordInputSectionClosure2x1(onChanged) }
        )
    }

    /**
     * button section
     */
    @Composable
    fun ButtonSection(
        passwordFocusRequester: FocusRequester,
        isEnabled: Boolean,
        callback: () -> Unit
    ) {
        // The button also takes a focus requester, and its test tag lets UI tests find it;
        // isEnabled decides whether taps reach callback.
        ComposeButton.PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .focusRequester(passwordFocusRequester)
                .padding(
                    start = dimensionResource(id = R.dimen.spacing_16dp),
                    top = dimensionResource(id = R.dimen.spacing_32dp),
                    end = dimensionResource(id = R.dimen.spacing_16dp)
                )
                .testTag("change_password"),
            label = stringResource(id = R.string.PasswordChangeActivity_change_password),
            enabled = isEnabled,
            onClick = { callback() }
        )
    }

    /**
     * help section
     */
    @Composable
    fun HelpSection(
        string: String,
        callback: () -> Unit
    ) {
        // ClickableText hands the tapped character offset to onClick; the offset is ignored, so a
        // tap anywhere on the text runs callback.
        ClickableText(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = dimensionResource(id = R.dimen.spacing_24dp),
                    top = dimensionResource(id = R.dimen.spacing_24dp),
                    end = dimensionResource(id = R.dimen.spacing_24dp)
                ),
            text = AnnotatedString(string),
            style = emphasisStyle(),
            onClick = { callback() }
        )
    }

    /**
     * Chooses the IME action in PasswordInputSection: CURRENT gives Next, NEW gives Done.
     */
    enum class InputPasswordType {
        CURRENT,
        NEW
    }

    /**
     * main content
     */
    @Composable
    fun Init(
        viewModel: UserPasswordChangeViewModel = viewModel()
    ) {
        // The coroutine scope is tied to this composition and is cancelled when Init leaves it;
        // the focus requester and snackbar state are remembered, so recomposition keeps the same
        // instances.
        val coroutineScope: CoroutineScope = rememberCoroutineScope()
        val focusManager: FocusManager = LocalFocusManager.current
        val passwordFieldFocusRequester: FocusRequester = remember { FocusRequester() }
        val snackBarHostState: SnackbarHostState = remember { SnackbarHostState() }

        // Without an initial value these two are null until their LiveData emits; isLoading and
        // isSuccess start as false instead.
        val dialogEntity = viewModel.dialogEntity.observeAsState()
        val changeErrorMessage = viewModel.changeErrorMessage.observeAsState()
        val isLoading = viewModel.isLoading.observeAsState(false)
        val isSuccess = viewModel.isSuccess.observeAsState(false)

        noteTheme(
            UserPasswordChangeComponentsInitClosure(
                viewModel,
                snackBarHostState,
                focusManager,
                dialogEntity,
                coroutineScope,
                passwordFieldFocusRequester,
                changeErrorMessage,
                isLoading,
                isSuccess
            )
        )
    }
}
