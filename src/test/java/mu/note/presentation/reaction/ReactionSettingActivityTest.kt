/*
 * Signs in, opens the reaction setting screen for the follow reaction, types a message and sends
 * it from the menu, then checks that the stub store recorded the message among the user's follow
 * appeals. tearDown signs out after each test, so a later test in the same process starts signed
 * out.
 */
package mu.note.presentation.reaction

import android.widget.EditText
import mu.note.R
import mu.note.model.reaction.ReactionKind
import mu.note.testing.noteStub
import mu.note.testing.signIn
import mu.note.testing.signOut
import mu.note.testing.waitUntil
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReactionSettingActivityTest {
    @After
    fun tearDown() = signOut()

    @Test
    fun `a typed thank-you message is sent with Send`() {
        signIn("aoi@example.com", "password1")
        val intent = ReactionSettingActivity.createIntent(RuntimeEnvironment.getApplication(), ReactionKind.FOLLOW)
        val activity = Robolectric.buildActivity(ReactionSettingActivity::class.java, intent).setup().visible().get()
        // The text is set and the menu clicked only once both hold, so the click never lands on a
        // disabled send item or a field that is not there yet.
        waitUntil { activity.saveMenuItem?.isEnabled == true && activity.findViewById<EditText>(R.id.reaction_text) != null }
        activity.findViewById<EditText>(R.id.reaction_text).setText("Thanks for following!")
        shadowOf(activity).clickMenuItem(R.id.action_send)
        // The send is checked in the stub store, under the "follow" key of the user keyed "aoi",
        // rather than on screen.
        waitUntil { noteStub.store.userByKey("aoi")?.appeals?.get("follow")?.contains("Thanks for following!") == true }
    }
}
