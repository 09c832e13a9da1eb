/*
 * Lists the screen's navigation targets: password reset, help with a URL, close, or None, which
 * the view model starts with.
 */
package mu.note.presentation.setting

sealed interface UserPasswordChangeScreenState {
    data object ShowPasswordReset : UserPasswordChangeScreenState

    data class ShowHelp(val helpUrl: String) : UserPasswordChangeScreenState

    data object Close : UserPasswordChangeScreenState

    data object None : UserPasswordChangeScreenState
}
