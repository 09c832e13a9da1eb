/*
 * Checks MailActivationParser. It matches only the notemu scheme with host v2 and the single path
 * needs_mail_activation. Executing its action publishes NotifyFrom.WEB once on
 * GlobalRelay.mailActivatedRelay.
 */
package mu.note.web.scheme.parser

import android.net.Uri
import mu.note.notification.GlobalRelay
import mu.note.web.scheme.parser.mailActivation.MailActivationParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MailActivationParserTest {

    @Test
    fun appSchemeMailActivationUrlTellsTheAppTheMailWasActivatedFromTheWeb() {
        val parser = MailActivationParser(RuntimeEnvironment.getApplication())
        // The same host and path under https are rejected, and so is an extra path segment.
        assertFalse(parser.matches(Uri.parse("https://v2/needs_mail_activation")))
        assertFalse(parser.matches(Uri.parse("notemu://v2/needs_mail_activation/again")))
        val uri = Uri.parse("notemu://v2/needs_mail_activation")
        assertTrue(parser.matches(uri))

        val received = mutableListOf<Any>()
        // The subscription is made before execute and disposed right after, so received holds only
        // what this one action emitted.
        val subscription = GlobalRelay.mailActivatedRelay.subscribe { received.add(it) }
        parser.createAction(uri).execute()
        subscription.dispose()

        assertEquals(listOf(GlobalRelay.NotifyFrom.WEB), received)
    }
}
