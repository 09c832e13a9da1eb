package mu.note

import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.work.Configuration
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.concurrent.Executor

/**
 * NoteApp as Robolectric creates it for the tests and the host (it takes `Test<Application>` when there is one).
 * Before NoteApp.onCreate, what a device does and Robolectric leaves out: an uncaught exception goes to a
 * default handler (here it prints it; Crashlytics, which chains to it, would else end the JVM), and the manifest's
 * content providers are installed (FirebaseInitProvider starts Firebase, androidx.startup's initializers run).
 * Then WorkManager is set up for tests the way work-testing's WorkManagerTestInitHelper does it (in-memory
 * database, work run at once on the calling thread), for each test's application.
 */
class TestNoteApp : NoteApp() {
    override fun onCreate() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught in $thread: ${e.stackTraceToString()}") }
        }
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, it) }
        val now = Executor { it.run() }
        val configuration = Configuration.Builder().setExecutor(now).setTaskExecutor(now).build()
        WorkManagerImpl.setDelegate(TestWorkManagerImpl(this, configuration, WorkManagerTaskExecutor(now)))
        super.onCreate()
    }
}
