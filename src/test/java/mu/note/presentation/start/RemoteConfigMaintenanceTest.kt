package mu.note.presentation.start

import mu.note.presentation.maintenance.MaintenanceActivity
import mu.note.testing.shownTexts
import mu.note.testing.waitUntil
import org.junit.AfterClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteConfigMaintenanceTest {
    companion object {
        init {
            // the setting tools/start.sh passes on (-Dnote.remoteConfig.<key>=...), read when the app activates its config
            System.setProperty("note.remoteConfig.is_maintenance", "true")
            System.setProperty("note.remoteConfig.maintenance_message", "Back at noon.")
        }

        @JvmStatic
        @AfterClass
        fun clear() {
            System.clearProperty("note.remoteConfig.is_maintenance")
            System.clearProperty("note.remoteConfig.maintenance_message")
        }
    }

    @Test
    fun `maintenance switched on in the remote config setting opens the maintenance notice`() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil { app.peekNextStartedActivity()?.component?.className == MaintenanceActivity::class.java.name }
        val notice = Robolectric.buildActivity(MaintenanceActivity::class.java, app.nextStartedActivity).setup().get()
        waitUntil { "Back at noon." in notice.shownTexts() }
    }
}
