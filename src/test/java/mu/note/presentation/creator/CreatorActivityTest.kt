package mu.note.presentation.creator

import com.google.android.material.tabs.TabLayout
import mu.note.R
import mu.note.model.creator.User
import mu.note.testing.noteStub
import mu.note.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CreatorActivityTest {
    @Test
    fun creatorPageIsTitledWithTheCreatorAndShowsTheirTabs() {
        val user = User().apply { urlName = noteStub.store.userByUrl("aoi")!!.urlname }
        val intent = CreatorActivity.createIntent(RuntimeEnvironment.getApplication(), "test", user)
        val activity = Robolectric.buildActivity(CreatorActivity::class.java, intent).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.custom_menu_tab)
        waitUntil { tabs.tabCount > 0 }
        assertEquals(listOf("Home", "Magazine", "Likes", "Circle"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("Aoi", activity.title)
    }
}
