/*
 * A follow/unfollow button for one User that also implements Checkable, so its background
 * selectors can react to state_checked. A tap first sends an analytics event. Then a guest is sent
 * to a login suggestion sheet, a follow runs straight away, and an unfollow waits for a
 * confirmation dialog. runUserFollowChange calls the users repository in a coroutine, syncs the
 * user's following flag, redraws through updateButtonState and, after a follow, shows a popup.
 * updateButtonState is the one place that maps the user's flags to text, colors, background,
 * visibility and checked state, so callers set user and then call it to render.
 */
package mu.note.view

import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Checkable

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mu.note.R
import mu.note.model.api.ApiResponse
import mu.note.model.creator.User
import mu.note.model.login.RegisterFrom
import mu.note.model.login.RegisterFromType
import mu.note.presentation.bottomSheet.fragment.LoginSuggestionBottomSheetDialogFragment
import mu.note.notification.GlobalRelay
import mu.note.repository.CreatorsRepositoryImpl
import mu.note.repository.UsersRepositoryImpl
import mu.note.model.follow.FollowExtraFields
import mu.note.model.follow.FollowResponse
import mu.note.service.AccountService
import mu.note.tracking.EventTracker
import mu.note.util.AlertDialogExecutor
import mu.note.util.MessageGenerator
import mu.note.util.ReactionPopupExecutor
import mu.note.util.SignupSuggestionBottomSheetExecutor
import mu.note.util.SnackBarExecutor

import timber.log.Timber

class UserFollowButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs), Checkable, View.OnClickListener {

    companion object {
        /**
         * Drawable state merged in while the button is checked, so selector backgrounds can pick
         * their checked variant.
         */
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }

    /**
     * When this is null, taps are ignored and updateButtonState hides the button.
     */
    var user: User? = null
    /**
     * Backing value for Checkable; it changes only through setChecked, which also refreshes the
     * drawable state.
     */
    private var checkedState: Boolean = false
    /**
     * This only chooses which analytics events a tap sends; the follow logic is the same either
     * way.
     */
    var inRelatedList: Boolean = false

    init {
        setOnClickListener(this)
    }

    private val eventTracker: EventTracker = EventTracker(context)

    override fun drawableStateChanged() {
        super.drawableStateChanged()
    }

    override fun isChecked(): Boolean {
        return checkedState
    }

    override fun onClick(v: View) {
        val context: Context = context ?: return
        val user = this.user ?: return

        if (!isEnabled) {
            return
        }

        // フォローもしくはフォロー解除
        val needsUserFollow = !user.isUserFollowing
        // Tracking happens before the login check, so guest taps are recorded too.
        if (inRelatedList) {
            if (needsUserFollow) {
                val bundle = Bundle()
                EventTracker.addUserParams(bundle, user)
                eventTracker.sendEvent(bundle, "related_user_follow")
            } else {
                val bundle = Bundle()
                EventTracker.addUserParams(bundle, user)
                eventTracker.sendEvent(bundle, "related_user_unfollow")
            }
        } else {
            if (needsUserFollow) {
                eventTracker.trackTapCreatorFollow(null, user)
            } else {
                eventTracker.trackTapCreatorUnfollow(null, user)
            }
        }

        // アカウントが存在していなければ処理は行わない
        if (!AccountService.isLoggedIn()) {
            // If the context is not a FragmentActivity, a guest tap does nothing further.
            val activity = context as? FragmentActivity ?: return

            // The sheet is shown only while the activity is at least STARTED, because committing a
            // dialog fragment after state has been saved would fail.
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                val registerFrom = RegisterFrom().apply {
                    type = RegisterFromType.CREATOR
                    key = user.urlName
                }
                val signupSuggestionBottomSheetFragment: LoginSuggestionBottomSheetDialogFragment =
                    LoginSuggestionBottomSheetDialogFragment.newInstance(registerFrom)
                signupSuggestionBottomSheetFragment.show(
                    activity.supportFragmentManager,
                    "LoginSuggestionBottomSheetDialogFragment"
                )
            }
            // The listener is registered even when the sheet was not shown; registering again for
            // the same key replaces the earlier listener, and it is bound to the activity's
            // lifecycle.
            val activityInterface: FragmentActivity = context as? FragmentActivity ?: return
            activityInterface.supportFragmentManager.setFragmentResultListener(
                "REQUEST_KEY_OPEN_GUEST_SIGNUP_SUGGESTION",
                activity,
            ) { _, _ ->
                SignupSuggestionBottomSheetExecutor.showOkAlertDialog(activity)
            }
            return
        }

        // A follow is sent at once, while an unfollow needs the POSITIVE button of the
        // confirmation dialog.
        if (needsUserFollow) {
            runUserFollowChange(context, v, user, needsUserFollow)
        } else {
            val unfollowMessage: String =
                context.getString(R.string.unfollow_user_confirm, user.displayName)
            AlertDialogExecutor.show(
                context, unfollowMessage,
                R.string.unfollow,
                null,
                R.string.cancel
            ) { type: AlertDialogExecutor.ButtonType ->
                if (type == AlertDialogExecutor.ButtonType.POSITIVE) {
                    // フォロー解除
                    runUserFollowChange(context, v, user, needsUserFollow)
                }
            }
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so mergeDrawableStates has room for the checked state.
        val drawableState: IntArray = super.onCreateDrawableState(extraSpace + 1)
        if (checkedState) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    fun runUserFollowChange(
        context: Context,
        v: View,
        user: User,
        needsUserFollow: Boolean
    ) {
        // A user without a key is logged and left as is, with no request and no redraw.
        val userKey = user.key ?: return Timber.tag("UserFollowButton").e("Not found user key.")
        val repository = UsersRepositoryImpl(context)
        // The coroutine runs on the main dispatcher, so the view updates after the repository
        // calls happen on the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Only a follow yields a response, whose extra fields feed the popup; an unfollow
                // leaves it null.
                val response: FollowResponse? = if (needsUserFollow) {
                    val apiResponse = repository.followUser(userKey) as ApiResponse<*>
                    apiResponse.data as FollowResponse?
                } else {
                    repository.unfollowUser(userKey)
                    null
                }
                // The flag is synced only after the request returns without throwing, and before
                // updateButtonState, which reads it.
                user.syncFollowing(needsUserFollow)
                updateButtonState(true)

                // This is published after the sync, so receivers see the new following flag.
                GlobalRelay.onFollowChanged.accept(user)

                // フォローした場合はおすすめのクリエイターをポップアップで出す
                if (needsUserFollow) {
                    val extraFields: FollowExtraFields? = response?.extraFields
                    // フォロワー数・フォロー数が無い場合はポップアップ前にクリエイターを再取得する
                    val followerCount: Int? = user.followerCount
                    val followingCount: Int? = user.followingCount
                    // A refetch happens only when both counts are exactly 0; if either is null,
                    // for example follower null and following 0, the popup at the end uses the
                    // current user.
                    if (followerCount == 0 && followingCount == 0) {
                        // ここだけコルーチンで再取得した後にこのメソッド内で処理を行う
                        val urlName: String = user.urlName ?: return@launch
                        // Errors in this nested coroutine are only logged and do not roll the
                        // button back, since the follow has succeeded.
                        CoroutineScope(Dispatchers.Main).launch {
                            try {
                                val creatorsRepositoryImpl =
                                    CreatorsRepositoryImpl(context)
                                val freshUser: User =
                                    (creatorsRepositoryImpl.fetchCreator(urlName) as ApiResponse<*>).data as User?
                                    ?: return@launch
                                ReactionPopupExecutor.showFollowPopup(v, freshUser, extraFields)
                            } catch (t: Throwable) {
                                Timber.e(t)
                            }
                        }
                        // This returns so the popup is not shown a second time with the stale
                        // user.
                        return@launch
                    }

                    ReactionPopupExecutor.showFollowPopup(v, user, extraFields)
                }

            } catch (t: Throwable) {
                // Any failure redraws without animation from the user's flags; when the request
                // throws, syncFollowing has not run, so the button returns to its earlier look.
                Timber.e(t)
                updateButtonState(false)

                val errorMessage: String? =
                    MessageGenerator(context).describeError(t)
                // A snackbar appears only when describeError produces a message.
                errorMessage?.let { SnackBarExecutor.show(v, it) }
            }
        }
    }

    fun updateButtonState(withAnimation: Boolean) {
        // テキスト・背景を設定する
        val user: User? = this.user
        if (user == null) {
            // INVISIBLE keeps the button's layout space, so nearby views do not shift.
            visibility = INVISIBLE
            return
        }
        if (!user.isFollowable) {
            visibility = INVISIBLE
            return
        }
        // isBlocked is nullable here; a null value counts as not blocked.
        if (true == user.isBlocked) {
            // ブロックされているユーザーの場合はボタン非表示
            visibility = INVISIBLE
            return
        }

        val isChecked: Boolean = user.isUserFollowing
        // Following shows "following". Not following but followed by the user shows "follow back".
        // Otherwise it shows "follow".
        val textId: Int =
            if (isChecked) R.string.following else if (user.isUserFollowed) R.string.follow_back else R.string.follow
        val backgroundId: Int =
            if (isChecked) R.drawable.selector_button_white else R.drawable.selector_button_primary
        val textColorId: Int =
            if (isChecked) R.color.text_secondary else R.color.text_invert

        setText(textId)

        setBackgroundResource(backgroundId)
        setTextColor(ContextCompat.getColor(context, textColorId))
        visibility = VISIBLE

        // This updates the drawable state so the background selector matches the text.
        setChecked(isChecked)

        // 状態変更時のアニメーション
        if (withAnimation) {
            // like_on plays when the user is now followed, and like_off plays when not.
            val animation = AnimationUtils.loadAnimation(
                context,
                if (isChecked) R.anim.like_on else R.anim.like_off
            )
            startAnimation(animation)
        }
    }

    override fun setChecked(checked: Boolean) {
        // The drawable state is refreshed only on a real change.
        if (checkedState != checked) {
            checkedState = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        // Assigning isChecked goes through setChecked, so the refresh logic is shared.
        isChecked = !checkedState
    }
}
