/*
 * Shows the password filled text field error preview content under noteTheme inside a restartable
 * group. The changed flags and the composer's skipping state decide whether to emit or skip, and a
 * new instance is then registered as the restart action.
 */
package mu.note.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import mu.note.compose.theme.noteTheme

internal class ComposeTextFieldPasswordFilledTextFieldErrorPreviewClosure(private val changed: Int) :
    Function2<Composer?, Int, Unit>, Lambda<Unit>(2) {

    override fun invoke(composer: Composer?, groupId: Int) {
        val changedFlags = updateChangedFlags(changed or 0b1)
        val restartComposer = composer!!.startRestartGroup(1895927307)
        if (changedFlags == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            noteTheme(
                `ComposableSingletons$ComposeTextFieldKt`.passwordFilledTextFieldErrorPreviewContent,
                restartComposer,
                0b110
            )
        }
        val txtFieldPrev = restartComposer.endRestartGroup()
        // A null result means there is no recompose scope for this group, so there is nothing to
        // register.
        if (txtFieldPrev == null) return
        // Runs the preview again when its scope is invalidated
        txtFieldPrev.updateScope(ComposeTextFieldPasswordFilledTextFieldErrorPreviewClosure(changedFlags))
    }

}
