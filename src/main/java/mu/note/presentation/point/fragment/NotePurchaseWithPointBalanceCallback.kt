/*
 * After a note is bought with points, stores the new balance, sends a fragment result carrying the
 * note's user, the balance and the reward point, then dismisses the view.
 */
package mu.note.presentation.point.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import mu.note.model.creator.User
import mu.note.model.point.PointBalance

internal class NotePurchaseWithPointBalanceCallback(
    private val presenter: NotePurchasePresenterImpl,
    private val rewardPoint: Int?,
) :
    (PointBalance?) -> Unit {
    override fun invoke(balance: PointBalance?) {
        presenter.viewModel.pointBalance.value = balance

        // With no note or no user, the fragment result is skipped, but the dismissal below still
        // runs.
        presenter.viewModel.note.value?.user?.let {
            // Only an explicit true picks the social-discount key; false or null use the plain
            // key.
            val resultKey = when (presenter.viewModel.socialDiscountApplied.value) {
                true -> "REQUEST_KEY_NOTE_PURCHASE_WITH_SOCIAL_DISCOUNT"
                else -> "REQUEST_KEY_NOTE_PURCHASE"
            }

            (presenter.view as NotePurchaseBottomSheetDialogFragment).setFragmentResult(
                resultKey,
                bundleOf(
                    User::class.java.name to it,
                    PointBalance::class.java.name to balance,
                    "EXTRA_BONUS_POINT" to rewardPoint,
                ),
            )
        }

        presenter.view.dismissWithResult()
    }
}
