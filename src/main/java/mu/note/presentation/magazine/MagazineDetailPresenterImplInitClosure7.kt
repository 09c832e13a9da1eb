/*
 * Handles the fetched layout. It always clears loading and shows errors as a snackbar. On success
 * it stores the magazine and its counters in the view model, refreshes the follow button and menu
 * items, and rebuilds the tab list. It also launches the read-history closure for the magazine.
 * When a subscription was requested, it may open the magazine's top page in a custom tab.
 */
package mu.note.presentation.magazine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.model.magazine.MagazineLayout
import mu.note.model.magazine.MagazineMenu
import mu.note.model.magazine.MagazineMenuKind
import mu.note.service.AccountService
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor
import mu.note.util.WebBrowserOpener

class MagazineDetailPresenterImplInitClosure7(private val presenter: MagazineDetailPresenterImpl) : ((MagazineLayout?, Throwable?) -> Unit) {
    override fun invoke(layout: MagazineLayout?, throwable: Throwable?) {
        val viewModel = presenter.viewModel
        viewModel.isLoading.value = false
        // A thrown error comes first, and messageGenerator builds the message from it.
        if (throwable != null) {
            presenter.apply {
                val message = messageGenerator.getErrorMessage(R.string.magazine_preparation_error, throwable)
                SnackBarExecutor.show((view as MagazineDetailActivity).binding.root, message)
            }
            return
        }
        val magazine = layout?.toMagazine()
        // Launched as soon as the magazine exists, before the screen is filled in, with the
        // counter type the view model holds at that moment.
        magazine?.let {
            val counterType = viewModel.counterType.value
            CoroutineScope(Dispatchers.Main).launch(
                block = MagazineDetailPresenterImplPostReadHistoryClosure(presenter, it, counterType)
            )
        }
        // magazine is non-null only when layout is. So this catches a missing or unconvertible
        // layout and shows the generic error without a cause.
        if (layout == null || magazine == null) {
            val activity = presenter.view as MagazineDetailActivity
            val message = activity.getString(R.string.magazine_preparation_error)
            SnackBarExecutor.show(activity.binding.root, message)
            return
        }
        viewModel.magazine.value = magazine
        viewModel.archiveNoteCounters.value = layout.archiveNoteCounters
        viewModel.categoryNoteCounters.value = layout.categoryNoteCounters
        viewModel.isMagazineLoaded.value = true
        (presenter.view as MagazineDetailActivity).binding.headerBinding.followButton.let {
            it.magazine = magazine
            it.refreshFollowState(false)
        }
        // Must run after the magazine is stored, because it reads viewModel.magazine.
        presenter.updateMenuVisibility()
        presenter.apply {
            // Top tab first, then the layout's own menus, then archive and hashtag tabs when they have counters
            val topMenu = MagazineMenu()
            topMenu.id = -1
            topMenu.name = MessageGenerator.getResourceString(messageGenerator, MagazineDetailPresenterImpl.MagazineTab.TOP.labelResId)
            val menuTabs = mutableListOf(topMenu)
            layout.menuList?.let { menuTabs.addAll(it) }
            // Example: two layout menus, non-empty archive counters and empty category counters
            // give [top, menu1, menu2, archive]. That is size 4, so hasMultipleMenus is true.
            if (layout.archiveNoteCounters?.isNotEmpty() == true) {
                val archiveMenu = MagazineMenu()
                archiveMenu.id = -3
                archiveMenu.kind = MagazineMenuKind.ARCHIVE.key
                archiveMenu.name = messageGenerator.formatResource(MagazineDetailPresenterImpl.MagazineTab.ARCHIVE.labelResId)
                menuTabs.add(archiveMenu)
            }
            if (layout.categoryNoteCounters?.isNotEmpty() == true) {
                val hashtagMenu = MagazineMenu()
                hashtagMenu.id = -2
                hashtagMenu.kind = MagazineMenuKind.HASHTAG.key
                hashtagMenu.name = messageGenerator.formatResource(MagazineDetailPresenterImpl.MagazineTab.HASHTAG.labelResId)
                menuTabs.add(hashtagMenu)
            }
            viewModel.apply {
                menuList.value = menuTabs
                hasMultipleMenus.value = menuTabs.size > 1
            }

            (view as MagazineDetailActivity).binding.tabLayout.apply {
                // Tabs are rebuilt from scratch and tagged with their list index. The tab listener
                // uses that index to find the menu for a tab.
                removeAllTabs()
                menuTabs.forEachIndexed { index, menu ->
                    val tab = newTab().setText(menu.name)
                    tab.tag = index
                    addTab(tab, index)
                }
            }
        }
        val isOwn = magazine.isOwnMagazine(AccountService.getCurrentUser())
        // A null from isOwnMagazine or isSubscribable blocks auto-subscription, because only false
        // and true pass, respectively.
        val needAutoSubscription = isOwn == false && magazine.isSubscribable == true
        val isSubscribed = magazine.isSubscribed == true
        // Opens only when a subscription was requested, the magazine belongs to someone else and
        // is subscribable, it is not yet subscribed, and the browser check passes.
        if (viewModel.isSubscriptionRequested.value == true && needAutoSubscription && !isSubscribed && WebBrowserOpener.isChromeInstalled) {
            val url = magazine.generateMagazineTopUrl("https://site.example")
            WebBrowserOpener.openCustomTab(presenter.view as MagazineDetailActivity, url)
        }
    }
}
