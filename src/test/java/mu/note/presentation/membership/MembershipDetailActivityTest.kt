package mu.note.presentation.membership

import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import mu.note.databinding.ActivityMembershipDetailBinding
import mu.note.testing.noteStub
import mu.note.testing.signIn
import mu.note.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MembershipDetailActivityTest {
    @Test
    fun theOwnerPinsABoardPostFromThePagesActionSheet() {
        signIn("aoi@example.com", "password1")
        val circle = noteStub.store.circles.first { it.name == "Aoi's coffee club" }
        val post = circle.posts.first()
        val intent = MembershipDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "aoi")
        val activity = Robolectric.buildActivity(MembershipDetailActivity::class.java, intent).setup().get()
        val webView = DataBindingUtil.findBinding<ActivityMembershipDetailBinding>(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.webView
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView,
            "note://v2/action_sheet?actions=pin_board_post,board_key=${circle.boardKey},post_key=${post.key};copy_url,url=https://site.example/aoi")
        val sheet = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(listOf("Pin post", "Copy URL"), (0 until sheet.listView.adapter.count).map { sheet.listView.adapter.getItem(it).toString() })
        // Position 0 is "Pin post". No row view is passed for the click.
        sheet.listView.performItemClick(null, 0, 0)
        waitUntil { post.key in circle.pinned }
    }
}
