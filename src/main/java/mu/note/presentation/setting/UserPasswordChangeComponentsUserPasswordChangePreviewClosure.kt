/*
 * Runs the UserPasswordChangePreview body inside a restart group. It then registers a fresh
 * instance of itself as the group's update scope, so later recompositions take the same path.
 */
package mu.note.presentation.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * UserPasswordChangePreviewを再コンポーズするためのラムダ
 */
internal class UserPasswordChangeComponentsUserPasswordChangePreviewClosure(
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, force: Int) {
        val changedFlags = updateChangedFlags(changed or 1)
        composer!!.startRestartGroup(-641071280)
        // The content is skipped only when the adjusted flags are zero and the composer reports
        // that skipping is allowed.
        if (changedFlags == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            UserPasswordChangeComponents.content(null, composer, 48, 1)
        }
        composer.endRestartGroup()?.updateScope(
            UserPasswordChangeComponentsUserPasswordChangePreviewClosure(changedFlags)
        )
    }
}
