/*
 * Next step of the email change screen; None is the start value, and ShowCustomTab carries the
 * page to open.
 */
package mu.note.presentation.setting

sealed interface UserEmailChangeScreenState {
    data class ShowCustomTab(val url: String) : UserEmailChangeScreenState

    data object ShowUserVerification : UserEmailChangeScreenState

    data object Close : UserEmailChangeScreenState

    data object None : UserEmailChangeScreenState
}
