/*
 * Robolectric tests for LastViewedNotification.show. They check that nothing is posted without
 * POST_NOTIFICATIONS, that the notification text is the note's name, that its content intent opens
 * NoteDetailActivity with the note key, and that its small icon resolves to a drawable. Both tests
 * look the notification up under PushNotificationType.LAST_VIEWED_NOTE.id and wait for it, since
 * it can appear after show returns.
 */
package mu.note.notification

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import mu.note.model.note.NoteType
import mu.note.model.pushNotification.PushNotificationType
import mu.note.presentation.web.noteDetail.NoteDetailActivity
import mu.note.testing.noteStub
import mu.note.testing.waitUntil
import mu.note.util.LastViewedNotification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LastViewedNotificationTest {
    @Test
    fun lastViewedNoteIsOfferedAsANotificationThatOpensIt() {
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Both tests use the stub's "Morning coffee" note.
        val note = noteStub.store.notes.values.first { it.name == "Morning coffee" }

        LastViewedNotification.show(app, note.name, null, note.key, NoteType.TEXT)
        assertTrue(notifications.allNotifications.isEmpty()) // not without the notification permission

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The same call repeated once the permission is granted.
        LastViewedNotification.show(app, note.name, null, note.key, NoteType.TEXT)
        waitUntil { notifications.getNotification(PushNotificationType.LAST_VIEWED_NOTE.id) != null }
        val shown = notifications.getNotification(PushNotificationType.LAST_VIEWED_NOTE.id)
        assertEquals(note.name, shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the intent the PendingIntent wraps, i.e. what a tap would start.
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(NoteDetailActivity::class.java.name, opens.component?.className)
        assertEquals(note.key, opens.getStringExtra("note_key"))
    }

    @Test
    fun theNotificationShowsADrawableAsItsStatusBarIcon() {
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val note = noteStub.store.notes.values.first { it.name == "Morning coffee" }
        // Robolectric starts each test with a fresh application, so the first test's grant does
        // not carry over.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        LastViewedNotification.show(app, note.name, null, note.key, NoteType.TEXT)
        waitUntil { notifications.getNotification(PushNotificationType.LAST_VIEWED_NOTE.id) != null }
        val icon = notifications.getNotification(PushNotificationType.LAST_VIEWED_NOTE.id).smallIcon
        // loadDrawable returns null when the resource id names no drawable; the message shows that
        // id.
        assertNotNull("the status bar icon ${icon.resId} names no drawable", icon.loadDrawable(app))
    }
}
