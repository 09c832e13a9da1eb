/*
 * Restartable preview body that wraps notificationSettingListPreviewContent in noteTheme. It opens
 * a restart group, draws unless the composer can skip, and then gives the restart scope a new
 * instance holding the updated flags.
 */
package mu.note.presentation.notification

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import mu.note.compose.theme.noteTheme

internal class NotificationSettingComponentsNotificationSettingListPreviewClosure(
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, ignored: Int) {
        val localChanged = updateChangedFlags(changed or 1)
        composer!!.startRestartGroup(-1026013425)
        // Draws if the updated flags are non-zero or the composer is not skipping. Otherwise the
        // whole group is skipped.
        if (localChanged != 0 || !composer.skipping) {
            noteTheme(content = notificationSettingListPreviewContent, composer, 6)
        } else {
            composer.skipToGroupEnd()
        }
        // Registers itself again so the preview can recompose on its own.
        composer.endRestartGroup()?.updateScope(
            NotificationSettingComponentsNotificationSettingListPreviewClosure(localChanged)
        )
    }
}
