/*
 * Tap handler that drops focus, logs an event when a tracker exists, and then switches the screen
 * state to note ID change.
 */
package mu.note.presentation.withdraw

import mu.note.tracking.EventTracker
import androidx.compose.ui.focus.FocusManager

/**
 * 포커스를 해제하고 노트 ID 변경 화면으로 이동
 */
internal class WithdrawComponentsInitClosure1x2x2x1x1(
    private val focusManager: FocusManager,
    private val viewModel: WithdrawViewModel,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        val model = viewModel
        // A null tracker only skips logging; the state change below still happens.
        model.eventTracker?.let { EventTracker.logEvent(it, "show_note_id_change_from_withdraw") }
        model.screenState.value = WithdrawScreenState.NoteIdChange
    }
}
