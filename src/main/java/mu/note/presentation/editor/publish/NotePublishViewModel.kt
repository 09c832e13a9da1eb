/*
 * Holds the publish screen's state as LiveData fields that the layout and the activity read and
 * write. Several fields are second names for the same LiveData object, so a write through either
 * name reaches both. @JvmField exposes each one as a plain field rather than through a getter.
 */
package mu.note.presentation.editor.publish

import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.adapter.editor.HashTagSelectionAdapter
import mu.note.adapter.editor.PublishContestAdapter
import mu.note.adapter.editor.PublishRecommendHashtagAdapter
import mu.note.adapter.magazine.MagazineSelectionAdapter
import mu.note.adapter.membership.MembershipSelectionAdapter
import mu.note.model.contest.Contest
import mu.note.model.hashTag.HashTag
import mu.note.model.note.Note
import mu.note.model.note.NoteType

// The publish settings of a draft: hashtags, contests, magazines, memberships, price, schedule and comments.
class NotePublishViewModel : ViewModel() {
    /**
     * The draft being set up, as read from the intent in onCreate.
     */
    @JvmField val note = MutableLiveData<Note?>()
    @JvmField val publishNote = MutableLiveData<Note?>()
    @JvmField val noteType = MutableLiveData<NoteType>()
    @JvmField val talkText = MutableLiveData<String>()
    @JvmField val selectedHashTags = MutableLiveData<ArrayList<HashTag>>()
    /**
     * Same object as selectedHashTags, not a copy.
     */
    @JvmField val hashTags = selectedHashTags
    @JvmField val hashTagError = MutableLiveData<String?>()
    @JvmField val contests = MutableLiveData<List<Contest>>()
    @JvmField val lightContests = MutableLiveData<List<Contest>>()
    @JvmField val contestAdapter = MutableLiveData<PublishContestAdapter>()
    @JvmField val lightContestAdapter = MutableLiveData<PublishContestAdapter>()
    @JvmField val recommendHashtagAdapter = MutableLiveData<PublishRecommendHashtagAdapter>()
    @JvmField val hashTagSelectionAdapter = MutableLiveData<HashTagSelectionAdapter>()
    @JvmField val magazineSelectionAdapter = MutableLiveData<MagazineSelectionAdapter>()
    @JvmField val membershipSelectionAdapter = MutableLiveData<MembershipSelectionAdapter>()
    /**
     * Defaults: refund, charging, scheduling, options and progress start off; comments and
     * publishing start on.
     */
    @JvmField val refund = MutableLiveData(false)
    @JvmField val isChargeChecked = MutableLiveData(false)
    @JvmField val isCommentEnabled = MutableLiveData(true)
    @JvmField val canReservePosting = MutableLiveData(false)
    @JvmField val canTurnOffComment = MutableLiveData(false)
    @JvmField val isOptionVisible = MutableLiveData(false)
    @JvmField val isProcessing = MutableLiveData(false)
    @JvmField val isProgressVisible = MutableLiveData(false)
    @JvmField val isPublishEnabled = MutableLiveData(true)
    @JvmField val publishing = MutableLiveData(false)
    /**
     * Set by the activity's updateReserveDisplay.
     */
    @JvmField val reservedPublishText = MutableLiveData<String>()
    @JvmField val timeZoneName = MutableLiveData<String>()
    // What the layout binds (the adapters, hashtag error and publish state are the ones the presenter sets).
    @JvmField val errorMessage = hashTagError
    /**
     * Only the content starts visible; the activity turns on the secondary tabs, the status row
     * and the switch.
     */
    @JvmField val contentVisible = MutableLiveData(true)
    @JvmField val primaryVisible = MutableLiveData(false)
    @JvmField val secondaryVisible = MutableLiveData(false)
    @JvmField val statusVisible = MutableLiveData(false)
    @JvmField val reserveVisible = MutableLiveData(false)
    @JvmField val footnoteVisible = MutableLiveData(false)
    @JvmField val switchVisible = MutableLiveData(false)
    @JvmField val publishChecked = MutableLiveData(false)
    /**
     * The publish-enabled flag under the layout's name; setting either one changes the button.
     */
    @JvmField val submitEnabled = isPublishEnabled
    /**
     * Same object as hashTagSelectionAdapter.
     */
    @JvmField val hashTagAdapter = hashTagSelectionAdapter
    /**
     * The three list slots are the contest, recommended hashtag and light contest adapters.
     */
    @JvmField val listFirstAdapter = contestAdapter
    @JvmField val listSecondAdapter = recommendHashtagAdapter
    @JvmField val listThirdAdapter = lightContestAdapter
    /**
     * Set in the activity's onCreate, along with the listeners and the watcher below.
     */
    @JvmField val submitClickListener = MutableLiveData<View.OnClickListener>()
    @JvmField val switchClickListener = MutableLiveData<View.OnClickListener>()
    @JvmField val itemClickListener = MutableLiveData<AdapterView.OnItemClickListener>()
    @JvmField val editorActionListener = MutableLiveData<TextView.OnEditorActionListener>()
    /**
     * Watches the hashtag input and looks up matches as it changes.
     */
    @JvmField val textWatcher = MutableLiveData<TextWatcher>()
}
