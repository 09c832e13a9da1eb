/*
 * The withdraw-complete screen is either idle (None) or asked to close.
 */
package mu.note.presentation.withdraw

sealed interface WithdrawCompleteScreenState {

    data object None : WithdrawCompleteScreenState

    data object Close : WithdrawCompleteScreenState
}
