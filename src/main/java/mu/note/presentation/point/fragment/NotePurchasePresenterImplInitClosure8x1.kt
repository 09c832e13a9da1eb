/*
 * Calls syncPointReward only when the balance total is zero or missing.
 */
package mu.note.presentation.point.fragment

internal class NotePurchasePresenterImplInitClosure8x1(
  private val impl: NotePurchasePresenterImpl,
) : () -> Unit {
  override fun invoke() {
    // A missing balance, such as after a failed fetch, counts as 0 and so still triggers the sync.
    val pointBalance = impl.viewModel.pointBalance.value?.total ?: 0
    if (pointBalance != 0) {
      return
    }
    NotePurchasePresenterImpl.syncPointReward(impl)
  }
}
