/*
 * A text button that follows or unfollows its assigned magazine when tapped and restyles itself to
 * match. onClick checks login first: guests get a tracking event and a login suggestion sheet.
 * Logged-in users skip paid magazines, log a follow or unfollow event, and either follow at once
 * or confirm the unfollow in a dialog. runMagazineFollowChange calls the repository, writes
 * isFollowing back into the shared Magazine, redraws through refreshFollowState and broadcasts the
 * change. Setting magazine alone does not redraw, so callers also call refreshFollowState.
 */
package mu.note.widget.button

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils

import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mu.note.R
import mu.note.extension.ApiResponseExceptionExtension
import mu.note.extension.ApiResponseExceptionExtension.findErrorType
import mu.note.model.login.RegisterFrom
import mu.note.model.login.RegisterFromType
import mu.note.model.magazine.Magazine
import mu.note.net.ApiResponseException
import mu.note.notification.GlobalRelay
import mu.note.presentation.bottomSheet.fragment.LoginSuggestionBottomSheetDialogFragment
import mu.note.repository.MagazinesRepository
import mu.note.repository.MagazinesRepositoryImpl
import mu.note.service.AccountService
import mu.note.tracking.EventTracker
import mu.note.util.AlertDialogExecutor
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor
import mu.note.view.SignupSuggestionResultListener

import timber.log.Timber

/**
 * マガジンフォローボタン
 */
@StabilityInferred(parameters = 0)
class MagazineFollowButton(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs), View.OnClickListener {

    /**
     * Shared with the caller: the follow flow mutates its isFollowing flag and broadcasts this
     * same object. A null value hides the button on refresh and makes taps do nothing.
     */
    var magazine: Magazine? = null

    /**
     * イベントメッセンジャー.
     */
    private val eventTracker: EventTracker

    init {
        setOnClickListener(this)
        eventTracker = EventTracker(context)
    }

    override fun onClick(v: View) {
        val context = context ?: return
        val magazine = this.magazine ?: return

        if (!isEnabled) {
            return
        }

        // Guests are sent to login instead; the follow state is not changed and no API call is
        // made.
        if (!AccountService.isLoggedIn()) {
            // Send eventTracker
            eventTracker.sendEvent(
                params = Bundle().also { EventTracker.addMagazineParams(
                    params = it,
                    magazine = magazine
                ) }.apply {
                    this.putString("screen_name", null)
                },
                eventName = "tapMagazineFollow",
            )

            // If the context is not a FragmentActivity, the event is still sent but no sheet is
            // shown.
            val activity = (context as? FragmentActivity) ?: return
            // The sheet is shown only when the activity is at least STARTED, but the result
            // listener below is registered in either case.
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                LoginSuggestionBottomSheetDialogFragment.newInstance(
                    RegisterFrom().apply {
                        type = RegisterFromType.MAGAZINE
                        key = magazine.key
                    }
                ).show(
                    activity.supportFragmentManager,
                    LoginSuggestionBottomSheetDialogFragment::class.java.simpleName
                )
            }
            (context as? FragmentActivity)?.supportFragmentManager?.setFragmentResultListener(
                "REQUEST_KEY_OPEN_GUEST_SIGNUP_SUGGESTION",
                activity,
                SignupSuggestionResultListener(activity = activity, kind = 2)
            )
            return
        }

        val price = magazine.price
        // Paid magazines, meaning those with a positive price, are ignored here; a null or zero
        // price falls through to follow handling.
        if (price != null && price > 0) return

        // A null isFollowing counts as not following, so tapping an unknown state follows.
        val follow = !(magazine.isFollowing ?: false)
        // Send eventTracker
        if (follow) {
            eventTracker.sendEvent(
                params = Bundle().also { EventTracker.addMagazineParams(
                    params = it,
                    magazine = magazine
                ) }.apply {
                    this.putString("screen_name", null)
                },
                eventName = "tapMagazineFollow"
            )
        } else {
            eventTracker.sendEvent(
                params = Bundle().also { EventTracker.addMagazineParams(
                    params = it,
                    magazine = magazine
                ) }.apply {
                    this.putString("screen_name", null)
                },
                eventName = "tapMagazineUnfollow"
            )
        }

        // Following runs at once; unfollowing waits for confirmation in a dialog, and cancelling
        // leaves everything unchanged.
        if (follow) {
            runMagazineFollowChange(context, magazine, true)
        } else {
            val text = context.getString(R.string.unfollow_magazine_confirm, magazine.displayName)
            AlertDialogExecutor.show(
                context,
                text,
                R.string.unfollow,
                null,
                R.string.cancel
            ) { buttonType ->
                if (buttonType == AlertDialogExecutor.ButtonType.POSITIVE) {
                    runMagazineFollowChange(context, magazine, false)
                }
            }
        }
    }

    /**
     * True calls follow and false calls unfollow. A missing key is logged and nothing changes, not
     * even the display.
     */
    private fun runMagazineFollowChange(context: Context, magazine: Magazine, needsMagazineFollow: Boolean) {
        val magazineKey = magazine.key
        if (magazineKey == null) {
            Timber.tag("MagazineFollowButton").d("Not found magazine key.")
            return
        }
        val magazineRepository: MagazinesRepository = MagazinesRepositoryImpl(context)
        // The scope is created per call and is not tied to the view's lifecycle, so the request
        // keeps running if the view detaches.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                if (needsMagazineFollow) {
                    magazineRepository.followMagazine(magazineKey)
                } else {
                    magazineRepository.unfollowMagazine(magazineKey)
                }
                // The flag is written only after the request succeeds, so the label flips when the
                // server answers rather than at tap time.
                magazine.isFollowing = needsMagazineFollow
                refreshFollowState(true)
                // 変更を通知
                GlobalRelay.magazineChanged.accept(magazine)
            } catch (e: Throwable) {
                Timber.e(e)
                // On failure isFollowing keeps its old value, and this redraws from it without
                // animation.
                refreshFollowState(false)
                // A blocking error from the API gets its own message; any other error is described
                // by MessageGenerator, and a null message shows no snackbar.
                val message = if ((e as? ApiResponseException)?.findErrorType() ==
                    ApiResponseExceptionExtension.ErrorType.BLOCKING
                ) {
                    context.getString(R.string.blocked_user_magazine_follow_error)
                } else {
                    MessageGenerator(context).describeError(e)
                }
                message?.let {
                    SnackBarExecutor.show(this@MagazineFollowButton, it)
                }
            }
        }
    }

    /**
     * フォロー状態を更新
     *
     * @param withAnim 表示更新時にアニメーションも再生するか
     */
    fun refreshFollowState(withAnim: Boolean) {
        // Hides the button when no magazine is set or its follow feature is off. Otherwise the
        // text, background and text color all follow isFollowing, where only true counts as
        // following.
        val context = context ?: return
        val magazine =
            this.magazine ?: run {
                this.visibility = View.GONE
                return
            }
        if (!magazine.isFollowFeatureEnabled) {
            this.visibility = View.GONE
            return
        }
        this.setText(
            if (magazine.isFollowing == true) {
                R.string.following
            } else {
                R.string.follow
            }
        )
        this.setBackgroundResource(
            if (magazine.isFollowing == true) {
                R.drawable.selector_button_white
            } else {
                R.drawable.selector_button_primary
            }
        )
        this.setTextColor(
            if (magazine.isFollowing == true) {
                ContextCompat.getColor(context, R.color.text_secondary)
            } else {
                ContextCompat.getColor(context, R.color.text_invert)
            }
        )

        // Plays like_on after becoming followed and like_off otherwise; the failure path passes
        // false, so no animation plays there.
        if (withAnim) {
            startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    if (magazine.isFollowing == true) R.anim.like_on else R.anim.like_off
                )
            )
        }
    }
}
