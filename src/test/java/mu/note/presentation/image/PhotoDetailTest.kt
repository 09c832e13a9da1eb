/*
 * Works the information tab of a photo's detail screen as the photo's owner. The photo is fetched
 * through NoteClient and passed to PhotoDetailActivity as an extra keyed by Photo's class name,
 * and each edit is then checked in the stub store. The steps run in order on one screen: save a
 * title and keyword, stop sharing, then switch to the second tab.
 */
package mu.note.presentation.image

import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import mu.note.databinding.FragmentPhotoInformationBinding
import mu.note.model.image.Photo
import mu.note.net.NoteClient
import mu.note.presentation.image.fragment.PhotoInformationFragment
import mu.note.testing.findFragment
import mu.note.testing.firstView
import mu.note.testing.logIn
import mu.note.testing.noteStub
import mu.note.testing.shownTexts
import mu.note.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PhotoDetailTest {
    @Test
    fun ownPhotoKeepsItsSavedTitleAndKeywordStopsSharingAndListsTheNotesThatUsedIt() {
        logIn("ken@example.com", "password2")
        val app = RuntimeEnvironment.getApplication()
        // Fetches page 1 with 20 photos per page and picks the one described as River at dusk.
        val photo = runBlocking { NoteClient.builder(app).fetchPhoto(1, false, 20, null, null) }.data!!.contents.first { it.description == "River at dusk" }
        val detail = Robolectric.buildActivity(PhotoDetailActivity::class.java, Intent(app, PhotoDetailActivity::class.java).putExtra(Photo::class.java.name, photo)).setup().get()
        waitUntil { detail.findFragment<PhotoInformationFragment>()?.view != null }
        val binding = DataBindingUtil.findBinding<FragmentPhotoInformationBinding>(detail.findFragment<PhotoInformationFragment>()!!.requireView())!!
        waitUntil { binding.firstButton.isShown }
        binding.titleInput.setText("River at sunset")
        binding.contentInput.setText("river")
        // IME_ACTION_DONE on the keyword field enters "river" before the save button is pressed.
        binding.contentInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        binding.firstButton.performClick()
        // The stub's photo record is looked up once here and then read again by each check below.
        val stored = noteStub.store.photos.getValue(photo.id!!)
        waitUntil { stored.description == "River at sunset" }
        assertEquals(listOf("river"), stored.keywords)

        binding.switchToggle.performClick()
        waitUntil { !stored.shared }
        // Tab index 1 is the second tab, which must bring the River at dusk text on screen.
        firstView<TabLayout>(detail.window.decorView)!!.getTabAt(1)!!.select()
        waitUntil { "River at dusk" in detail.shownTexts() }
    }
}
