/*
 * Turns a list index into a key by applying key to the item at that index.
 */
package mu.note.presentation.notification

import mu.note.model.notice.NoticeItem

class NotificationSettingComponentsNotificationListInvokeLambdaInlinedItemsDefaultClosure1x2x2(
	private val key: (NoticeItem) -> Any,
	private val itemList: List<NoticeItem>
) : Function1<Int, Any> {
	/**
	 * An index outside itemList throws IndexOutOfBoundsException.
	 */
	override fun invoke(index: Int): Any {
		return key(
			itemList[index]
		)
	}
}
