/*
 * Reacts to a creator tab being chosen by looking up its CustomMenu and routing circle, link and
 * other menus differently.
 */
package mu.note.presentation.creator

import com.google.android.material.tabs.TabLayout
import mu.note.model.creator.CustomMenu

// A creator tab chosen: its list is shown.
internal class CreatorActivityInitViewClosure15(private val activity: CreatorActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val presenter = activity.presenter as CreatorPresenterImpl
        // The tab's tag must be an Int index into customMenuList. A missing or non-Int tag, an
        // index out of range, or no user yet does nothing.
        val menu = presenter.customMenuList.getOrNull(tab.tag as? Int ?: return) ?: return
        val user = presenter.viewModel.getUser() ?: return
        if (menu.menuKind() == CustomMenu.MenuKind.CIRCLE) return presenter.onMembershipTabSelected(user.urlName ?: return)
        if (menu.menuKind() == CustomMenu.MenuKind.LINK) return presenter.onLinkTabSelected(menu)
        activity.showMenuFragment(menu, user)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
