/*
 * A function that ignores its argument and always returns null.
 */
package mu.note.presentation.notification

object NotificationSettingComponentsNotificationListInvokeLambdaInlinedItemsDefaultClosure1x2x1 : Function1<Any?, Nothing?> {
	override fun invoke(typeAndId: Any?): Nothing? {
		return null
	}
}
