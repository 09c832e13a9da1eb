package mu.note

import android.content.ContentProvider
import android.content.pm.PackageManager
import mu.note.datasource.RemoteConfigLocalDataSourceImpl

/**
 * NoteApp as Robolectric creates it for the tests and the host (it takes `Test<Application>` when there is one).
 * Before NoteApp.onCreate, what a device does and Robolectric leaves out: an uncaught exception goes to a
 * default handler (here it prints it; Crashlytics, which chains to it, would else end the JVM), the application's
 * process is named after its package (unnamed, WorkManager takes it for a secondary process and runs no work), and the
 * manifest's content providers are installed (FirebaseInitProvider starts Firebase, androidx.startup's initializers
 * run, WorkManager's among them). Robolectric empties the main looper between tests, so a coroutine of the last test's
 * app that held the remote config's write lock across a resume on the main thread never lets it go: the new app frees it.
 */
class TestNoteApp : NoteApp() {
    override fun onCreate() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught in $thread: ${e.stackTraceToString()}") }
        }
        RemoteConfigLocalDataSourceImpl.mutex.run { if (isLocked) unlock() }
        applicationInfo.processName = packageName
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, it) }
        super.onCreate()
    }
}
