/*
 * Builds the email-change screen. It turns the view model's LiveData into Compose State, creates
 * remembered focus, snackbar and coroutine handles, and passes them all, with the view model, to
 * the content closure given to ComposeTheme. After that, a LaunchedEffect keyed on the focus
 * requester runs a separate closure.
 */
package mu.note.presentation.setting

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.viewmodel.compose.viewModel
import mu.note.compose.theme.ComposeTheme

/**
 * メールアドレス変更のComposableコンポーネント
 */
object UserEmailChangeComponents {

    /**
     * メールアドレス変更画面のメインコンテンツ
     *
     * LiveDataをstateに変換して画面に渡す
     *
     * @param viewModel メールアドレス変更ViewModel
     */
    @Composable
    fun Init(
        viewModel: UserEmailChangeViewModel = viewModel(),
    ) {
        val coroutineScope = rememberCoroutineScope()
        val focusManager = LocalFocusManager.current
        // remember keeps one FocusRequester across recompositions. The content and the
        // LaunchedEffect key therefore share the same instance. A fresh instance on each
        // recomposition would change the key and restart the effect.
        val focusRequester = remember { FocusRequester() }
        val snackBarHostState = remember { SnackbarHostState() }

        // Stateオブジェクトのまま画面へ渡す
        val userAccount = viewModel.userAccount.observeAsState()
        val userEmail = viewModel.userEmail.observeAsState()
        val inputtedEmail = viewModel.inputtedEmail.observeAsState()
        val isErrorMessageOfEmailNotNull = viewModel.isErrorMessageOfEmailNotNull.observeAsState()
        val errorMessageOfEmailLiveData = viewModel.errorMessageOfEmail
        val errorMessageOfEmail = errorMessageOfEmailLiveData.observeAsState()
        val isProgressDialogShowing = viewModel.isProgressDialogShowing.observeAsState()
        val isEmailChangeEnabled = viewModel.isEmailChangeEnabled.observeAsState()

        ComposeTheme(
            UserEmailChangeComponentsInitClosure(
                userAccount,
                viewModel,
                snackBarHostState,
                coroutineScope,
                focusRequester,
                userEmail,
                inputtedEmail,
                focusManager,
                errorMessageOfEmail,
                isErrorMessageOfEmailNotNull,
                isEmailChangeEnabled,
                isProgressDialogShowing,
            )
        )

        // The key is the remembered requester, so the block runs when the screen enters
        // composition and is not started again on recomposition.
        LaunchedEffect(focusRequester, block = UserEmailChangeComponentsInitClosure2x1(focusRequester))
    }
}
