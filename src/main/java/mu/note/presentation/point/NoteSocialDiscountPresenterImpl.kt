/*
 * Fills the discount view model from the note's first campaign and the signed-in user. On request
 * it achieves the campaign on the server and closes the screen with RESULT_OK.
 */
package mu.note.presentation.point

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.model.note.Note
import mu.note.model.note.NoteDiscountCampaign
import mu.note.net.NoteClient
import mu.note.service.AccountService
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

// Shows the note's discount campaign; once the post is shared, achieves the campaign: the note detail then sells at its price.
class NoteSocialDiscountPresenterImpl(
    val view: NoteSocialDiscountActivity,
    val viewModel: NoteSocialDiscountViewModel
) {
    fun init(note: Note) {
        // With no campaign nothing is set, so every listener stays null.
        val campaign = note.discountCampaigns?.firstOrNull() ?: return
        val user = AccountService.getCurrentUser()
        val twitter = user?.socialAccounts?.twitter
        viewModel.displayName.value = user?.nickname
        viewModel.handle.value = twitter?.nickname
        // Connected means the current user has an X account linked. A missing user counts as not
        // connected.
        viewModel.isConnected.value = twitter != null
        viewModel.discountVisible.value = campaign.isCampaignTarget()
        viewModel.discountText.value = campaign.twitterStatus?.statusText
        // Exactly one of the two buttons shows, chosen by whether the campaign is free.
        viewModel.firstButtonVisible.value = campaign.isFree()
        viewModel.secondButtonVisible.value = !campaign.isFree()
        viewModel.fourthButtonListener.value = PointActionClickListener(this, 0, note)
        viewModel.discountListener.value = NoteSocialDiscountClickListener(this, campaign, 0)
        viewModel.buttonListener.value = NoteSocialDiscountClickListener(this, campaign, 1)
    }

    fun onAchieveDiscountCampaigns(campaign: NoteDiscountCampaign) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The request body is an empty JSON object.
                val response = NoteClient.builder(view).achieveDiscountCampaigns(campaign.key, "{}".toRequestBody())
                // A non-2xx response becomes an HttpException, so both failure kinds reach the one
                // catch and its snack bar.
                if (!response.isSuccessful) throw HttpException(response)
                // Runs on the main dispatcher, so the activity calls happen on the UI thread.
                view.setResult(Activity.RESULT_OK)
                view.finish()
            } catch (e: Throwable) {
                SnackBarExecutor.show(view, MessageGenerator(view).describeError(e))
            }
        }
    }
}
