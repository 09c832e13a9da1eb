/*
 * Returns a suspend block that, once run in a coroutine, asks emailFocusRequester to take focus.
 */
package mu.note.presentation.setting

import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.CoroutineScope

internal fun UserEmailChangeComponentsInitClosure2x1(emailFocusRequester: FocusRequester): suspend CoroutineScope.() -> Unit = {
    emailFocusRequester.requestFocus()
}
