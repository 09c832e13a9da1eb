/*
 * Renders the text-with-icon preview content inside noteTheme in a restartable group. Once the
 * group ends, it gives the recompose scope a new closure with the computed flags, so later
 * invalidations re-run only this preview.
 */
package mu.note.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import mu.note.compose.theme.noteTheme

internal class ComposeTextTextWithIconPreviewClosure(private val changed: Int) :
    Function2<Composer?, Int, Unit>, Lambda<Unit>(2) {

    override fun invoke(composer: Composer?, groupId: Int) {
        val changedFlags = updateChangedFlags(changed or 0b1)
        val restartComposer = composer!!.startRestartGroup(971879805)
        // When there are no changed bits and the composer is skipping, the group is skipped and
        // its earlier output is reused.
        if (changedFlags == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            noteTheme(
                `ComposableSingletons$ComposeTextKt`.textWithIconPreviewContent,
                restartComposer,
                0b110
            )
        }
        val toTextPrev = restartComposer.endRestartGroup()
        if (toTextPrev == null) return
        // Runs the preview again when its scope is invalidated
        toTextPrev.updateScope(ComposeTextTextWithIconPreviewClosure(changedFlags))
    }

}
