/*
 * Runs the sheet for buying a note with points, with the view model as the state every step reads
 * and writes. init fills in the note, required points, discount flags and billing availability,
 * then uses the given balance or fetches one on the main dispatcher. Buying with points runs as a
 * coroutine closure that reports to a callback closure. When points fall short, purchasePoint
 * picks a pack and opens a billing connection whose closure starts the store flow.
 * onPurchaseFinished registers the bought pack, consumes it on success and passes the balance or
 * error to a shared result closure.
 */
package mu.note.presentation.point.fragment

import com.android.billingclient.api.ConsumeParams
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.extension.BillingManager
import mu.note.model.note.Note
import mu.note.model.point.BillingStatus
import mu.note.model.point.PointBalance
import mu.note.repository.PointsRepository
import mu.note.repository.PointsRepositoryImpl
import mu.note.repository.PurchaseRepository
import mu.note.repository.PurchaseRepositoryImpl
import mu.note.service.AccountService
import mu.note.service.PurchaseService

class NotePurchasePresenterImpl(
  view: NotePurchaseBottomSheetDialogFragment,
  viewModel: NotePurchaseViewModel,
  pointsRepository: PointsRepositoryImpl,
  purchaseRepository: PurchaseRepositoryImpl,
) : NotePurchasePresenter {
  // Set once the billing flow has been started, so that it is started only once.
  var billingLaunched: Boolean = false
  val view: NotePurchaseView = view
  val viewModel: NotePurchaseViewModel = viewModel
  val pointsRepository: PointsRepository = pointsRepository
  val purchaseRepository: PurchaseRepository = purchaseRepository
  val disposables: CompositeDisposable = CompositeDisposable()

  companion object {
    // Requests the point reward for the current note; the callback gets null on failure.
    fun syncPointReward(impl: NotePurchasePresenterImpl) {
      val viewModel = impl.viewModel
      // A missing note gives an empty product key and a price of 0 instead of stopping.
      val productKey = viewModel.note.value?.key.orEmpty()
      val price = viewModel.note.value?.price ?: 0
      // A refund is asked for only when the user is logged in and the note is marked refundable;
      // guests always send false.
      val isRefund = AccountService.isLoggedIn() && viewModel.note.value?.isRefund == true
      // Only the first campaign is sent, and only while the discount toggle is on.
      val campaign =
        if (viewModel.isDiscountApplied.value == true) {
          viewModel.note.value?.discountCampaigns?.firstOrNull()
        } else {
          null
        }

      val callback = NotePurchasePresenterImplSyncPointRewardClosure(impl)
      // Each call makes a new scope on the main dispatcher, so the callback runs on the main
      // thread.
      CoroutineScope(Dispatchers.Main).launch {
        try {
          val response =
            impl.pointsRepository.calculatePointReward(
              productKey,
              price,
              isRefund,
              campaign,
            )
          callback.invoke(response.data)
        } catch (_: Throwable) {
          callback.invoke(null)
        }
      }
    }
  }

  fun purchaseNoteWithPoint() {
    // With no note nothing happens; a logged-in user whose refund flag is unknown also stops here.
    val note = viewModel.note.value ?: return
    val isRefund =
      if (AccountService.isLoggedIn()) {
        note.isRefund ?: return
      } else {
        false
      }

    viewModel.isPurchasing.value = true

    val productKey = note.key
    val price = note.price ?: return
    val campaign = note.discountCampaigns?.firstOrNull()

    val callback = NotePurchasePresenterImplPurchaseNoteWithPointClosure(this)
    CoroutineScope(Dispatchers.Main).launch(
      block = NotePurchasePresenterImplPurchaseNoteClosure(this, productKey, price, isRefund, campaign, callback),
    )
  }

  // The sheet's 'Charge points': Play's purchase flow for the smallest pack that covers the shortage (else the largest)
  fun purchasePoint() {
    // A missing balance counts as 0. Example: required 500 and total 120 give a shortage of 380.
    val shortage = (viewModel.requiredPoint.value ?: 0) - (viewModel.pointBalance.value?.total ?: 0)
    val entities = viewModel.pointEntityList.value.orEmpty()
    // Takes the first pack in list order with enough points. With packs 100, 500 and 1000 and a
    // shortage of 380 this is 500; a shortage of 2000 matches none, so the last pack (1000) is
    // used.
    val entity = entities.firstOrNull { it.pointProduct.point >= shortage } ?: entities.lastOrNull()
      ?: return view.showMessage(R.string.point_charge_get_item_failure)
    viewModel.isPurchasing.value = true
    // The connection callback starts the store purchase for this pack's product details.
    BillingManager.startConnection(NotePurchasePresenterImplInitClosure2x1(this, entity.productDetails))
  }

  // Play's purchase flow has ended: a pack bought is registered and then the note bought with it; else it is said not bought
  fun onPurchaseFinished(status: BillingStatus?) {
    // Any status other than PURCHASE, null included, reports (null, null) to the result closure.
    if (status != BillingStatus.PURCHASE) return NotePurchasePresenterImplOnAcknowledgedPurchaseClosure(this).invoke(null, null)
    // A null purchase ends the flow here, and the result closure is not called.
    BillingManager.retryUnacknowledgedPurchase(null) { _, purchase ->
      purchase ?: return@retryUnacknowledgedPurchase
      val callback: (PointBalance?, Throwable?) -> Unit = { balance, error ->
        // registered: consumed, so the pack can be bought again
        if (error == null) BillingManager.billingClient?.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) { _, _ -> }
        NotePurchasePresenterImplOnAcknowledgedPurchaseClosure(this).invoke(balance, error)
      }
      // Registration sends the purchase's original JSON and signature; the callback consumes the
      // purchase only when no error came back.
      CoroutineScope(Dispatchers.Main).launch(
        block = NotePurchasePresenterImplRegisterPointPurchaseClosure(this, purchase.originalJson, purchase.signature, callback),
      )
    }
  }

  override fun init(note: Note, pointBalance: PointBalance?, socialDiscountApplied: Boolean) {
    viewModel.note.value = note
    // The price of the note is the number of points needed.
    viewModel.requiredPoint.value = note.price
    viewModel.socialDiscountApplied.value = socialDiscountApplied
    // The discount toggle starts in the same state as the social discount.
    viewModel.isDiscountApplied.value = socialDiscountApplied
    viewModel.isBillingReady.value = PurchaseService.isPurchaseEnabled
    if (pointBalance != null) {
      // A balance that is passed in is used directly, with no network call.
      NotePurchasePresenterImplInitializePointContentClosure(this).invoke(pointBalance)
    } else {
      // Otherwise a balance is fetched; its closure also receives null when the fetch fails.
      CoroutineScope(Dispatchers.Main).launch(
        block = NotePurchasePresenterImplFetchPointBalanceClosure(NotePurchasePresenterImplInitClosure8(this), this),
      )
    }
  }
}
