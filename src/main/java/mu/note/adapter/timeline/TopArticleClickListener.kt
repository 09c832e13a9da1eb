/*
 * Handles the clickable parts of the top article area: sign up, log in, close, an external link
 * and retry. Each branch casts the adapter's presenter to TopArticlePresenterImpl and either calls
 * it directly or uses its view as a TopArticleFragment to start screens. Sign-up and login clicks
 * first send an analytics event, and the link click records a Puree action log after opening the
 * URL.
 */
package mu.note.adapter.timeline

import android.os.Bundle
import android.view.View
import mu.note.presentation.login.LoginActivity
import mu.note.presentation.login.SignupOrLoginActivity
import mu.note.presentation.timeline.fragment.TopArticleFragment
import mu.note.presentation.timeline.fragment.TopArticlePresenterImpl
import mu.note.service.AccountService
import mu.note.service.TimelinePluggedContentService
import mu.note.tracking.ActionLogKind
import mu.note.tracking.ActionLogRecordContents
import mu.note.tracking.PureeActionLogRecord
import mu.note.util.WebURLOpenExecutor
import com.cookpad.puree.Puree

class TopArticleClickListener(
    private val adapter: TopArticleAdapter,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // The event goes out only when the presenter has an eventTracker; the sign-up screen
            // opens either way.
            SIGNUP -> {
                (adapter.presenter as TopArticlePresenterImpl).run {
                    eventTracker?.sendEvent(Bundle().apply { putString("action", "signUp") }, "register_recommend")
                    val fragment = this.view as TopArticleFragment
                    fragment.startActivity(
                        SignupOrLoginActivity.createIntent(
                            context = fragment.requireContext(),
                            registerFrom = null
                        )
                    )
                }
            }
            LOGIN -> {
                (adapter.presenter as TopArticlePresenterImpl).run {
                    eventTracker?.sendEvent(Bundle().apply { putString("action", "singIn") }, "register_recommend")
                    // A holder of a guest token gets a dialog on the fragment, with no nonce or
                    // screen name; only those without one are sent to the login screen.
                    if (AccountService.hasGuestToken()) {
                        (this.view as TopArticleFragment).showDialog(
                            nonceHash = null,
                            screenName = null
                        )
                    } else {
                        val fragment = this.view as TopArticleFragment
                        fragment.startActivity(
                            LoginActivity.createIntent(
                                context = fragment.requireContext(),
                                trackingUniqueId = null,
                                registerFrom = null
                            )
                        )
                    }
                }
            }
            // Close is handled entirely by the presenter.
            CLOSED -> (adapter.presenter as TopArticlePresenterImpl).onCloseClicked()
            WEB_LINK -> {
                (adapter.presenter as TopArticlePresenterImpl).run {
                    // The URL is opened only when the fragment still has a context, but the Puree
                    // log below is sent in either case.
                    val url = TimelinePluggedContentService.url
                    (this.view as TopArticleFragment).context?.let { context ->
                        WebURLOpenExecutor.open(context, url, "https://service.example")
                    }
                    // The log reuses TimelinePluggedContentService's title as the content key,
                    // plus its URL and subtitle, matching what was opened.
                    Puree.send(
                        PureeActionLogRecord.create(
                            actionLogKind = ActionLogKind.TREND_MESSAGE_LINK_CLICK,
                            contents = ActionLogRecordContents.TrendMessageContents(
                                contentKey = TimelinePluggedContentService.title,
                                linkUrl = TimelinePluggedContentService.url,
                                text = TimelinePluggedContentService.subtitle
                            )
                        )
                    )
                }
            }
            else -> (adapter.presenter as TopArticlePresenterImpl).onRetryClicked()
        }
    }

    /**
     * RETRY has no branch of its own; it and any unknown code fall into the else branch and call
     * onRetryClicked.
     */
    companion object {
        const val SIGNUP = 0
        const val LOGIN = 1
        const val CLOSED = 2
        const val WEB_LINK = 3
        const val RETRY = 4
    }
}
