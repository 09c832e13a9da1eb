/*
 * Reacts to activity lifecycle events to feed app-wide tracking and a queued share popup. Creation
 * logs to Crashlytics and passes a push key from the intent to the app. Each resume updates the
 * shared slots in ScreenViewLogger and ActionLogUUIDLogger, may show the queued reaction popup
 * once, and then notifies the listener. Start records the activity's simple name and reports the
 * launch.
 */
package mu.note.callback

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import mu.note.NoteApp
import mu.note.model.popup.ReactionPopupContent
import mu.note.tracking.ActionLogUUIDLogger
import mu.note.tracking.ScreenViewLogger
import mu.note.util.ReactionPopupExecutor
import mu.note.util.SharableReactionPopupExecutor
import mu.note.widget.popup.ReactionPopupWindow
import java.util.UUID

class NoteActivityLifecycleCallbacks(private val listener: NoteActivityLifecycleListener) :
    Application.ActivityLifecycleCallbacks {
    var activityName: String? = null
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Crashlytics
        FirebaseCrashlytics.getInstance()
            .log("onActivityCreated : " + activity.javaClass.name)

        // Only a fresh creation reads the push key, so a recreated activity with saved state does
        // not report it again. The listener must be a NoteApp, or the cast throws.
        if (savedInstanceState == null) {
            val pushKey = activity.intent?.getStringExtra("pushKey")
            if (!pushKey.isNullOrEmpty()) (listener as NoteApp).onPushKeyCaught(pushKey)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Screen view tracking
        val activityName = activity.javaClass.simpleName
        // The name slots move only when the screen changes. Going A, then B, then back to A leaves
        // current A and last B, and resuming A again changes nothing.
        if (ScreenViewLogger.currentActivityName != activityName) {
            ScreenViewLogger.lastActivityName = ScreenViewLogger.currentActivityName
            ScreenViewLogger.currentActivityName = activityName
        }

        // uuid
        val newUuid = UUID.randomUUID().toString()
        // Unlike the screen names, the UUID rotates on every resume, even when the same activity
        // resumes again.
        ActionLogUUIDLogger.lastUuid = ActionLogUUIDLogger.currentUuid
        ActionLogUUIDLogger.currentUuid = newUuid

        // sharable popup
        if (activity.window.decorView.rootView?.isShown == true && !activity.isFinishing && !activity.isDestroyed) {
            val note = SharableReactionPopupExecutor.targetNote

            if (note != null && SharableReactionPopupExecutor.isShowable) {
                val reactionPopupContent = ReactionPopupContent.createForShare(note)
                reactionPopupContent?.let {
                    ReactionPopupExecutor.showPopup(
                        activity.window.decorView.rootView,
                        it,
                        ReactionPopupWindow.PositionStyle.BOTTOM_OF_LOCATION
                    )
                }
                // The queued note is cleared after one attempt, even when createForShare returns
                // null and nothing shows. If the window is not shown yet, the note stays queued
                // for a later resume.
                SharableReactionPopupExecutor.targetNote = null
                SharableReactionPopupExecutor.isShowable = false
            }
        }

        (listener as NoteApp).onActivityResumed(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        activityName = activity.javaClass.simpleName
        activityName?.run {
            (listener as NoteApp).onActivityLaunched(this)
        }
    }


    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Crashlytics
        FirebaseCrashlytics.getInstance()
            .log("onActivityDestroyed : " + activity.javaClass.name)
    }

    interface NoteActivityLifecycleListener {
        fun onActivityLaunched(activityName: String?)

        fun onActivityResumed(activity: Activity)
    }
}
