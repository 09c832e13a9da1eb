/*
 * Checks that the device token and screen mode written through DeviceLocalDataSourceImpl are read
 * back unchanged from its DataStore.
 */
package mu.note.datasource

import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeviceLocalDataSourceImplTest {

    @Test
    fun savedTokenAndScreenModeAreReadBackFromTheDataStore() = runBlocking {
        val dataSource = DeviceLocalDataSourceImpl.getInstance(RuntimeEnvironment.getApplication())

        dataSource.setDeviceToken("push-token-1")
        dataSource.setScreenUIState("DARK")

        // The stored record may be null, hence the safe calls.
        val stored = dataSource.fetchDataStore()
        assertEquals("push-token-1", stored?.deviceToken)
        assertEquals("DARK", stored?.screenUIState)
    }
}
