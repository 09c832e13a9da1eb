/*
 * Navigation of the screen mode screen: Close ends the activity and None does nothing.
 */
package mu.note.presentation.setting

sealed interface ScreenModeChangeScreenState {
    data object Close : ScreenModeChangeScreenState

    data object None : ScreenModeChangeScreenState
}
