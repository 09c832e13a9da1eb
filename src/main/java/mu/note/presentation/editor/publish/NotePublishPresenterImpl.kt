/*
 * Drives the note publish screen by reading and writing state in NotePublishViewModel, calling the
 * repositories from small suspend helpers, and casting the view to NotePublishActivity to reach
 * its binding directly. Hashtag choices go through addHashTag and onHashTagSelectionClicked, which
 * keep the selected list, the selection adapter and the contest and recommendation adapters in
 * step. The contest and selection callbacks route to one of those two methods, or first through a
 * contest terms dialog. Finishing a publish either relays a reserved note and closes the screen,
 * or starts a popup fetch on the main thread, may open a praise screen and refreshes the home
 * widgets. bindPublishState reads viewModel.note, so it fills the price, reservation and comment
 * options only once that note is set.
 */
package mu.note.presentation.editor.publish

import android.appwidget.AppWidgetManager
import android.content.Intent

import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mu.note.R
import mu.note.adapter.editor.HashTagSelectionAdapter
import mu.note.adapter.editor.PublishContestAdapter
import mu.note.adapter.editor.PublishRecommendHashtagAdapter
import mu.note.extension.updateAllWidgets
import mu.note.model.contest.Contest
import mu.note.model.hashTag.HashTag
import mu.note.model.hashTag.HashTagCategory
import mu.note.model.hashTag.HashTagNote
import mu.note.model.membership.MembershipPermission
import mu.note.model.membership.MembershipPermissionsResponse
import mu.note.model.note.Note
import mu.note.model.note.NoteConstant
import mu.note.model.note.NoteType
import mu.note.notification.GlobalRelay
import mu.note.presentation.editor.NoteCreationPraiseActivity
import mu.note.repository.CurrentUserRepository
import mu.note.repository.EditorNotesRepository
import mu.note.repository.HashtagsRepository
import mu.note.repository.MagazinesRepository
import mu.note.repository.MembershipRepository
import mu.note.repository.SearchesRepository
import mu.note.service.AccountService
import mu.note.tracking.EventTracker
import mu.note.util.LinkValidator
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor
import mu.note.util.VisibilityUtil

/**
 * Registers as the listener for the recommendation, contest and hashtag selection adapters, so
 * their taps arrive at the overrides below.
 */
class NotePublishPresenterImpl(
    val view: NotePublishView,
    val viewModel: NotePublishViewModel,
    internal val editorNotesRepository: EditorNotesRepository,
    internal val hashtagsRepository: HashtagsRepository,
    internal val magazinesRepository: MagazinesRepository,
    internal val membershipRepository: MembershipRepository,
    internal val searchesRepository: SearchesRepository,
    internal val currentUserRepository: CurrentUserRepository,
    internal val messageGenerator: MessageGenerator,
) : NotePublishPresenter,
    PublishRecommendHashtagAdapter.PublishRecommendHashtagAdapterListener,
    PublishContestAdapter.PublishContestAdapterListener,
    HashTagSelectionAdapter.HashTagSelectionAdapterListener {

    /**
     * As a lateinit property, reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventTracker: EventTracker

    internal suspend fun fetchHashtag(title: String) =
        hashtagsRepository.findHashtag(title).data

    internal suspend fun fetchMagazine(title: String) =
        magazinesRepository.fetchSelectableMagazines(title).data

    /**
     * Keeps only the first permission response for the channel, and returns null when the result
     * has no data or an empty list.
     */
    internal suspend fun fetchMembership(channelId: String): MembershipPermissionsResponse? =
        membershipRepository.fetchPermission(channelId).data?.firstOrNull()

    internal suspend fun fetchSuggestedHashtag(noteType: NoteType) =
        hashtagsRepository.suggestHashtag(noteType).data

    /**
     * The reserved time comes from the published note, but the three flags are recomputed from the
     * publishing note's own derived properties, not copied from publishedNote.
     */
    internal fun copyPublishState(publishingNote: Note, publishedNote: Note) {
        publishingNote.user = AccountService.getCurrentUser()
        publishingNote.reservedPublishAt = publishedNote.reservedPublishAt
        publishingNote.isReserved = publishingNote.isNoteReserved
        publishingNote.isDraft = publishingNote.isNoteDraft
        publishingNote.isPublished = publishingNote.isNotePublished
    }

    /**
     * Hides the progress indicator and recomputes the publish button as not reserving, then shows
     * the described error or, when describeError gives null, the generic publish failure text.
     */
    internal fun showPublishError(throwable: Throwable?) {
        viewModel.isProgressVisible.value = false
        setPublishEnabled(false)
        val activity = view as NotePublishActivity
        val message = MessageGenerator(activity).describeError(throwable)
            ?: activity.getString(R.string.NotePublishActivity_fail_publish)
        SnackBarExecutor.show(activity.binding.root, message)
    }

    /**
     * Reserved notes skip the popup, praise screen and widget refresh and go straight to relaying
     * and closing.
     */
    internal fun onNotePublishFinished(note: Note, fromPublishActivity: Boolean) {
        if (note.isNoteReserved) {
            relayPublishedNote(note, fromPublishActivity)
        } else {
            val onFinished = NotePublishPresenterImplOnNotePublishFinishedClosure(this, note, fromPublishActivity)
            // Fetches the user popup and then runs onFinished
            CoroutineScope(Dispatchers.Main).launch(
                block = NotePublishPresenterImplFetchUserPopupClosure(this, onFinished)
            )
            // launch returns at once, so the praise screen and widget refresh below run without
            // waiting for the popup fetch or for onFinished.
            val activity = view as NotePublishActivity
            if (AccountService.isNewUserWithoutNotes()) {
                val intent = Intent(activity, NoteCreationPraiseActivity::class.java)
                intent.putExtra("EXTRA_NOTE_KEY", note.key)
                activity.startActivity(intent)
            }
            val widgetManager = AppWidgetManager.getInstance(activity)
            widgetManager.updateAllWidgets(activity)
        }
    }

    /**
     * Sends a list with at most one permission. Its kind comes from the first selected item and
     * its keys from every selected item, so selected A (kind X) and B give one entry (X, [A.key,
     * B.key]). With no adapter, no selection or a null kind, an empty list is still sent.
     */
    internal suspend fun updateMembership(noteKey: String) {
        membershipRepository.setPermissions(noteKey,
            buildList {
                val membershipPermissions =
                    viewModel.membershipSelectionAdapter.value?.items?.filter { membership ->
                        membership.isSelected
                    }
                membershipPermissions?.firstOrNull()?.kind?.value?.let { kind ->
                    membershipPermissions.map {
                        it.key
                    }.takeIf { key ->
                        key.isNotEmpty()
                    }?.let {
                        add(
                            MembershipPermission(
                                kind,
                                it,
                            )
                        )
                    }
                }
            }
        )
    }

    /**
     * Draft notes are saved with their hashtags before onSaved runs; a null or non-draft note
     * closes the screen at once.
     */
    override fun onBackPressed() {
        val activity = view as NotePublishActivity
        activity.hideKeyboard()
        val note = viewModel.note.value
        if (note != null && note.isNoteDraft) {
            val onSaved: () -> Unit = NotePublishPresenterImplOnBackPressedClosure(this)
            // Attaches the selected hashtags to the draft before saving it
            val draftNote = viewModel.note.value?.also { draft ->
                draft.hashTagNoteList = viewModel.selectedHashTags.value?.map { hashTag ->
                    HashTagNote(null, hashTag, null)
                }
            }
            // With no current user the draft is not saved and onSaved runs straight away.
            val user = AccountService.getCurrentUser()
            if (draftNote != null && user != null) {
                CoroutineScope(Dispatchers.Main).launch(
                    block = NotePublishPresenterImplSaveDraftNoteHashtagsClosure(this, draftNote, user, onSaved)
                )
            } else {
                onSaved()
            }
        } else {
            activity.finish()
        }
    }

    /**
     * A true checked removes the contest's hashtag, and false adds it. Contests without a hashtag
     * are ignored.
     */
    override fun onContestSelectionChanged(contest: Contest, checked: Boolean) {
        val hashTag = contest.hashTag ?: return
        if (checked) {
            onHashTagSelectionClicked(hashTag)
        } else {
            // Both contest categories need the terms dialog before adding, through the listener
            // closure. Other categories add by name at once, and a null name adds nothing.
            when (contest.hashTagCategory()) {
                HashTagCategory.CONTEST,
                HashTagCategory.CONTEST_LIGHT -> {
                    val listener = NotePublishPresenterImplOnContestSelectionChangedClosure(this, hashTag)
                    (view as NotePublishActivity).showContestTermDialog(contest, listener)
                }
                else -> {
                    val title = hashTag.name ?: return
                    addHashTag(title, fromTextInput = false)
                }
            }
        }
    }

    /**
     * A note coming from the publish screen goes to the publish relay, otherwise to the edit
     * relay; the screen closes either way.
     */
    fun relayPublishedNote(note: Note, fromPublishActivity: Boolean) {
        if (fromPublishActivity) {
            GlobalRelay.relayPublish.accept(note)
        } else {
            GlobalRelay.relayEdit.accept(note)
        }
        (view as NotePublishActivity).finish()
    }

    // Takes the hashtag off the note's selection.
    fun removeHashTag(hashTag: HashTag) = onHashTagSelectionClicked(hashTag)

    override fun onHashTagSelectionClicked(hashTag: HashTag) {
        // Drops every selected entry the closure's predicate matches for this hashtag.
        viewModel.selectedHashTags.value?.removeIf(NotePublishPresenterImplOnHashTagSelectionClickedClosure(hashTag))
        // Only the first adapter item with the same name is removed, and nothing changes when none
        // matches (-1).
        viewModel.hashTagSelectionAdapter.value?.let { adapter ->
            adapter.items.indexOfFirst {
                it.name == hashTag.name
            }.takeIf {
                it != -1
            }?.let {
                adapter.removeAt(it)
            }
        }
        // Clears this hashtag's checked state in all three adapters so they agree with the
        // selection list.
        viewModel.contestAdapter.value?.updateSelection(hashTag, false)
        viewModel.lightContestAdapter.value?.updateSelection(hashTag, false)
        viewModel.recommendHashtagAdapter.value?.updateSelection(hashTag, false)
    }

    fun addHashTag(text: String, fromTextInput: Boolean) {
        var title = text
        // Creates and stores an empty list on first use, so the selection exists even when the
        // text turns out empty.
        val hashTags = viewModel.selectedHashTags.value
            ?: ArrayList<HashTag>().also { viewModel.selectedHashTags.value = it }
        if (text.isEmpty()) {
            return
        }
        val hashTagError = viewModel.hashTagError
        // Caps the selection at 100 hashtags, checked before any other validation.
        if (hashTags.size == 100) {
            hashTagError.value = messageGenerator.formatResource(R.string.maxHashtagsRegistration)
            return
        }
        // Text already starting with an ASCII or full-width hash sign is kept as is; otherwise a
        // "#" is prepended, so "cat" becomes "#cat".
        if (text[0] != '#' && text[0] != '\uff03') {
            title = "#" + text
        }
        // Regular contests are searched before light contests, matching the prefixed title
        // exactly.
        val contest = viewModel.contests.value?.firstOrNull { it.hashTag?.name == title }
            ?: viewModel.lightContests.value?.firstOrNull { it.hashTag?.name == title }

        val contestAdapter = viewModel.contestAdapter
        // Only one regular contest and one light contest may be selected at a time; a second one
        // of the same kind is refused with an error.
        if (contest?.hashTagCategory() == HashTagCategory.CONTEST) {
            if (contestAdapter.value?.hasSelection(HashTagCategory.CONTEST) == true) {
                hashTagError.value = messageGenerator.formatResource(R.string.contest_selected_error)
                return
            }
        }
        val lightContestAdapter = viewModel.lightContestAdapter
        if (contest?.hashTagCategory() == HashTagCategory.CONTEST_LIGHT) {
            if (lightContestAdapter.value?.hasSelection(HashTagCategory.CONTEST_LIGHT) == true) {
                hashTagError.value = messageGenerator.formatResource(R.string.contest_selected_error)
                return
            }
        }
        // Typed text alone is checked for length (prefix included), pattern and duplicates, so
        // adapter-driven adds skip the duplicate check.
        if (fromTextInput) {
            if (title.length > 100) {
                hashTagError.value = messageGenerator.formatResource(R.string.maxCharCountHashtag)
                return
            }
            val matcher = LinkValidator.LinkRegex.HASH_TAG.pattern.matcher(title)
            if (!matcher.matches()) {
                hashTagError.value = messageGenerator.formatResource(R.string.invalidHashtag)
                return
            }
            if (hashTags.firstOrNull { it.name == title } != null) {
                hashTagError.value = messageGenerator.formatResource(R.string.alreadyExistHashtag)
                return
            }
        }

        // Resets the input field and its error only after every check has passed, so a rejected
        // entry stays in the field.
        val activity = view as NotePublishActivity
        activity.hideKeyboard()
        activity.binding.autoCompleteInput.setText("")
        activity.binding.autoCompleteInput.clearFocus()
        activity.binding.inputLayout.error = null

        // Reuses the contest's hashtag object when one matched, so the adapters get that object,
        // not a new one.
        var hashTag = contest?.hashTag
        if (hashTag == null) {
            hashTag = HashTag()
            hashTag.name = title
        }
        val selectionAdapter = viewModel.hashTagSelectionAdapter
        if (hashTag.isHighPriority) {
            // Placed after the high priority tags whose count is not smaller
            var position = 0
            // A null count counts as 0. With selected high-priority counts 50 and 10 and a new
            // count of 20, only 50 qualifies, so the tag goes to index 1; equal counts put the new
            // tag after the existing ones.
            for (tag in hashTags) {
                if (tag.isHighPriority) {
                    if ((tag.count ?: 0) >= (hashTag.count ?: 0)) {
                        position++
                    }
                }
            }
            // The same index goes to the list and the adapter so their orders stay identical.
            hashTags.add(position, hashTag)
            selectionAdapter.value?.insert(position, hashTag)
        } else {
            hashTags.add(hashTag)
            selectionAdapter.value?.add(hashTag)
        }
        contestAdapter.value?.updateSelection(hashTag, true)
        lightContestAdapter.value?.updateSelection(hashTag, true)
        viewModel.recommendHashtagAdapter.value?.updateSelection(hashTag, true)
    }

    fun bindPublishState() {
        val publishedNote = viewModel.note.value
        viewModel.isProgressVisible.value = false
        setPublishEnabled(false)

        // The price row is set up only for note types that can be sold and when a note is present.
        val isPrepaidContents = viewModel.noteType.value?.canCreatePurchase() ?: false
        val activity = view as NotePublishActivity
        if (isPrepaidContents && publishedNote != null) {
            activity.binding.priceSettingBinding.priceEditRow.updatePriceState()
            val priceRow = activity.binding.priceSettingBinding
            if (publishedNote.price != null) {
                val price = publishedNote.price!!
                // The hint shows 100 as the lower bound and an upper bound that depends on premium
                // status.
                priceRow.editText.hint = priceRow.root.resources.getString(
                    R.string.price_setting_hint_format,
                    100,
                    NoteConstant.purchasePriceMax(AccountService.isPremium),
                )
                if (priceRow.secondCheckBox != null) {
                    // A price of zero selects the free option
                    if (price == 0) {
                        priceRow.firstCheckBox!!.isChecked = true
                        priceRow.secondCheckBox!!.isChecked = false
                    } else {
                        priceRow.firstCheckBox!!.isChecked = false
                        priceRow.secondCheckBox!!.isChecked = true
                    }
                }
                // Places the cursor at the end of the restored price.
                priceRow.editText.setText(price.toString())
                priceRow.editText.setSelection(priceRow.editText.length())
            }
            // The charge group is detached from the price row before being added to the content
            // container, since an Android view with a parent cannot be added to another.
            val chargeGroupView = activity.binding.priceSettingBinding.priceEditRow.chargeGroupView
            activity.binding.priceSettingBinding.priceEditRow.removeView(chargeGroupView)
            activity.binding.contentContainer.addView(chargeGroupView)
        }

        // The footnote shows only while the charge option is checked.
        activity.binding.footnoteText.visibility =
            VisibilityUtil.visibleOrGone(activity.binding.priceSettingBinding.priceEditRow.isChargeChecked)

        val timezone = viewModel.timeZoneName
        timezone.value = TimeZone.getDefault().displayName

        val reservedPublishAt = publishedNote?.reservedPublishAt
        // The reservation time is shown only when the note has a non-empty one, in the default
        // time zone's display name.
        if (!reservedPublishAt.isNullOrEmpty()) {
            activity.setReserveTime(publishedNote!!.reservedPublishAt, timezone.value)
        }

        // Reserving needs both the note's permission and the current user's; a null note or user
        // disables it.
        val reservingEnabled = publishedNote != null && publishedNote.canReservedPosting &&
            AccountService.getCurrentUser()?.reservedPostingAvailable == true
        viewModel.canReservePosting.value = reservingEnabled

        val turnOffCommentEnabled =
            AccountService.getCurrentUser()?.turnoffCommentAvailable ?: false
        viewModel.canTurnOffComment.value = turnOffCommentEnabled

        // Comments count as enabled unless disableComment is exactly true, so a null note or null
        // flag leaves them on.
        viewModel.isCommentEnabled.value = !(publishedNote?.disableComment == true)

        // The options section appears when at least one of reserving or turning off comments is
        // available.
        viewModel.isOptionVisible.value = reservingEnabled || turnOffCommentEnabled
    }

    /**
     * Mirrors onContestSelectionChanged, but finds the contest through the hashtag's first related
     * contest; with none, the hashtag is added by name directly.
     */
    override fun onSelectionChanged(hashTag: HashTag, checked: Boolean) {
        if (checked) {
            onHashTagSelectionClicked(hashTag)
        } else {
            val contest = hashTag.relationContestList?.firstOrNull()
            when (contest?.hashTagCategory()) {
                HashTagCategory.CONTEST,
                HashTagCategory.CONTEST_LIGHT -> {
                    val listener = NotePublishPresenterImplOnSelectionChangedClosure(this, hashTag)
                    (view as NotePublishActivity).showContestTermDialog(contest, listener)
                }
                else -> {
                    val title = hashTag.name ?: return
                    addHashTag(title, fromTextInput = false)
                }
            }
        }
    }

    /**
     * Publishing is enabled only while not reserving and not processing, with a null processing
     * flag read as false; the charge checkbox state is copied into the view model at the same
     * time.
     */
    fun setPublishEnabled(isReserving: Boolean) {
        val isProcessing = viewModel.isProcessing.value ?: false
        val isChargeChecked = (view as NotePublishActivity).binding.priceSettingBinding.priceEditRow.isChargeChecked
        viewModel.isPublishEnabled.value = !isReserving && !isProcessing
        viewModel.isChargeChecked.value = isChargeChecked
    }
}
