/*
 * Finishes the custom menu fetch after a user load. A menu list is stored on the presenter and
 * rendered as activity tabs; without one, an error message is shown instead.
 */
package mu.note.presentation.creator

import mu.note.R
import mu.note.model.creator.CustomMenu
import mu.note.util.MessageGenerator

internal class CreatorPresenterImplOnUserFetchFinishedClosure1x1(
    private val presenter: CreatorPresenterImpl
) : (List<CustomMenu>?, Throwable?) -> Unit {
    override fun invoke(menus: List<CustomMenu>?, t: Throwable?) {
        menus?.let {
            presenter.customMenuList = it
            (presenter.view as CreatorActivity).setMenuTabs(it)
            return
        }
        // The message prefers the throwable's description and falls back to the custom-menu
        // fetch-failed string when that is null.
        val activity: CreatorActivity = presenter.view as CreatorActivity
        val message: String = MessageGenerator(activity).describeError(t)
            ?: activity.getString(R.string.CreatorActivity_custom_menu_fetch_failed)
        activity.showMessage(message)
    }
}
