package mu.note.presentation.start

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.presentation.maintenance.MaintenanceActivity
import mu.note.service.FirebaseService
import mu.note.testing.noteStub
import mu.note.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// A class of its own: the Remote Config store's lock is static, and a launch in an earlier test can leave it held
@RunWith(RobolectricTestRunner::class)
class MaintenanceLaunchTest {
    @Test
    fun `under maintenance the launch opens the maintenance notice`() {
        // Read only for the effect of accessing it. The value is not used.
        noteStub
        setMaintenance(true)
        try {
            val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
            assertEquals(MaintenanceActivity::class.java.name, shadowOf(start).nextStartedActivity.component?.className)
        } finally {
            // Reset in finally, so the flag is off again even when the assertion fails.
            setMaintenance(false)
        }
    }

    // The store's writes wait on work of the app's main thread: the main looper runs while the write goes on
    private fun setMaintenance(on: Boolean) {
        // Run off the test thread, because blocking here would stall the main looper that the
        // write waits on.
        val write = CoroutineScope(Dispatchers.IO).launch { FirebaseService.remoteConfigLocalDataSource!!.setIsMaintenance(on) }
        waitUntil { write.isCompleted }
    }
}
