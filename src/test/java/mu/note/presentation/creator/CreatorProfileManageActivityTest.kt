package mu.note.presentation.creator

import mu.note.R
import mu.note.testing.noteStub
import mu.note.testing.shownTexts
import mu.note.testing.signIn
import mu.note.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import android.widget.EditText

@RunWith(RobolectricTestRunner::class)
class CreatorProfileManageActivityTest {
    @Test
    fun anEmptyNameShowsTheServersMessageAndAGoodOneIsSaved() {
        signIn("ken@example.com", "password2")
        val activity = Robolectric.buildActivity(CreatorProfileManageActivity::class.java).setup().get()
        val name = activity.findViewById<EditText>(R.id.first_text_input)
        waitUntil { name.text.toString() == "Ken" }
        name.setText("")
        activity.findViewById<android.view.View>(R.id.action_button).performClick()
        waitUntil { activity.shownTexts().any { it.contains("The name needs 1 to 50 characters") } }
        assertFalse(activity.isFinishing)
        name.setText("Ken R")
        activity.findViewById<android.view.View>(R.id.action_button).performClick()
        waitUntil { activity.isFinishing }
        assertEquals("Ken R", noteStub.store.userByUrl("ken")!!.nickname)
    }
}
