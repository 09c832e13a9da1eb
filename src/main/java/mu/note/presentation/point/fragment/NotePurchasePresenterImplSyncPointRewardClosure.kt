package mu.note.presentation.point.fragment

import mu.note.model.point.PointRewardResponse

// The points the purchase earns back (none when the reward could not be had).
internal class NotePurchasePresenterImplSyncPointRewardClosure(private val impl: NotePurchasePresenterImpl) :
    (PointRewardResponse?) -> Unit {
    override fun invoke(response: PointRewardResponse?) {
        // A null response leaves the reward null rather than zero.
        impl.viewModel.rewardPoint.value = response?.rewardPoint
    }
}
