/*
 * Screen calls made by the creator page presenter; the block-state closure, for one, reports
 * errors through showMessage.
 */
package mu.note.presentation.creator

import mu.note.model.creator.CustomMenu
import mu.note.model.creator.User
import mu.note.model.creator.UserListType

interface CreatorView {
    fun showMessage(value: String?)
    fun setMenuTabs(menuList: List<CustomMenu>)
    fun showLoginRequirementDialog(callback: ((value: Any?) -> Unit)?)
    fun openStore(userUrlName: String?)
    fun openUserList(user: User?, userListType: UserListType)
}
