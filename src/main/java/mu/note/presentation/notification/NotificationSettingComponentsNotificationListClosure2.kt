/*
 * Holds the arguments of a NotificationList call so that Compose can run that call again later
 * with the same category list and callback.
 */
package mu.note.presentation.notification

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import mu.note.model.notice.NoticeCategory
import mu.note.model.notice.NoticeItem

internal class NotificationSettingComponentsNotificationListClosure2(
    private val components: NotificationSettingComponents,
    private val noticeCategoryList: List<NoticeCategory>,
    private val onCheckedChanged: (NoticeItem, Boolean) -> Unit,
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    /**
     * The passed Int is ignored. The stored flags are ORed with 1 and passed through
     * updateChangedFlags before the call.
     */
    override fun invoke(composer: Composer?, ignored: Int): Unit =
        components.NotificationList(noticeCategoryList, onCheckedChanged, composer, updateChangedFlags(changed or 1))
}
