/*
 * Tests the user's own magazine list: opening a row into its detail page, deleting a magazine
 * through the row menu and a confirm dialog, and following a month in the detail page's archive
 * tab to its note list. Robolectric does not start activities itself, so each screen opened by a
 * click is rebuilt from nextStartedActivity. Changes are checked directly on noteStub.store.
 */
package mu.note.presentation.magazine

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import mu.note.R
import mu.note.databinding.ActivityMagazineDetailBinding
import mu.note.databinding.RowMagazineBinding
import mu.note.model.magazine.Magazine
import mu.note.presentation.magazine.fragment.MagazineContentListFragment
import mu.note.testing.findFragment
import mu.note.testing.logIn
import mu.note.testing.clickText
import mu.note.testing.noteStub
import mu.note.testing.shownTexts
import mu.note.testing.waitUntil
import notestub.M
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class MagazineListActivityTest {

    /**
     * Binds the first child row of the fragment's RecyclerView. The tests that use it expect their
     * target magazine in that top row.
     */
    private fun MagazineListActivity.firstRow() =
        DataBindingUtil.getBinding<RowMagazineBinding>(findFragment<MagazineContentListFragment>()!!.binding.recyclerView.getChildAt(0))!!

    @Test
    fun ownMagazineIsListedAndOpensWithItsNotes() {
        logIn("aoi@example.com", "password1")
        val list = Robolectric.buildActivity(MagazineListActivity::class.java).setup().get()
        waitUntil { "Coffee notes" in list.shownTexts() }

        list.firstRow().root.performClick()
        val detail = Robolectric.buildActivity(MagazineDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // the header fills the first screen: the note's row is listed below it
        waitUntil { "Coffee notes" in detail.shownTexts() && ArrayList<View>().also { detail.window.decorView.findViewsWithText(it, "Morning coffee", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
    }

    @Test
    fun ownMagazineIsDeletedFromItsMenuOnceConfirmed() {
        val user = logIn("mio@example.com", "password3")
        // The value is put straight into the store's magazines under its own id, with the
        // signed-in user's id, so the list has an entry without using the editor.
        val magazine = M(noteStub.store.nextId(), user.id!!, "Old sketches").also { noteStub.store.magazines[it.id] = it }
        val list = Robolectric.buildActivity(MagazineListActivity::class.java).setup().get()
        waitUntil { "Old sketches" in list.shownTexts() }

        list.firstRow().menuIcon.performClick()
        // The delete item runs through the popup menu by its id rather than through a click on a
        // view.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.delete_magazine, 0)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { "Old sketches" !in list.shownTexts() }
        assertFalse(magazine.id in noteStub.store.magazines)
    }

    @Test
    fun aMonthOfTheArchiveTabListsTheMagazinesNotesOfThatMonth() {
        val key = noteStub.store.magazines.values.first { it.name == "Coffee notes" }.key
        // The intent carries a Magazine with only its key set. Everything shown afterwards has
        // been loaded by the detail page.
        val intent = MagazineDetailActivity.createIntent(RuntimeEnvironment.getApplication(), Magazine().apply { this.key = key }, null)
        val detail = Robolectric.buildActivity(MagazineDetailActivity::class.java, intent).setup().get()
        val tabs = DataBindingUtil.findBinding<ActivityMagazineDetailBinding>(detail.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.tabLayout
        // getTabAt(1) exists only once more than one tab has been added.
        waitUntil { tabs.tabCount > 1 }
        tabs.getTabAt(1)!!.select()
        // The month entry labelled "(2)" is clicked, and the list it opens must contain both named
        // notes.
        detail.clickText("(2)")
        val notes = Robolectric.buildActivity(MagazineNoteListActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        waitUntil { notes.shownTexts().containsAll(listOf("Morning coffee", "Paid guide to quiet cafes")) }
    }
}
