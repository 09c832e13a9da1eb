/*
 * Restartable preview body that calls NotificationSettingComponents.Init inside a restart group.
 * It draws unless the composer may skip, then hands a new instance carrying the updated flags to
 * the restart scope.
 */
package mu.note.presentation.notification

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class NotificationSettingComponentsNotificationSettingPreviewClosure(
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, ignored: Int) {
        val localChanged = updateChangedFlags(changed or 1)
        composer!!.startRestartGroup(666936973)
        // A non-zero flag value or a non-skipping composer forces Init to run.
        if (localChanged != 0 || !composer.skipping) {
            NotificationSettingComponents.Init(null, composer, 48, 1)
        } else {
            composer.skipToGroupEnd()
        }
        // Registers itself again so the preview can recompose on its own.
        composer.endRestartGroup()?.updateScope(
            NotificationSettingComponentsNotificationSettingPreviewClosure(localChanged)
        )
    }
}
