package mu.note

import android.content.ContentProvider
import android.content.pm.PackageManager

/**
 * NoteApp as Robolectric creates it for the tests and the host (it takes `Test<Application>` when there is one).
 * Before NoteApp.onCreate, what a device does and Robolectric leaves out: an uncaught exception goes to a
 * default handler (here it prints it; Crashlytics, which chains to it, would else end the JVM), the application's
 * process is named after its package (unnamed, WorkManager takes it for a secondary process and runs no work), and the
 * manifest's content providers are installed (FirebaseInitProvider starts Firebase, androidx.startup's initializers
 * run, WorkManager's among them).
 */
class TestNoteApp : NoteApp() {
    override fun onCreate() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught in $thread: ${e.stackTraceToString()}") }
        }
        applicationInfo.processName = packageName
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, it) }
        super.onCreate()
    }
}
