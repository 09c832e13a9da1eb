/*
 * Routes a click on a discount campaign row, using the fixed action code given at construction,
 * either to the web opener with the campaign's tweet URL or to the presenter.
 */
package mu.note.presentation.point

import android.view.View
import mu.note.model.note.NoteDiscountCampaign
import mu.note.util.WebURLOpenExecutor

/** [action] 0 opens the campaign's tweet, any other value achieves the discount campaign. */
class NoteSocialDiscountClickListener(
        val presenter: NoteSocialDiscountPresenterImpl,
        val campaign: NoteDiscountCampaign,
        val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val status = campaign.twitterStatus
                // A campaign without a tweet status, or a status without a URL, makes the click do
                // nothing.
                if (status != null) {
                    val url = status.url
                    if (url != null) {
                        // The presenter's view must be a NoteSocialDiscountActivity; its
                        // screenName goes to the opener along with the URL.
                        val activity = presenter.view as NoteSocialDiscountActivity
                        WebURLOpenExecutor.open(activity, url, activity.screenName)
                    }
                }
            }
            else -> presenter.onAchieveDiscountCampaigns(campaign)
        }
    }
}
