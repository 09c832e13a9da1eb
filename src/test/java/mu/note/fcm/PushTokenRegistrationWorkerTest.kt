/*
 * Checks that signing in as ken sends the device's stored push token to the stub service, where it
 * joins ken's device tokens.
 */
package mu.note.fcm

import kotlinx.coroutines.runBlocking
import mu.note.service.DeviceService
import mu.note.testing.noteStub
import mu.note.testing.signIn
import mu.note.testing.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushTokenRegistrationWorkerTest {
    @Test
    fun signingInRegistersThePushTokenThroughWorkManager() {
        val ken = noteStub.store.users.values.first { it.email == "ken@example.com" }
        runBlocking { DeviceService.localDataSource!!.setDeviceToken("push-token-ken") }
        signIn(ken.email, ken.password)
        // The token is looked for repeatedly, since it need not have arrived by the time signIn
        // returns.
        waitUntil { "push-token-ken" in ken.deviceTokens }
    }
}
