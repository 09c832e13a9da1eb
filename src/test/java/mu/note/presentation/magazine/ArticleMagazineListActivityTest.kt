package mu.note.presentation.magazine

import kotlinx.coroutines.runBlocking
import mu.note.repository.NotesRepositoryImpl
import mu.note.testing.logIn
import mu.note.testing.noteStub
import mu.note.testing.shownTexts
import mu.note.testing.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ArticleMagazineListActivityTest {

    @Test
    fun noteIsAddedToTheOwnMagazineTapped() {
        val app = RuntimeEnvironment.getApplication()
        logIn("aoi@example.com", "password1")
        val river = noteStub.store.published().first { it.name == "River at dusk" }
        val note = runBlocking { NotesRepositoryImpl(app).fetchNote(river.key).data!! }
        val activity = Robolectric.buildActivity(ArticleMagazineListActivity::class.java,
            ArticleMagazineListActivity.createIntent(app, note, ArticleMagazineListMode.ADDITIONAL_WITH_MEMBERSHIP)).setup().get()
        waitUntil { "Coffee notes" in activity.shownTexts() }

        activity.binding.magazineList.getChildAt(0).performClick()
        waitUntil { "Added to Coffee notes." in activity.shownTexts() }
        assertTrue(river.id in noteStub.store.magazines.values.first { it.name == "Coffee notes" }.notes)
    }
}
