/*
 * Calls the withdrawal confirm dialog's two closures directly, with no Compose rendering: the
 * first stores typed text in the shared password state, and the second reads it back.
 */
package mu.note.presentation.withdraw

import androidx.compose.runtime.mutableStateOf
import mu.note.compose.model.ComposeDialogType
import org.junit.Assert.assertEquals
import org.junit.Test

class WithdrawConfirmDialogTest {
    @Test
    fun withdrawButtonConfirmsWithThePasswordTyped() {
        val password = mutableStateOf("")
        var result: Pair<ComposeDialogType, String?>? = null
        WithdrawDialogConfirmClosure3x2x1x3x1(password)("secret-pass")
        WithdrawDialogConfirmClosure3x2x1x4x2x1({ type, typed -> result = type to typed }, password)()
        // The callback must get CONFIRM together with the text stored by the first closure.
        assertEquals(ComposeDialogType.CONFIRM to "secret-pass", result)
    }
}
