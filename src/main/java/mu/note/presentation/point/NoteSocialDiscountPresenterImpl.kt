package mu.note.presentation.point

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.model.note.Note
import mu.note.model.note.NoteDiscountCampaign
import mu.note.net.NoteClient
import mu.note.repository.PurchaseRepository
import mu.note.service.AccountService
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor
import okhttp3.RequestBody.Companion.toRequestBody

// Shows the note's discount campaign; once the post is shared, achieves the campaign and buys at its price.
class NoteSocialDiscountPresenterImpl(
    val view: NoteSocialDiscountActivity,
    val viewModel: NoteSocialDiscountViewModel,
    val purchaseRepository: PurchaseRepository
) {
    var note: Note? = null

    fun init(note: Note) {
        this.note = note
        val campaign = note.discountCampaigns?.firstOrNull() ?: return
        val user = AccountService.getCurrentUser()
        val twitter = user?.socialAccounts?.twitter
        viewModel.displayName.value = user?.nickname
        viewModel.handle.value = twitter?.nickname
        viewModel.isConnected.value = twitter != null
        viewModel.discountVisible.value = campaign.isCampaignTarget()
        viewModel.discountText.value = campaign.twitterStatus?.statusText
        viewModel.firstButtonVisible.value = campaign.isFree()
        viewModel.secondButtonVisible.value = !campaign.isFree()
        viewModel.purchaseCount.value = campaign.discountedPrice
        viewModel.fourthButtonListener.value = PointActionClickListener(this, 0, note)
        viewModel.discountListener.value = NoteSocialDiscountClickListener(this, campaign, 0)
        viewModel.buttonListener.value = NoteSocialDiscountClickListener(this, campaign, 1)
    }

    fun onAchieveDiscountCampaigns(campaign: NoteDiscountCampaign) {
        val note = note ?: return
        CoroutineScope(Dispatchers.Main).launch {
            try {
                NoteClient.builder(view).achieveDiscountCampaigns(campaign.key, "{}".toRequestBody())
                purchaseRepository.purchaseNote(note.key, note.price ?: 0, false, campaign)
                view.setResult(Activity.RESULT_OK)
                view.finish()
            } catch (e: Throwable) {
                SnackBarExecutor.show(view, MessageGenerator(view).describeError(e))
            }
        }
    }
}
