/*
 * Tests the own-note screens. The published and draft tabs must list the author's notes of that
 * status in reverse store order. A note can be added to a membership plan from the list opened
 * with its permissions. A talk note's row must show its text. Each tab's list is read from the
 * adapter found under that tab's fragment tag.
 */
package mu.note.presentation.ownNote

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import mu.note.model.membership.MembershipPermissionsResponse
import mu.note.presentation.membership.ArticleMembershipListActivity
import mu.note.repository.MembershipRepositoryImpl
import org.robolectric.RuntimeEnvironment
import com.google.android.material.tabs.TabLayout
import mu.note.model.note.Note
import mu.note.adapter.ownNote.OwnNoteListAdapter
import mu.note.testing.firstView
import mu.note.testing.logIn
import mu.note.testing.noteStub
import mu.note.testing.shownTexts
import mu.note.testing.waitUntil
import mu.note.R
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OwnNoteListTest {
    @Test
    fun draftAndPublishedTabsListOnlyTheirNotes() {
        logIn("aoi@example.com", "password1")
        val activity = Robolectric.buildActivity(OwnNoteListActivity::class.java).setup().get()
        fun tab(position: Int): List<String?> {
            firstView<TabLayout>(activity.window.decorView)!!.getTabAt(position)!!.select()
            var adapter: OwnNoteListAdapter? = null
            waitUntil {
                // "f" followed by the position is the tag that FragmentStateAdapter gives a page
                // fragment when item ids equal positions.
                val list = activity.supportFragmentManager.findFragmentByTag("f$position")?.view?.let { firstView<RecyclerView>(it) }
                adapter = list?.adapter as OwnNoteListAdapter?
                adapter?.items?.isNotEmpty() == true
            }
            return adapter!!.items.map { (it as Note).name }
        }
        val aoi = noteStub.store.users.values.first { it.urlname == "aoi" }
        // The store order is reversed to match the order the tab lists the author's notes.
        fun stored(status: String) = noteStub.store.notes.values.filter { it.userId == aoi.id && it.status == status }.reversed().map { it.name }
        assertEquals(stored("published"), tab(1))
        assertEquals(stored("draft"), tab(2))
    }

    @Test
    fun addingANoteToAMembershipPlanShowsItToThePlanAndTheRowOffersRemove() {
        logIn("aoi@example.com", "password1")
        val app = RuntimeEnvironment.getApplication()
        val stored = noteStub.store.notes.values.first { it.name == "Town walk: the station" }
        val circle = noteStub.store.circles.first { it.name == "Aoi's coffee club" }
        // as the own-note menu's "Add to membership" opens it: the note and its membership permissions
        val permissions = runBlocking { MembershipRepositoryImpl(app).getMembershipPermissions(stored.key) }.data!!.first()
        val intent = Intent(app, ArticleMembershipListActivity::class.java).putExtra(Note::class.java.name, Note().apply { key = stored.key })
            .putExtra(MembershipPermissionsResponse::class.java.name, permissions)
        val activity = Robolectric.buildActivity(ArticleMembershipListActivity::class.java, intent).setup().get()
        assertTrue("Aoi's coffee club" in activity.shownTexts())
        // findViewById returns the first additional_button in the view tree, which is the add
        // action of the first plan row.
        activity.findViewById<TextView>(R.id.additional_button).performClick()
        waitUntil { stored.key in circle.planNoteKeys }
        waitUntil { "Remove" in activity.shownTexts() }
        // Exactly one Remove afterwards shows that only the chosen plan took the note.
        assertEquals(1, activity.shownTexts().count { it == "Remove" })
    }

    @Test
    fun talkNoteRowShowsItsText() {
        logIn("ken@example.com", "password2")
        val activity = Robolectric.buildActivity(OwnNoteListActivity::class.java).setup().get()
        waitUntil { "Walking home in the rain." in activity.shownTexts() }
    }
}
