/*
 * Wraps ComposeIndicator.OverlayProgressIndicator in AppTheme as a function of a composer and
 * flags. It uses the same pattern as the icon closures: the stored changed value, with bit 0 set,
 * goes through RecomposeScopeImplKt.a. The themed overlay is drawn when the result is nonzero or
 * A() is false, and Q() is called otherwise.
 */
package mu.note.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import kotlin.jvm.functions.Function2
import mu.note.compose.theme.AppTheme

internal class ComposeIndicatorOverlayProgressIndicatorPreviewClosure(
    private val changed: Int,
) : Function2<Composer?, Int, Unit> {
    override operator fun invoke(composer: Composer?, flags: Int) {
        val updatedFlags = RecomposeScopeImplKt.a(this.changed or 1)
        val composerImpl = composer as ComposerImpl
        composerImpl.X(-1885934769)
        if (updatedFlags != 0 || !composerImpl.A()) {
            AppTheme({ ComposeIndicator.OverlayProgressIndicator() }, composerImpl, 6)
        } else {
            composerImpl.Q()
        }
        // Registers this block again so the preview can restart on recomposition.
        val endRestartGroup = composerImpl.u()
        if (endRestartGroup != null) {
            // The new instance starts from updatedFlags, so a later restart does not begin again
            // from the original changed.
            endRestartGroup.d = ComposeIndicatorOverlayProgressIndicatorPreviewClosure(updatedFlags)
        }
    }
}
