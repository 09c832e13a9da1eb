package mu.note

import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import mu.note.datasource.RemoteConfigLocalDataSourceImpl
import mu.note.datastore.RemoteConfigStoreSerializer
import mu.note.service.FirebaseService

/**
 * NoteApp as Robolectric creates it for the tests and the host (it takes `Test<Application>` when there is one).
 * Before NoteApp.onCreate, what a device does and Robolectric leaves out: an uncaught exception goes to a
 * default handler (here it prints it; Crashlytics, which chains to it, would else end the JVM), the application's
 * process is named after its package (unnamed, WorkManager takes it for a secondary process and runs no work), and the
 * manifest's content providers are installed (FirebaseInitProvider starts Firebase, androidx.startup's initializers
 * run, WorkManager's among them). Robolectric empties the main looper between tests, so a coroutine of the last test's
 * app that was writing the remote config from the main thread never resumes, and keeps its lock and its store's writer
 * (DataStore runs an update in its caller's context) for ever: the new app frees the lock and writes a store of its own.
 */
class TestNoteApp : NoteApp() {
    override fun onCreate() {
        // A handler already set is kept.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught in $thread: ${e.stackTraceToString()}") }
        }
        // Must run before the new store is made, or its first write would wait on the old lock.
        RemoteConfigLocalDataSourceImpl.mutex.run { if (isLocked) unlock() }
        RemoteConfigLocalDataSourceImpl.INSTANCE = RemoteConfigLocalDataSourceImpl(DataStoreFactory.create(RemoteConfigStoreSerializer()) { dataStoreFile("remote_config_store.json") })
        FirebaseService.remoteConfigLocalDataSource = null // NoteApp takes the new one
        // Set before the providers are installed, since WorkManager's initializer reads it.
        applicationInfo.processName = packageName
        // Providers with a higher initOrder are attached first, the order a device uses.
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, it) }
        // Last, so NoteApp starts with Firebase, the startup initializers and the new remote
        // config in place.
        super.onCreate()
    }
}
