/*
 * The two popup kinds that UserPopup's popupType can hold.
 */
package mu.note.model.popup

enum class UserPopupType {
    USER_POPUP, ARTICLE_PUBLISH_POPUP
}
