/*
 * Opens the point screens, each with a newly signed-in user. It covers the point management screen
 * with its welcome grant and history sheet, its buy button while charging is closed, the charge
 * screen's packs with a buy that fails, and the purchased note list. open builds any activity type
 * from an explicit intent through a reified type parameter.
 */
package mu.note.presentation.point

import android.content.Intent
import mu.note.presentation.purchased.PurchasedNoteListActivity
import mu.note.testing.clickText
import mu.note.testing.noteStub
import mu.note.testing.shownTexts
import mu.note.testing.signIn
import mu.note.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The reader's points, the charge screen's packs, and what they bought, as the screens show them. */
@RunWith(RobolectricTestRunner::class)
class PointScreensTest {
    private fun newUser(name: String) = synchronized(noteStub.store) { noteStub.store.addUser(name, "$name@example.com", "password9", name) }
        .also { signIn(it.email, it.password) }

    private inline fun <reified A : android.app.Activity> open() =
        Robolectric.buildActivity(A::class.java, Intent(RuntimeEnvironment.getApplication(), A::class.java)).setup().get()

    @Test
    fun pointScreenShowsTheBalanceTheHistoryAndTheFreePointsSheet() {
        newUser("holder")
        val activity = open<PointManageActivity>()
        waitUntil { "Welcome points" in activity.shownTexts() }
        // A new user has 100 welcome points, shown both as the balance "100" and as the history
        // entry "+100".
        assertTrue(activity.shownTexts().containsAll(listOf("100", "+100", "Points for joining")))
        activity.binding.historyArea.performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it.isResumed } }
        // single requires exactly one fragment, the history sheet. Any other fragment would make
        // it throw.
        val sheet = activity.supportFragmentManager.fragments.single() as com.google.android.material.bottomsheet.BottomSheetDialogFragment
        val shown = mutableListOf<String>()
        // Walks the sheet's own view tree, which lives in its dialog window rather than the
        // activity's, collecting the text of each shown TextView.
        fun walk(v: android.view.View) {
            if (v is android.widget.TextView && v.isShown) shown.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(sheet.requireView())
        assertTrue(shown.contains("100 points"))
    }

    @Test
    fun buyPointsWhileChargingIsClosedSaysSo() {
        newUser("closed")
        val activity = open<PointManageActivity>()
        waitUntil { "Welcome points" in activity.shownTexts() }
        activity.clickText("Buy points")
        waitUntil { activity.getString(mu.note.R.string.point_charge_error_default_message) in activity.shownTexts() }
    }

    @Test
    fun chargeScreenListsTheServersPacksAndABuyIsNotPurchased() {
        val user = newUser("charger")
        val activity = open<PointChargeActivity>()
        waitUntil { "¥500" in activity.shownTexts() }
        // drop(1) skips the first shown text. The next six are three packs, each given as its
        // points and then its price.
        assertEquals(listOf("500 points", "¥500", "1000 points", "¥1000", "3000 points", "¥3000"), activity.shownTexts().drop(1).take(6))
        activity.binding.purchaseList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { "The purchase failed." in activity.shownTexts() }
        // The buy fails, so the paid and free points still add up to the 100 welcome points.
        assertEquals(100, user.paidPoints + user.freePoints)
    }

    @Test
    fun purchasedListShowsTheBoughtNote() {
        val buyer = newUser("reader")
        // The note is added to the buyer's purchased set under the store's lock.
        synchronized(noteStub.store) { buyer.purchased.add(noteStub.store.notes.values.first { it.name == "Paid guide to quiet cafes" }.id) }
        val activity = open<PurchasedNoteListActivity>()
        waitUntil { "Paid guide to quiet cafes" in activity.shownTexts() }
    }
}
