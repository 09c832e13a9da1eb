/*
 * Drives a reaction-message settings screen: it loads the current user's appeal texts into
 * per-kind view-model lists, enables the save menu only once every shown kind is loaded, and saves
 * queued request bodies one at a time. start must run first, because it records the shown kinds,
 * starts a user fetch and sets up the views. Saving is a chain: saveReaction sends the head of the
 * view model's saveRequestBodyList, and on success onSaveStepDone drops that head and either sends
 * the next body or refetches the user. On failure the queue is cleared, and isSaveProgress and
 * isInitialSettingsFinished are reset.
 */
package mu.note.presentation.reaction

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.extension.extractErrorMessage
import mu.note.model.creator.User
import mu.note.model.reaction.ReactionContent
import mu.note.model.reaction.ReactionKind
import mu.note.net.ApiResponseException
import mu.note.net.NoteClient
import mu.note.repository.CurrentUserRepository
import mu.note.repository.CurrentUserRepositoryImpl
import mu.note.repository.UserAppealMessagesRepository
import mu.note.repository.UserAppealMessagesRepositoryImpl
import mu.note.tracking.EventTracker
import okhttp3.RequestBody

@StabilityInferred(parameters = 0)
class ReactionPresenterImpl(
    view: AbstractReactionSettingActivity,
    viewModel: ReactionSettingViewModel,
    currentUserRepository: CurrentUserRepositoryImpl,
    userAppealMessagesRepository: UserAppealMessagesRepositoryImpl
) : ReactionPresenter {

    /**
     * Typed as the view interface but holding the activity passed in, so the casts back to
     * AbstractReactionSettingActivity below match the constructor's parameter type.
     */
    private val view: AbstractReactionSettingView = view

    private val viewModel: ReactionSettingViewModel = viewModel

    /**
     * The same pattern is used here: the fields are interfaces, and they are cast back to the
     * concrete impls where fetchCurrentUser and NoteClient's context are needed.
     */
    private val currentUserRepository: CurrentUserRepository = currentUserRepository
    private val userAppealMessagesRepository: UserAppealMessagesRepository = userAppealMessagesRepository

    private var eventTracker: EventTracker? = null

    override fun start(list: List<ReactionKind>, eventTracker: EventTracker) {
        this.eventTracker = eventTracker
        // Saving stays disabled and progress stays shown until the user fetch below reports back.
        viewModel.isInitialSettingsFinished.value = false
        viewModel.targetKeyList.value = list
        viewModel.isSaveProgress.value = true
        // Dispatchers.Main posts the coroutine, so initViews and setupReactionSettings run before
        // this callback. If the fetch fails, isInitialSettingsFinished stays false, which keeps
        // the save menu disabled.
        fetchCurrentUser { user ->
            if (user != null) {
                applyUserSettings(user)
                viewModel.isInitialSettingsFinished.value = true
            }
            updateSaveMenu()
            viewModel.isSaveProgress.value = false
        }
        (view as AbstractReactionSettingActivity).initViews()
        view.setupReactionSettings(list)
    }

    /**
     * Called after each queued body finishes, and also when there is nothing to send, so it ends
     * the save chain by refetching the user.
     */
    override fun onSaveStepDone() {
        // Marks setup finished and reports success even when the refetch yields null, in which
        // case the lists keep their earlier values.
        val refreshFromCurrentUser: (User?) -> Unit = { responseData ->
            if (responseData != null) {
                applyUserSettings(responseData)
            }
            viewModel.isInitialSettingsFinished.value = true
            updateSaveMenu()
            viewModel.isSaveProgress.value = false
            view.showMessage(R.string.reaction_save_complete)
        }

        // A null queue has no head to drop, so the only step left is to refresh from the server.
        val saveRequestBodyList = viewModel.saveRequestBodyList.value as MutableList<*>?

        if (saveRequestBodyList == null) {
            fetchCurrentUser(refreshFromCurrentUser)
            return
        }

        // NOTE: 処理完了した項目なので、List先頭を消す
        if (saveRequestBodyList.size > 0) {
            (saveRequestBodyList as MutableList).removeAt(0)
        }

        // Example: a queue of 3 shrinks to 2 and sends the next body, while a queue of 1 shrinks
        // to 0 and triggers the final refetch.
        when (saveRequestBodyList.size) {
            0 -> fetchCurrentUser(refreshFromCurrentUser)
            else -> saveReaction()
        }
    }

    /**
     * Rebuilds one settings list per reaction kind from the user's matching appeal texts. The
     * purchase texts are nested, so a missing purchaseAppealTexts passes null.
     */
    private fun applyUserSettings(user: User) {
        viewModel.settingListNoteLike.value =
            ReactionContent.createReactionSettingList(ReactionKind.NOTE_LIKE, user.likeAppealTextList)
        viewModel.settingListCommentLike.value =
            ReactionContent.createReactionSettingList(ReactionKind.COMMENT_LIKE, user.commentLikeAppealTextList)
        viewModel.settingListCirclePosting.value =
            ReactionContent.createReactionSettingList(ReactionKind.CIRCLE_LIKE, user.circlePostLikeAppealTextList)
        viewModel.settingListFollow.value =
            ReactionContent.createReactionSettingList(ReactionKind.FOLLOW, user.followAppealTextList)
        viewModel.settingListMagazineAddition.value =
            ReactionContent.createReactionSettingList(ReactionKind.MAGAZINE_ADDITIONAL, user.magazineAddAppealTextList)
        viewModel.settingListShare.value =
            ReactionContent.createReactionSettingList(ReactionKind.SHARE, user.shareAppealTextList)
        viewModel.settingListPurchaseNote.value =
            ReactionContent.createReactionSettingList(ReactionKind.PURCHASE_NOTE, user.purchaseAppealTexts?.purchaseNoteTextList)
    }

    override fun updateSaveMenu() {
        val targetKeyList = viewModel.targetKeyList.value as List<ReactionKind>?
        if (targetKeyList == null || targetKeyList.isEmpty()) {
            return
        }

        // Maps each shown kind, in order, to its loaded flag in the view model.
        val settingLoaded = targetKeyList.map {
            when (it) {
                ReactionKind.NOTE_LIKE -> {
                    viewModel.settingLoadedNoteLike.value
                }
                ReactionKind.COMMENT_LIKE -> {
                    viewModel.settingLoadedCommentLike.value
                }
                ReactionKind.CIRCLE_LIKE -> {
                    viewModel.settingLoadedCirclePosting.value
                }
                ReactionKind.FOLLOW -> {
                    viewModel.settingLoadedFollow.value
                }
                ReactionKind.MAGAZINE_ADDITIONAL -> {
                    viewModel.settingLoadedMagazineAddition.value
                }
                ReactionKind.SHARE -> {
                    viewModel.settingLoadedShare.value
                }
                ReactionKind.PURCHASE_NOTE -> {
                    viewModel.settingLoadedPurchaseNote.value
                }
            }
        }

        // Only an explicit false blocks saving, so a null flag does not. For example, [true, null]
        // enables the menu once setup is finished, while [true, false] keeps it disabled.
        val isEnableSaveMenu = (settingLoaded.firstOrNull { it == false } == null) && (viewModel.isInitialSettingsFinished.value == true)

        // 未読み込みの設定がなく初期設定が完了しているときのみ保存メニューを有効にする
        (view as AbstractReactionSettingActivity).saveMenuItem?.isEnabled = isEnableSaveMenu
    }

    /**
     * Sends only the queue head. The next entry is sent from onSaveStepDone once this request
     * succeeds, so requests never overlap.
     */
    override fun saveReaction() {
        val intermediate = viewModel.saveRequestBodyList.value as MutableList<*>?
        if (intermediate == null || intermediate.isEmpty()) {
            // With an empty queue, onSaveStepDone removes nothing and goes straight to the
            // refetch.
            onSaveStepDone()
            return
        }

        /**
         *  送信時のロジック
         */
        val firstRequestBody: RequestBody = (intermediate[0] as Pair<*, *>).second as RequestBody?
            ?: (onSaveStepDone().let {
                // A null body is skipped: onSaveStepDone drops this entry and continues with the
                // next one.
                return@saveReaction
            })

        // On error it clears the whole queue, so any remaining bodies are not sent and saving is
        // re-enabled for a fresh attempt.
        val disposable: (error: Throwable?) -> Unit = { error ->
            if (error != null) {
                viewModel.isInitialSettingsFinished.value = true
                (viewModel.saveRequestBodyList.value as MutableList<*>?)?.clear()
                updateSaveMenu()
                viewModel.isSaveProgress.value = false
                // Only an ApiResponseException can carry a server message. Any other error, or one
                // with no extractable message, shows the generic save-failure string.
                val errorMessage: String? = if (error is ApiResponseException) {
                    error.extractErrorMessage()
                } else null

                if (errorMessage != null) {
                    view.showErrorMessage(errorMessage)
                } else {
                    view.showMessage(R.string.reaction_save_fail)
                }
            } else {
                onSaveStepDone()
            }
        }

        // Runs on the main dispatcher, so the success or failure handler can update the view model
        // and the view directly.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                NoteClient.builder((userAppealMessagesRepository as UserAppealMessagesRepositoryImpl).context)
                    .registerUserAppealMessage(firstRequestBody)
                disposable(null)
            } catch (e: Throwable) {
                disposable(e)
            }
        }
    }

    /**
     * Translates a page position into its reaction kind by index into the shown kinds. A missing
     * list or an out-of-range position, such as 5 in a list of 2, falls back to NOTE_LIKE.
     */
    override fun getReactionKind(servicePosition: Int): ReactionKind {
        val targetKeyList = viewModel.targetKeyList.value as List<ReactionKind>?
        if (targetKeyList == null) {
            return ReactionKind.NOTE_LIKE
        }
        return targetKeyList.getOrElse(servicePosition) { ReactionKind.NOTE_LIKE }
    }

    /**
     * Any exception is turned into a null user, so callers cannot tell a failed request from an
     * empty response.
     */
    private fun fetchCurrentUser(callback: (User?) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = (currentUserRepository as CurrentUserRepositoryImpl).fetchCurrentUser()
                callback(response.data)
            } catch (e: Throwable) {
                callback(null)
            }
        }
    }
}
