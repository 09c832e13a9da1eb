/*
 * Holds the profile edit screen's state as LiveData, which the layout and the activity's observers
 * read and which the activity and the result callbacks write. Saved values sit next to tmp and
 * pending values that hold picks not yet saved. On save, UpdateRssStoreUrlCallback sends these
 * values.
 */
package mu.note.presentation.creator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.model.creator.MenuDisplay
import mu.note.model.creator.MenuDisplaySetting
import mu.note.model.creator.ProfileIconPreset
import mu.note.model.creator.SocialContents
import mu.note.model.creator.User

// The profile edit screen: the loaded creator, the edited fields, the picked images and the save state.
class CreatorProfileManageViewModel : ViewModel() {
    val loading = MutableLiveData(true)
    val updating = MutableLiveData(false)
    val proUser = MutableLiveData(false)
    val user = MutableLiveData<User>()
    val nickname = MutableLiveData<String>()
    val profile = MutableLiveData<String>()
    /**
     * Sent as false when null; the activity keeps it in step with the switch.
     */
    val creatorFollowNumberDisplayed = MutableLiveData(false)
    val headerImageUrl = MutableLiveData<String>()
    val profileIconUrl = MutableLiveData<String>()
    val wallpaperImageUrl = MutableLiveData<String>()
    val tmpWallpaperImageUrl = MutableLiveData<String>()
    /**
     * The activity sets this true on delete and clears both wallpaper URLs at the same time.
     */
    val wallpaperDeleting = MutableLiveData(false)
    /**
     * tmpHeaderImageKey and pendingIconUrl are sent as the header and the icon in updateCreator;
     * pendingIconUrl holds the key returned by the icon upload.
     */
    val tmpHeaderImageKey = MutableLiveData<String>()
    val isHeaderUploading = MutableLiveData(false)
    val profileImageUrl = MutableLiveData<String>()
    val tmpProfileImageUrl = MutableLiveData<String>()
    val profileIconPreset = MutableLiveData<ProfileIconPreset>()
    val pendingIconUrl = MutableLiveData<String>()
    val profileUrlName = MutableLiveData<String>()
    val socialContents = MutableLiveData<SocialContents>()
    val facebookPageUrl = MutableLiveData<String>()
    val instagramUrl = MutableLiveData<String>()
    val youtubeUrl = MutableLiveData<String>()
    val lineUrl = MutableLiveData<String>()
    val tiktokUrl = MutableLiveData<String>()
    val websiteUrl = MutableLiveData<String>()
    val isSocialLinksSaving = MutableLiveData(false)
    val twitterAccountVisible = MutableLiveData(false)
    val menuDisplay = MutableLiveData<MenuDisplay>()
    val menuDisplaySetting = MutableLiveData<MenuDisplaySetting>()
    val rssFeedUrl = MutableLiveData<String>()
}
