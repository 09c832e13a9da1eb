/*
 * Drives a creator's page against the stub note service and checks what a note row's title,
 * comment, menu and like icons do. rows gathers the shown row bindings from the window, top first;
 * creatorPage opens a page once its list shows rows; each test signs in and tearDown signs out.
 */
package mu.note.adapter.noteList

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.appbar.AppBarLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import mu.note.R
import mu.note.databinding.RowNoteComponentBinding
import mu.note.model.creator.User
import mu.note.presentation.comment.CommentListActivity
import mu.note.presentation.creator.CreatorActivity
import mu.note.presentation.web.noteDetail.NoteDetailActivity
import mu.note.testing.noteStub
import mu.note.testing.signIn
import mu.note.testing.signOut
import mu.note.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class NoteListAdapterTest {
    @After
    fun tearDown() = signOut()

    /** The note rows shown on the screen, top first. */
    private fun Activity.rows(): List<RowNoteComponentBinding> {
        val rows = mutableListOf<RowNoteComponentBinding>()
        fun walk(v: View) {
            (DataBindingUtil.getBinding<ViewDataBinding>(v) as? RowNoteComponentBinding)?.takeIf { v.isShown }?.let { rows.add(it) }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(window.decorView)
        return rows.sortedBy { IntArray(2).also { xy -> it.root.getLocationOnScreen(xy) }[1] }
    }

    /** The creator's page on its Home tab, once its notes are listed. */
    private fun creatorPage(urlName: String): CreatorActivity {
        val intent = CreatorActivity.createIntent(RuntimeEnvironment.getApplication(), "test", User().apply { this.urlName = urlName })
        return Robolectric.buildActivity(CreatorActivity::class.java, intent).setup().get().also { page ->
            page.findViewById<AppBarLayout>(R.id.appbar).setExpanded(false, false) // the header scrolls away above the tabs
            // Notes arrive asynchronously, so the page is returned only once a row is shown.
            waitUntil { page.rows().isNotEmpty() }
        }
    }

    @Test
    fun `an own row opens its note by the title, its comments by the comment icon, and its menu pins it to the page`() {
        signIn("aoi@example.com", "password1")
        val page = creatorPage("aoi")
        val row = page.rows().first()
        // The row's title picks the matching note in the stub store, so later checks read its real
        // id and state.
        val note = noteStub.store.notes.values.first { it.name == row.titleView.text.toString() }
        val list = row.root.parent as RecyclerView

        // Each icon tap starts an activity and nextStartedActivity consumes it, so the two asserts
        // read the title's start and then the comment icon's.
        row.titleView.performClick()
        assertEquals(NoteDetailActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
        row.commentIcon.performClick()
        assertEquals(CommentListActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
        row.menuIcon.performClick()
        // The pin action shows a dialog, and its positive button confirms the pin before the store
        // is checked.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.pin_set_to_page, 0)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val aoi = noteStub.store.userByUrl("aoi")!!
        waitUntil { note.id in aoi.pinned }
        // the pinned banner heads the list without pushing the notes out of it
        waitUntil { (list.adapter as CreatorNoteListAdapter).hasHeader && page.rows().isNotEmpty() }
        // The first row's top lies within the list's height, so it is still visible below the
        // banner.
        assertTrue(page.rows().first().root.top < list.height)
        aoi.pinned.clear()
    }

    @Test
    fun `a row's like icon likes its note and shows the count, and unlikes it`() {
        signIn("ken@example.com", "password2")
        val page = creatorPage("aoi")
        // A row still described as Like is one ken has not yet liked; its title names it from here
        // on.
        val title = page.rows().first { it.likeIcon.contentDescription == "Like" }.titleView.text.toString()
        val note = noteStub.store.notes.values.first { it.name == title }
        val likes = note.likes.size
        // Both lambdas look the row up afresh on each call rather than holding a binding, so each
        // check reads whichever row now shows that title.
        val row = { page.rows().first { it.titleView.text.toString() == title } }
        // The count is the view right after the like icon in the icon's parent.
        val count = { row().likeIcon.let { icon -> (icon.parent as ViewGroup).run { getChildAt(indexOfChild(icon) + 1) as TextView } } }
        row().likeIcon.performClick()
        waitUntil { row().likeIcon.contentDescription == "Unlike" && count().isShown && count().text == "${likes + 1}" }
        row().likeIcon.performClick()
        // Unliking restores both the icon and the store's like count to their starting values.
        waitUntil { row().likeIcon.contentDescription == "Like" && note.likes.size == likes }
    }
}
