/*
 * Turns a tap on one row of the account settings list into an action, picked by the row's fixed
 * index. Most rows open a screen from the fragment behind the presenter, and some rows log a
 * tracking event first. Rows 1 and 3 open point charging, with the point balance read from the
 * presenter's view model. Row 1 also advances a tap counter kept on the presenter. Every row
 * reaches the fragment by casting `presenter.view`, and starts nothing while that fragment has no
 * context.
 */
package mu.note.presentation.setting.fragment

import android.content.Intent
import android.view.View
import java.io.Serializable
import mu.note.model.point.PointBalance
import mu.note.presentation.image.PhotoListActivity
import mu.note.presentation.magazine.MagazineListActivity
import mu.note.presentation.membership.MembershipListActivity
import mu.note.presentation.noteList.LikedNoteListActivity
import mu.note.presentation.noteList.RecentlyWatchedNoteListActivity
import mu.note.presentation.noteList.RecommendedNoteListActivity
import mu.note.presentation.point.PointChargeActivity
import mu.note.presentation.point.PointManageActivity
import mu.note.presentation.purchased.PurchasedNoteListActivity
import mu.note.presentation.setting.PasswordSettingsActivity
import mu.note.presentation.web.purchaseHistory.PurchaseHistoryActivity
import mu.note.service.AccountService
import mu.note.service.PurchaseService
import mu.note.tracking.EventTracker
import mu.note.util.SnackBarExecutor

/**
 * Each instance is built for one row, and `index` never changes afterwards, so every click on that
 * instance takes the same branch of the `when`.
 */
class AccountSettingListClickListener(
    val presenter: AccountSettingPresenterImpl,
    val index: Int
) : View.OnClickListener {
    /**
     * The `view` argument is ignored; only `index` decides the action. A presenter whose view is
     * not an `AccountSettingFragment` makes the cast in any branch throw `ClassCastException`.
     */
    override fun onClick(view: View?) {
        when(index) {
            0 -> {
                val fragment = presenter.view as AccountSettingFragment
                // While the fragment has no context, the `let` body is skipped and the tap does
                // nothing.
                fragment.context?.let {
                    fragment.startActivity(Intent(it, PasswordSettingsActivity::class.java))
                }
            }
            1 -> {
                // Row 1 acts only while purchases are enabled and nobody is logged in; otherwise
                // the tap does nothing and the counter is left alone.
                if (PurchaseService.isPurchaseEnabled) {
                    if (!AccountService.isLoggedIn()) {
                        // Every 20th tap opens the point charge screen
                        presenter.tapCount++
                        if ((presenter.tapCount % 20) == 0) {
                            // Because `tapCount` lives on the presenter, the count carries over
                            // between listener instances built for that presenter. Example: a tap
                            // that takes it from 19 to 20 gives 20 % 20 == 0 and opens the charge
                            // screen; taps 21 through 39 do nothing, and tap 40 opens it again.
                            val balance = presenter.viewModel.pointBalance.value as PointBalance?
                            val fragment = presenter.view as AccountSettingFragment
                            fragment.context?.let {
                                val intent = Intent(it, PointChargeActivity::class.java)
                                // The balance is stored under the class name as its key. If the
                                // view model holds no value yet, the nullable cast lets null
                                // through into the extra.
                                intent.putExtra(PointBalance::class.java.name, balance)
                                intent.putExtra("EXTRA_IS_NOTE_PURCHASE", false)
                                fragment.startActivity(intent)
                            }
                        }
                    }
                }
            }
            2 -> {
                // A null tracker skips only the logging; the screen still opens. When the tracker
                // is present, the event is logged before the start.
                presenter.eventTracker?.let {
                    EventTracker.logEvent(
                        it,
                        "tap_circle_list_menu"
                    )
                }
                val fragment = presenter.view as AccountSettingFragment
                fragment.context?.let {
                    fragment.startActivity(Intent(it, MembershipListActivity::class.java))
                }
            }
            3 -> {
                // With purchases disabled, the unavailable message is shown in a snackbar on the
                // fragment's root view. The `!!` requires the binding to be set at this point.
                if (!PurchaseService.isPurchaseEnabled) {
                    val error = PurchaseService.getUnavailableMessage()

                    SnackBarExecutor.show(
                        (presenter.view as AccountSettingFragment).binding!!.root,
                    error)
                } else {
                    // This is the same intent and extras as the row 1 path, but there is no login
                    // check and no tap counting.
                    val balance = presenter.viewModel.pointBalance.value as PointBalance?
                    val fragment = presenter.view as AccountSettingFragment
                    fragment.context?.let {
                        val intent = Intent(it, PointChargeActivity::class.java)
                        intent.putExtra(PointBalance::class.java.name, balance)
                        intent.putExtra("EXTRA_IS_NOTE_PURCHASE", false)
                        fragment.startActivity(intent)
                    }
                }
            }
            4 -> {
                val fragment = presenter.view as AccountSettingFragment
                fragment.context?.let {
                    fragment.startActivity(Intent(it, PointManageActivity::class.java))
                }
            }
            5 -> {
                val fragment = presenter.view as AccountSettingFragment
                fragment.context?.let {
                    fragment.startActivity(Intent(it, PurchaseHistoryActivity::class.java))
                }
            }
            6 -> {
                presenter.eventTracker?.let {
                    EventTracker.logEvent(
                        it,
                        "tap_magazine_list_menu"
                    )
                }
                val fragment = presenter.view as AccountSettingFragment
                fragment.context?.let {
                    val intent = Intent(it, MagazineListActivity::class.java)
                    // Casting the null to `Serializable?` selects the `Serializable` overload of
                    // `putExtra`; a bare null would not resolve to a single overload. The extra is
                    // then present with a null value.
                    intent.putExtra("MagazineMenuType", null as Serializable?)
                    fragment.startActivity(intent)
                }
            }
            7 -> {
                presenter.eventTracker?.let {
                    EventTracker.logEvent(
                        it,
                        "tap_photo_list_menu"
                    )
                }
                val fragment = presenter.view as AccountSettingFragment
                fragment.context?.let {
                    fragment.startActivity(Intent(it, PhotoListActivity::class.java))
                }
            }
            8 -> {
                presenter.eventTracker?.let {
                    EventTracker.logEvent(
                        it,
                        "tap_recommended_note_list_menu"
                    )
                }
                val fragment = presenter.view as AccountSettingFragment
                fragment.context?.let {
                    fragment.startActivity(Intent(it, RecommendedNoteListActivity::class.java))
                }
            }
            9 -> {
                presenter.eventTracker?.let {
                    EventTracker.logEvent(
                        it,
                        "tap_purchased_note_list_menu"
                    )
                }
                val fragment = presenter.view as AccountSettingFragment
                fragment.context?.let {
                    fragment.startActivity(Intent(it, PurchasedNoteListActivity::class.java))
                }
            }
            10 -> {
                presenter.eventTracker?.let {
                    EventTracker.logEvent(
                        it,
                        "tap_liked_note_list_menu"
                    )
                }
                val fragment = presenter.view as AccountSettingFragment
                fragment.context?.let {
                    fragment.startActivity(Intent(it, LikedNoteListActivity::class.java))
                }
            }
            else -> {
                // Every index outside 0 to 10, negative ones included, lands here and opens the
                // recently watched list.
                presenter.eventTracker?.let {
                    EventTracker.logEvent(
                        it,
                        "tap_recently_watched_note_list_menu"
                    )
                }
                val fragment = presenter.view as AccountSettingFragment
                fragment.context?.let {
                    fragment.startActivity(Intent(it, RecentlyWatchedNoteListActivity::class.java))
                }
            }
        }
    }

}
