/*
 * Checks the screen shown after a user's first note. It loads the note from the key passed as
 * EXTRA_NOTE_KEY, shows the note's title and a greeting with the author's name, and its button
 * starts the note detail screen.
 */
package mu.note.presentation.editor

import android.content.Intent
import mu.note.presentation.web.noteDetail.NoteDetailActivity
import mu.note.testing.clickText
import mu.note.testing.noteStub
import mu.note.testing.shownTexts
import mu.note.testing.signIn
import mu.note.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NoteCreationPraiseActivityTest {
    @Test
    fun aFirstNoteIsPraisedWithItsTitleAndTheButtonOpensIt() {
        val user = noteStub.store.addUser("sora", "sora@example.com", "password4", "Sora")
        // A freshly added user with a single note, so this note is their first.
        val note = noteStub.store.addNote(user, "TextNote", "First steps", "<p>Hello.</p>")
        signIn("sora@example.com", "password4")
        val intent = Intent(RuntimeEnvironment.getApplication(), NoteCreationPraiseActivity::class.java).putExtra("EXTRA_NOTE_KEY", note.key)
        val praise = Robolectric.buildActivity(NoteCreationPraiseActivity::class.java, intent).setup().get()
        // All three texts must show together, so the wait also covers loading the note and the
        // user.
        waitUntil { praise.shownTexts().containsAll(listOf("First steps", "Well done, Sora!", "Read your note")) }
        praise.clickText("Read your note")
        assertEquals(NoteDetailActivity::class.java.name, shadowOf(praise).nextStartedActivity.component?.className)
    }
}
