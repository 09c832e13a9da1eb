/*
 * Adapts a one-argument Boolean callback to onCheckedChanged by supplying the notice item captured
 * when the object is created.
 */
package mu.note.presentation.notification

import mu.note.model.notice.NoticeItem

internal class NotificationSettingComponentsNotificationListClosure1x1x3x1x1(
	private val onCheckedChanged: (NoticeItem, Boolean) -> Unit,
	private val noticeItem: NoticeItem
) : Function1<Boolean, Unit> {
	override fun invoke(isChecked: Boolean) {
		onCheckedChanged(noticeItem, isChecked)
	}
}
