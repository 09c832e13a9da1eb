/*
 * Opens the creator screen for seeded or freshly added users through the note stub and checks what
 * it shows and where its tabs lead: the header and tab titles, the owner's membership screen, the
 * likes list when empty and after a refresh, and the notes of one archive month. Each test builds
 * the activity from CreatorActivity.createIntent with a User that carries only a url name. It then
 * waits for the TabLayout to fill, because the tabs are added asynchronously. Tabs are picked by
 * index where the creator's tab set is fixed, and by title in the likes test.
 */
package mu.note.presentation.creator

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import mu.note.databinding.ActivityCreatorBinding
import mu.note.databinding.FragmentCreatorLikedNoteListBinding
import mu.note.presentation.creator.fragment.CreatorLikedNoteListFragment
import mu.note.R
import mu.note.model.creator.User
import mu.note.testing.clickText
import mu.note.testing.findFragment
import mu.note.testing.noteStub
import mu.note.testing.shownTexts
import mu.note.testing.signIn
import mu.note.testing.signOut
import mu.note.testing.waitUntil
import mu.note.presentation.membership.MembershipDetailActivity
import mu.note.presentation.noteList.ArchiveNoteListActivity
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CreatorActivityTest {
    @Test
    fun creatorPageIsTitledWithTheCreatorAndShowsTheirHeaderAndTabs() {
        // Only the url name is set; the title, header texts and counts checked below all come from
        // the screen's own load.
        val user = User().apply { urlName = noteStub.store.userByUrl("aoi")!!.urlname }
        val intent = CreatorActivity.createIntent(RuntimeEnvironment.getApplication(), "test", user)
        val activity = Robolectric.buildActivity(CreatorActivity::class.java, intent).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.custom_menu_tab)
        waitUntil { tabs.tabCount > 0 }
        // The titles are compared in order, so a reordered tab fails here as surely as a missing
        // one.
        assertEquals(listOf("Home", "Magazine", "Likes", "Circle", "Archives"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("Aoi", activity.title)
        val texts = activity.shownTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Aoi", "@aoi", "Writes about coffee and towns.")))
        // The header binding is reached through the first child of the content view, the root of
        // the activity's data-binding layout.
        val header = DataBindingUtil.findBinding<ActivityCreatorBinding>(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.creatorHeader
        // The follower and following counts are joined with a space, so "2 1" means two followers
        // and one followed.
        assertEquals("2 1", "${header.followerCountView.text} ${header.followingCountView.text}")
        assertEquals(View.VISIBLE, header.followButton.visibility)
        // the visit goes to the read history (v1/action_logs)
        waitUntil { noteStub.store.actionLogs.any { "aoi" in it.toString() } }
    }

    @Test
    fun `the membership tab opens the owner's membership screen`() {
        // Signed in as the creator being viewed, so the screen is opened by its owner.
        signIn("aoi@example.com", "password1")
        val user = User().apply { urlName = "aoi" }
        val intent = CreatorActivity.createIntent(RuntimeEnvironment.getApplication(), "test", user)
        val activity = Robolectric.buildActivity(CreatorActivity::class.java, intent).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.custom_menu_tab)
        // Waits for at least four tabs, so index 3 exists before it is selected.
        waitUntil { tabs.tabCount > 3 }
        tabs.getTabAt(3)!!.select()
        waitUntil { shadowOf(activity).nextStartedActivity?.component?.className == MembershipDetailActivity::class.java.name }
        // Signs out so the session does not carry into tests that run later.
        signOut()
    }

    @Test
    fun `the likes tab of a creator who liked nothing shows its empty notice`() {
        // A user added here has liked nothing.
        val sora = noteStub.store.addUser("sora_likes", "sora@example.com", "password7", "Sora")
        val intent = CreatorActivity.createIntent(RuntimeEnvironment.getApplication(), "test", User().apply { urlName = sora.urlname })
        val activity = Robolectric.buildActivity(CreatorActivity::class.java, intent).setup().get()
        activity.findViewById<AppBarLayout>(R.id.appbar).setExpanded(false, false)
        val tabs = activity.findViewById<TabLayout>(R.id.custom_menu_tab)
        waitUntil { (0 until tabs.tabCount).any { tabs.getTabAt(it)!!.text == "Likes" } }
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Likes" }.select()
        // Also requires that no Retry is on screen, so a failed load does not pass.
        waitUntil { "No liked notes yet." in activity.shownTexts() && "Retry" !in activity.shownTexts() }
    }

    @Test
    fun `the likes tab pulled down shows a note liked since`() {
        val ken = noteStub.store.userByUrl("ken")!!
        val intent = CreatorActivity.createIntent(RuntimeEnvironment.getApplication(), "test", User().apply { urlName = ken.urlname })
        val activity = Robolectric.buildActivity(CreatorActivity::class.java, intent).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.custom_menu_tab)
        waitUntil { tabs.tabCount > 1 }
        tabs.getTabAt(1)!!.select()
        waitUntil { "Morning coffee" in activity.shownTexts() }
        // The like is added under the store's lock after the list has loaded once, so only a fresh
        // load can show it.
        synchronized(noteStub.store) { noteStub.store.notes.values.first { it.name == "Town walk: the library" }.likes.add(ken.id) }
        // The layout comes from the liked-notes fragment's binding. Its private mListener field is
        // then read by reflection and called directly, and that step breaks if the library renames
        // the field.
        val layout = DataBindingUtil.findBinding<FragmentCreatorLikedNoteListBinding>(activity.findFragment<CreatorLikedNoteListFragment>()!!.requireView())!!.swipeRefreshLayout
        // the pull-down gesture ends in the layout's refresh listener
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The note appearing shows that the refresh fetched the list again.
        waitUntil { "Town walk: the library" in activity.shownTexts() }
    }

    @Test
    fun `a month of the archives tab lists the creator's notes of that month`() {
        val intent = CreatorActivity.createIntent(RuntimeEnvironment.getApplication(), "test", User().apply { urlName = noteStub.store.userByUrl("ken")!!.urlname })
        val activity = Robolectric.buildActivity(CreatorActivity::class.java, intent).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.custom_menu_tab)
        waitUntil { tabs.tabCount > 2 }
        tabs.getTabAt(2)!!.select()
        // Clicks the month entry that shows this text; the click starts another screen instead of
        // listing the notes in place.
        activity.clickText("(2)")
        // Robolectric records the started intent without launching it, so the archive activity is
        // built from that intent here.
        val notes = Robolectric.buildActivity(ArchiveNoteListActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitUntil { "River at dusk" in notes.shownTexts() }
    }
}
