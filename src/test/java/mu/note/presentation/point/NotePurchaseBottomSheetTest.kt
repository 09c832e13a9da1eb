/*
 * Opens the note purchase sheet over a plain AppCompatActivity, as the note page would. It covers
 * buying with points, a short balance, a failed point charge and a zero balance. Each test adds
 * and signs in its own user, so balances start from known values. open fetches the note and, if
 * asked, the balance, then shows the sheet, waits for it to resume and returns it with its view
 * model. The outcome comes back as a fragment result.
 */
package mu.note.presentation.point

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mu.note.R
import mu.note.model.point.PointBalance
import mu.note.presentation.point.fragment.NotePurchaseBottomSheetDialogFragment
import mu.note.presentation.point.fragment.NotePurchaseViewModel
import mu.note.repository.NotesRepositoryImpl
import mu.note.repository.PointsRepositoryImpl
import mu.note.service.FirebaseService
import mu.note.testing.noteStub
import mu.note.testing.signIn
import mu.note.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The note purchase sheet as the note page opens it: the note and, when it has it, the point balance. */
@RunWith(RobolectricTestRunner::class)
class NotePurchaseBottomSheetTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val paid = noteStub.store.notes.values.first { it.name == "Paid guide to quiet cafes" }

    /**
     * Adding the user holds the store's lock. Each user shares password9 and gets an address built
     * from the name.
     */
    private fun newUser(name: String) = synchronized(noteStub.store) { noteStub.store.addUser(name, "$name@example.com", "password9", name) }
        .also { signIn(it.email, it.password) }

    private fun open(withBalance: Boolean): Pair<NotePurchaseBottomSheetDialogFragment, NotePurchaseViewModel> {
        val (note, balance) = runBlocking {
            NotesRepositoryImpl(activity).fetchNote(paid.key).data!! to
                if (withBalance) PointsRepositoryImpl(activity).getRemainingPoint().data!!.pointBalance else null
        }
        val sheet = NotePurchaseBottomSheetDialogFragment.newInstance(note, balance, false)
        sheet.show(activity.supportFragmentManager, "purchase")
        waitUntil { sheet.isResumed }
        // The view model is read from the sheet's own scope, and the assertions depend on it being
        // the one the sheet shows.
        return sheet to ViewModelProvider(sheet)[NotePurchaseViewModel::class.java]
    }

    @Test
    fun buyingWithPointsEarnsTheRewardAndReturnsTheNewBalance() {
        val buyer = newUser("buyer")
        buyer.freePoints = 500
        var result: Bundle? = null
        activity.supportFragmentManager.setFragmentResultListener("REQUEST_KEY_NOTE_PURCHASE", activity) { _, b -> result = b }
        val (sheet, viewModel) = open(withBalance = true)
        waitUntil { viewModel.rewardPoint.value != null }
        assertEquals(3, viewModel.rewardPoint.value)
        val shown = { id: Int -> sheet.requireView().findViewById<android.widget.TextView>(id).text.toString() }
        waitUntil { shown(R.id.bonus_text).isNotEmpty() }
        // The price of 300, balance of 500 and reward of 3 are each shown with " points" added.
        assertEquals(listOf("300 points", "500 points", "3 points"), listOf(shown(R.id.price_text), shown(R.id.balance_text), shown(R.id.bonus_text)))
        assertFalse(sheet.requireView().findViewById<android.view.View>(R.id.status_text).isShown)
        sheet.requireView().findViewById<android.view.View>(R.id.purchase_button).performClick()
        waitUntil { result != null }
        assertEquals(3, result!!.getInt("EXTRA_BONUS_POINT"))
        // The new total is 500 - 300 + 3 = 203, the balance minus the price plus the reward.
        assertEquals(203, (result!!.getSerializable(PointBalance::class.java.name) as PointBalance).total)
        assertTrue(paid.id in buyer.purchased)
    }

    @Test
    fun shortBalanceIsFlaggedAndThePurchaseErrorShown() {
        val buyer = newUser("short") // the 100 welcome points
        val (sheet, viewModel) = open(withBalance = false)
        waitUntil { viewModel.pointBalance.value != null }
        // Here 100 points is less than the price of 300, so isPointShortage is true.
        assertEquals(true, viewModel.isPointShortage.value)
        waitUntil { sheet.requireView().findViewById<android.view.View>(R.id.status_text).isShown }
        sheet.requireView().findViewById<android.view.View>(R.id.purchase_button).performClick()
        waitUntil { sheet.requireDialog().window!!.decorView.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text == "Not enough points" }
        assertFalse(paid.id in buyer.purchased)
    }

    @Test
    fun chargingPointsPlayDidNotSellIsSaidToHaveFailed() {
        // The write runs on Dispatchers.IO and is waited on until done, so the flag is stored
        // before the sheet opens. The finally block turns charging off again.
        val write = { on: Boolean -> CoroutineScope(Dispatchers.IO).launch { FirebaseService.remoteConfigLocalDataSource!!.setCanChargePoint(on) }.also { job -> waitUntil { job.isCompleted } } }
        write(true)
        try {
            newUser("charger")
            val (sheet, viewModel) = open(withBalance = true)
            waitUntil { !viewModel.pointEntityList.value.isNullOrEmpty() }
            sheet.requireView().findViewById<android.view.View>(R.id.confirm_button).performClick()
            // The failed charge is reported in a snackbar inside the sheet's own dialog window.
            waitUntil { sheet.requireDialog().window!!.decorView.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text == "The purchase failed." }
        } finally {
            write(false)
        }
    }

    @Test
    fun aReaderWithoutPointsIsShownTheReward() {
        newUser("empty").freePoints = 0
        val (_, viewModel) = open(withBalance = false)
        waitUntil { viewModel.rewardPoint.value != null }
        // With no free points, the reward still loads and the balance total is 0.
        assertEquals(0, viewModel.pointBalance.value!!.total)
    }
}
