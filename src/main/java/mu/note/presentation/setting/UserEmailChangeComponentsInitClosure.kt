/*
 * Builds the email-change settings screen as a composable lambda that reads the passed State
 * holders each time it runs, so value changes recompose the affected parts. A Scaffold holds a
 * scrollable column with the current address, an email text field, a change button and clickable
 * help text. User events go to closures built by the UserEmailChangeComponentsInitClosure1x3x2x1x…
 * functions from focusManager and viewModel. A snackbar and an overlay progress indicator follow
 * snackBarMessage and isProgressVisible. A dialog outside the Scaffold shows dialogEntity's
 * message and passes the chosen ComposeDialogType to that entity's callback.
 */
package mu.note.presentation.setting

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import kotlinx.coroutines.CoroutineScope

import mu.note.R
import mu.note.compose.model.ComposeDialogEntity
import mu.note.compose.model.ComposeDialogType
import mu.note.compose.theme.Body1_Top_Start
import mu.note.compose.theme.Body2_Top_Start
import mu.note.compose.theme.Body3_Center
import mu.note.compose.ui.ComposeButton
import mu.note.compose.ui.ComposeDialog
import mu.note.compose.ui.ComposeIndicator
import mu.note.compose.ui.ComposeSnackBar
import mu.note.compose.ui.ComposeTextField
import mu.note.model.setting.UserEmail

/**
 * Null state values fall back to safe defaults: a missing address or input becomes an empty
 * string, and a null isValidateEmail disables the button. The indicator shows only for true. The
 * dialog shows only for a non-empty message: a message of "" gives isNullOrEmpty true, and a null
 * message gives null, so in both cases "== false" is false and the dialog is hidden. The onClick
 * lambda is remembered against the State object rather than its value. It reads dialogEntity.value
 * when clicked, so it calls whichever callback is current at that moment.
 */
internal fun UserEmailChangeComponentsInitClosure(
    dialogEntity: State<ComposeDialogEntity?>,
    viewModel: UserEmailChangeViewModel,
    snackBarHostState: SnackbarHostState,
    scope: CoroutineScope,
    emailFocusRequester: FocusRequester,
    currentUserEmail: State<UserEmail?>,
    inputtedEmail: State<String?>,
    focusManager: FocusManager,
    emailInputError: State<String?>,
    isValidateEmail: State<Boolean?>,
    snackBarMessage: State<String?>,
    isProgressVisible: State<Boolean?>
): @Composable () -> Unit = {
    Scaffold(
        topBar = UserEmailChangeComponentsInitClosure1x1(viewModel), snackbarHost = UserEmailChangeComponentsInitClosure1x2(snackBarHostState), content = { innerPadding ->
            Box(Modifier.padding(innerPadding).fillMaxSize().semantics(mergeDescendants = false, properties = UserEmailChangeComponentsInitClosure1x3x1)) {
                // The column fills the box and scrolls vertically with its own remembered scroll
                // state, so content taller than the screen can still be reached. Each child is
                // centred horizontally.
                Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally) {
                    // 現在のメールアドレスラベル
                    Text(text = stringResource(R.string.UserEmailChangeActivity_now_email), modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(start = dimensionResource(R.dimen.spacing_16dp), top = dimensionResource(R.dimen.spacing_32dp), end = dimensionResource(R.dimen.spacing_16dp)).testTag("current_mail_address_label"), style = Body1_Top_Start())
                    // 現在のメールアドレス
                    Text(
                        text = (currentUserEmail.value?.email ?: ""), modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(start = dimensionResource(R.dimen.spacing_16dp), top = dimensionResource(R.dimen.spacing_16dp), end = dimensionResource(R.dimen.spacing_16dp)).testTag("current_mail_address"), style = Body2_Top_Start()
                    )
                    // 入力フィールド
                    ComposeTextField.FilledTextField(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight().focusRequester(emailFocusRequester).padding(start = dimensionResource(R.dimen.spacing_16dp), top = dimensionResource(R.dimen.spacing_32dp), end = dimensionResource(R.dimen.spacing_16dp)).testTag("mail_address_input"), label = stringResource(R.string.UserEmailChangeActivity_new_email), default = inputtedEmail.value ?: "", errorMessage = emailInputError.value, keyboardActions = KeyboardActions(onDone = UserEmailChangeComponentsInitClosure1x3x2x1x1(focusManager)),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
                        onValueChanged = UserEmailChangeComponentsInitClosure1x3x2x1x2(viewModel)
                    )
                    // 変更ボタン
                    ComposeButton.PrimaryButton(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight().focusRequester(emailFocusRequester).padding(start = dimensionResource(R.dimen.spacing_16dp), top = dimensionResource(R.dimen.spacing_32dp), end = dimensionResource(R.dimen.spacing_16dp)).testTag("confirm"), enabled = isValidateEmail.value ?: false, label = stringResource(R.string.UserEmailChangeActivity_change_email), onClick = UserEmailChangeComponentsInitClosure1x3x2x1x3(focusManager, viewModel)
                    )
                    // ヘルプメッセージ
                    ClickableText(
                        text = AnnotatedString(stringResource(R.string.mail_address_help_to_message)), style = Body3_Center(), modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(start = dimensionResource(R.dimen.spacing_24dp), top = dimensionResource(R.dimen.spacing_24dp), end = dimensionResource(R.dimen.spacing_24dp)).testTag("help"), onClick = UserEmailChangeComponentsInitClosure1x3x2x1x4(viewModel)
                    )
                }
                // Declared after the Column inside the same Box, so the snackbar is drawn above
                // the column. It receives the current message, scope and host state on every
                // recomposition. The progress indicator comes after the Box in the Scaffold
                // content, so it is drawn over the whole content area.
                ComposeSnackBar.SimpleSnackBar(snackBarMessage = snackBarMessage.value, scope = scope, snackBarHostState = snackBarHostState)
            }
            if (isProgressVisible.value == true) ComposeIndicator.OverlayProgressIndicator()
        }
    )
    ComposeDialog.SimpleDialog(
        text = dialogEntity.value?.message ?: "", isShowing = dialogEntity.value?.message?.isNullOrEmpty() == false, onClick = remember(dialogEntity) {
            { it: ComposeDialogType ->
                dialogEntity.value?.callback?.invoke(it)
            }
        }
    )
}
