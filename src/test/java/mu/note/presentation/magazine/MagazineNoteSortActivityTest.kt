/*
 * Sets a magazine's notes to be sorted oldest first and checks the order saved in noteStub.store.
 * The test rewrites the notes' publish times so that the stored order runs newest first. The
 * finally block puts the original times back for later tests.
 */
package mu.note.presentation.magazine

import android.content.Intent
import mu.note.R
import mu.note.model.magazine.Magazine
import mu.note.testing.logIn
import mu.note.testing.noteStub
import mu.note.testing.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class MagazineNoteSortActivityTest {
    @Test
    fun notesSortedOldestFirstAreSavedInThatOrder() {
        logIn("aoi@example.com", "password1")
        val magazine = noteStub.store.magazines.values.first { it.name == "Coffee notes" }
        val notes = magazine.notes.map { noteStub.store.notes.getValue(it) }
        val published = notes.map { it.publishAt }
        // The day digit is 9 minus i, so the first stored note is the newest and each one after it
        // is a day older.
        notes.forEachIndexed { i, note -> note.publishAt = "2026-01-0${9 - i}T10:00:00+09:00" } // listed newest first
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), MagazineNoteSortActivity::class.java)
                .putExtra(Magazine::class.java.name, Magazine().apply { key = magazine.key })
            val activity = Robolectric.buildActivity(MagazineNoteSortActivity::class.java, intent).setup().get()
            waitUntil { activity.binding.noteList.adapter?.itemCount == notes.size }

            activity.binding.sortSwitch.performClick()
            ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.sort_oldest, 0)
            // Sorting oldest first reverses the stored order, so the saved note list must equal
            // the reversed ids.
            waitUntil { magazine.notes == notes.reversed().map { it.id } }
        } finally {
            notes.forEachIndexed { i, note -> note.publishAt = published[i] }
        }
    }
}
