/*
 * Result callback that stores an arriving custom menu list on the presenter and rebuilds the
 * activity's menu tabs from it. A null list is dropped silently, along with any error.
 */
package mu.note.presentation.creator

import mu.note.model.creator.CustomMenu

internal class CreatorPresenterImplOnCustomMenuChangeCaughtClosure1x1(
    private val presenter: CreatorPresenterImpl
) : (List<CustomMenu>?, Throwable?) -> Unit {

    override fun invoke(list: List<CustomMenu>?, t: Throwable?) {
        list?.let {
            presenter.customMenuList = it
            (presenter.view as CreatorActivity).setMenuTabs(it)
        }
    }
}
