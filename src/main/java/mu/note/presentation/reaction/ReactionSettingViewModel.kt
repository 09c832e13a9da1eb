/*
 * Shared by the settings activity and each kind's pane: a pane reads its kind's list, marks its
 * loaded flag and queues a request body for its kind.
 */
package mu.note.presentation.reaction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.model.reaction.ReactionContent
import mu.note.model.reaction.ReactionKind
import okhttp3.RequestBody

// The thank-you messages of each reaction kind the screen edits; saved one request at a time.
class ReactionSettingViewModel : ViewModel() {
    // The settings are shown once the current user's messages have been loaded
    @JvmField val isCreate = MutableLiveData(false)
    /**
     * The same LiveData object as isCreate, under a second name.
     */
    val isInitialSettingsFinished get() = isCreate
    /**
     * Set true by the activity when Send is tapped.
     */
    val isSaveProgress = MutableLiveData(false)
    val targetKeyList = MutableLiveData<List<ReactionKind>>()
    /**
     * Holds at most one pair per kind, since a pane removes its old pair before adding a new one.
     */
    val saveRequestBodyList = MutableLiveData<MutableList<Pair<ReactionKind, RequestBody?>>>()

    /**
     * One list per kind; a pane picks its own in settingList.
     */
    val settingListNoteLike = MutableLiveData<List<ReactionContent>>()
    val settingListCommentLike = MutableLiveData<List<ReactionContent>>()
    val settingListCirclePosting = MutableLiveData<List<ReactionContent>>()
    val settingListFollow = MutableLiveData<List<ReactionContent>>()
    val settingListMagazineAddition = MutableLiveData<List<ReactionContent>>()
    val settingListShare = MutableLiveData<List<ReactionContent>>()
    val settingListPurchaseNote = MutableLiveData<List<ReactionContent>>()

    val settingLoadedNoteLike = MutableLiveData(false)
    val settingLoadedCommentLike = MutableLiveData(false)
    val settingLoadedCirclePosting = MutableLiveData(false)
    val settingLoadedFollow = MutableLiveData(false)
    val settingLoadedMagazineAddition = MutableLiveData(false)
    val settingLoadedShare = MutableLiveData(false)
    val settingLoadedPurchaseNote = MutableLiveData(false)
}
