/*
 * Loads a creator's profile-page data into the presenter's view model through a chain of nested
 * local callbacks, where each stage starts the next only after its own result arrives. The stages
 * run in order: creator, social links, creator menus, menu display setting, then user settings.
 * Each stage launches in a new Main-dispatcher scope instead of the caller's coroutine. A failure
 * in any stage except social links calls showFetchError and ends the chain there. A social-link
 * failure counts as having no links, so the chain goes on.
 */
package mu.note.presentation.creator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.model.creator.KindType
import mu.note.model.creator.MenuDisplay
import mu.note.model.creator.MenuDisplaySetting
import mu.note.model.creator.MenuDisplayType
import mu.note.model.creator.MenuItem
import mu.note.model.creator.SocialContents
import mu.note.model.creator.User
import mu.note.model.setting.UserSettingList
import mu.note.service.AccountService

/**
 * Each call to run starts an independent chain for the same urlName, writing into the shared
 * presenter view model.
 */
internal class CreatorProfileUserLoader(
    private val presenter: CreatorProfileManagePresenterImpl,
    private val currentUser: User,
    private val urlName: String,
) {

    // Loads the profile in sequence: creator, social links, menus, menu display setting, user settings.
    suspend fun run() {
        // These two steps run before any fetch, so they take effect even when the creator fetch
        // later fails.
        AccountService.storeUser(currentUser)
        presenter.viewModel.proUser.value = currentUser.isProUser

        // A null user counts as failure whatever the throwable is; only a non-null user fills the
        // header fields and moves on to social links.
        fun fetchUser(user: User?, throwable: Throwable?) {
            if (user == null) {
                presenter.showFetchError(throwable)
            }
            else {
                presenter.viewModel.user.value = user
                presenter.viewModel.headerImageUrl.value = user.headerImageUrl
                presenter.viewModel.profileIconUrl.value = user.profileIconUrl
                presenter.viewModel.nickname.value = user.nickname
                presenter.viewModel.profile.value = user.profile
                presenter.viewModel.creatorFollowNumberDisplayed.value = user.isCreatorFollowNumberDisplayed

                // Null is accepted here: every link URL becomes null and the chain still proceeds
                // to menus, so social links never block the page.
                fun fetchSocialLinks(it: SocialContents?) {
                    presenter.viewModel.socialContents.value = it
                    presenter.viewModel.facebookPageUrl.value = it?.facebookPageLink?.url
                    presenter.viewModel.instagramUrl.value = it?.instagramLink?.url
                    presenter.viewModel.youtubeUrl.value = it?.youtubeLink?.url
                    presenter.viewModel.lineUrl.value = it?.lineLink?.url
                    presenter.viewModel.tiktokUrl.value = it?.tiktokLink?.url
                    presenter.viewModel.websiteUrl.value = it?.websiteLink?.url

                    fun fetchMenuItems(value: List<MenuItem>?, throwable: Throwable?) {
                        if (value == null) {
                            presenter.showFetchError(throwable)
                        }
                        else {
                            // isLike is always true, while the other two flags depend on item
                            // names; for example, items whose names map to PROFILE and to some
                            // other type give isProfile true and isJobOffer false.
                            val menuDisplay = MenuDisplay(
                                    isLike = true,
                                    isProfile = value.firstOrNull { MenuDisplayType.find(it.name) === MenuDisplayType.PROFILE } != null,
                                    isJobOffer = value.firstOrNull { MenuDisplayType.find(it.name) === MenuDisplayType.JOB_OFFER } != null,
                            )
                            presenter.viewModel.menuDisplay.value = menuDisplay

                            // Only the first RSS-kind item and its first feed count; with no such
                            // item, or an empty feed list, rssFeedUrl becomes null.
                            val rss = value.firstOrNull { KindType.find(it.kind) === KindType.RSS }
                            presenter.viewModel.rssFeedUrl.value = rss?.rssFeeds?.firstOrNull()?.url

                            fun fetchMenuDisplaySetting(value: MenuDisplaySetting?, throwable: Throwable?) {
                                if (value == null) {
                                    presenter.showFetchError(throwable)
                                }
                                else {
                                    presenter.viewModel.menuDisplaySetting.value = value

                                    fun fetchUserSetting(value: UserSettingList?, throwable: Throwable?) {
                                        if (value == null) {
                                            presenter.showFetchError(throwable)
                                        }
                                        else {
                                            // This is true only when a setting of that exact type
                                            // exists and its value equals true; missing settings
                                            // or any other value give false.
                                            presenter.viewModel.twitterAccountVisible.value = value.userSettings?.firstOrNull { it.type == "TwitterAccountVisibilitySetting" }?.value == true
                                            // loading is cleared only after the last stage
                                            // succeeds, so an earlier failure leaves it unchanged.
                                            presenter.viewModel.loading.value = false
                                        }
                                    }

                                    CoroutineScope(Dispatchers.Main).launch {
                                        try {
                                            // The catch also covers exceptions thrown while
                                            // fetchUserSetting handles a successful response, and
                                            // re-enters it with null to report the error.
                                            val response = presenter.userSettingRepository.fetchUserSetting()
                                            fetchUserSetting(response.data, null)
                                        }
                                        catch (throwable: Throwable) {
                                            fetchUserSetting(null, throwable)
                                        }
                                    }
                                }
                            }

                            CoroutineScope(Dispatchers.Main).launch {
                                presenter.fetchMenuDisplaySetting(urlName = urlName, callback = ::fetchMenuDisplaySetting)
                            }
                        }
                    }

                    CoroutineScope(Dispatchers.Main).launch {
                        presenter.fetchCreatorMenusSettings(urlName = urlName, callback = ::fetchMenuItems)
                    }
                }

                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        // Null response data yields null contents, which is handled the same way
                        // as a failed request.
                        val response = presenter.creatorsRepository.fetchSocialLinks(urlName = urlName)
                        fetchSocialLinks(response.data?.generateSocialContents())
                    }
                    catch (throwable: Throwable) {
                        fetchSocialLinks(null)
                    }
                }
            }
        }

        // run returns once this launch is queued, without waiting for any fetch, and cancelling
        // the caller's coroutine does not stop this chain.
        CoroutineScope(Dispatchers.Main).launch {
            presenter.fetchCreator(urlName = urlName, callback = ::fetchUser)
        }
    }
}
