/*
 * Draws ComposeImage.CreatorIcon with an empty URL, the icon_medium size and spacing_16dp padding,
 * as a function of a composer and flags. Each call passes the stored changed value, with its
 * lowest bit set, through RecomposeScopeImplKt.a. It then draws the icon or calls Q(), and finally
 * stores a new instance that is built from the updated flags.
 */
package mu.note.compose.ui

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.PrimitiveResources_androidKt
import kotlin.jvm.functions.Function2
import mu.note.R

internal class ComposeImageCreatorIconEmptyPreviewClosure(
    private val changed: Int,
) : Function2<Composer?, Int, Unit> {
    override operator fun invoke(composer: Composer?, flags: Int) {
        // OR with 1 makes sure the value passed to a is never zero; changed 0 becomes 1 and
        // changed 6 becomes 7.
        val updatedFlags = RecomposeScopeImplKt.a(this.changed or 1)
        val composerImpl = composer as ComposerImpl
        composerImpl.X(357862701)
        // The icon is drawn when updatedFlags is nonzero or A() returns false; Q() runs only when
        // both checks fail.
        if (updatedFlags != 0 || !composerImpl.A()) {
            val creatorIconUrl: String = ""
            ComposeImage.CreatorIcon(
                creatorIconUrl,
                PrimitiveResources_androidKt.a(R.dimen.icon_medium, composerImpl),
                PaddingKt.f(Modifier.Companion.c, PrimitiveResources_androidKt.a(R.dimen.spacing_16dp, composerImpl)),
                composerImpl,
                3078,
                0
            )
        } else {
            composerImpl.Q()
        }
        // Registers this block again so the preview can restart on recomposition.
        val endRestartGroup = composerImpl.u()
        if (endRestartGroup != null) {
            // The new closure keeps updatedFlags as its changed value, so a restart enters invoke
            // again with that value.
            endRestartGroup.d = ComposeImageCreatorIconEmptyPreviewClosure(updatedFlags)
        }
    }
}
