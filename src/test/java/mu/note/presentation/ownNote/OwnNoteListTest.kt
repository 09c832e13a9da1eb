package mu.note.presentation.ownNote

import androidx.recyclerview.widget.RecyclerView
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
                val list = activity.supportFragmentManager.findFragmentByTag("f$position")?.view?.let { firstView<RecyclerView>(it) }
                adapter = list?.adapter as OwnNoteListAdapter?
                adapter?.items?.isNotEmpty() == true
            }
            return adapter!!.items.map { (it as Note).name }
        }
        val aoi = noteStub.store.users.values.first { it.urlname == "aoi" }
        fun stored(status: String) = noteStub.store.notes.values.filter { it.userId == aoi.id && it.status == status }.reversed().map { it.name }
        assertEquals(stored("published"), tab(1))
        assertEquals(stored("draft"), tab(2))
    }

}
