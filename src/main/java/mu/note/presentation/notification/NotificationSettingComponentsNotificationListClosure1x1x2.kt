/*
 * Maps each NoticeItem to its type, so items with equal types give equal results.
 */
package mu.note.presentation.notification

import mu.note.model.notice.NoticeItem

internal object NotificationSettingComponentsNotificationListClosure1x1x2 : Function1<NoticeItem, Any> {
	override fun invoke(noticeItem: NoticeItem): Any {
		return noticeItem.type
	}
}
