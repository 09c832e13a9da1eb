package mu.note.service

import android.content.Context
import mu.note.NoteApp
import mu.note.datasource.UpdateModalLocalDataSourceImpl
import mu.note.model.launch.LaunchFrom

/**
 * The "what's new" modal: shown once, on a launch from the launcher, to a user who used an earlier version
 * when Remote Config targets the running version.
 */
object UpdateModalService {
    /**
     * Null until initialize() runs; checkUpdateModal answers false while it is null.
     */
    var updateModalLocalDataSource: UpdateModalLocalDataSourceImpl? = null

    /**
     * Creates the data source only once; later calls keep the first instance.
     */
    fun initialize(context: Context) {
        if (updateModalLocalDataSource == null) {
            updateModalLocalDataSource = UpdateModalLocalDataSourceImpl.getInstance(NoteApp.fromContext(context))
        }
    }

    suspend fun checkUpdateModal(version: String, userId: String?, launchFrom: LaunchFrom?, callback: (Boolean) -> Unit) {
        val dataSource = updateModalLocalDataSource ?: return callback(false)
        // A non-null launchFrom means the app was not opened from the launcher, so the modal never
        // shows then.
        if (launchFrom != null) return callback(false)
        val store = dataSource.currentStore()
        val lastVersion = store?.lastOrganicLaunchVersion
        // Saves the running version before deciding, so the next launch compares against this one;
        // lastVersion above still holds the older value.
        dataSource.setLastOrganicLaunchVersion(version)
        val targetVersion = FirebaseService.remoteConfigLocalDataSource?.fetchCurrentDataStore()?.updateModalTargetVersion
        // Example: last "1.2", running and target "1.3", announced not "1.3", signed in gives
        // true; a first launch (no last version) gives false.
        callback(
            !userId.isNullOrEmpty() && targetVersion == version &&
                lastVersion != null && lastVersion != version && store.alreadyAnnouncedVersion != version
        )
    }
}
