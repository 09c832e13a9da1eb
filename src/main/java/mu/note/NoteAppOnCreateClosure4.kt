/*
 * Activity lifecycle listener in which only resume and destroy do work, each inside a new
 * coroutine on the main dispatcher. On resume it saves the activity's fully qualified class name
 * through LastViewedNoteService's local data source, unless the service is disabled or the
 * activity is StartActivity or HomeActivity. On destroy the activity is handed to a separate
 * block.
 */
package mu.note

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.presentation.home.HomeActivity
import mu.note.presentation.start.StartActivity
import mu.note.service.LastViewedNoteService

class NoteAppOnCreateClosure4 : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {
        CoroutineScope(Dispatchers.Main).launch(block = NoteAppOnCreateOnActivityDestroyedClosure4x1(activity))
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        CoroutineScope(Dispatchers.Main).launch {
            val fullName = activity.javaClass.name
            if (LastViewedNoteService.isEnabled()
                    .and(fullName != StartActivity::class.java.name)
                    .and(fullName != HomeActivity::class.java.name)
            ) {
                // No name is saved when the local data source is null.
                LastViewedNoteService.localDataSource?.saveActivityName(fullName)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}
}
