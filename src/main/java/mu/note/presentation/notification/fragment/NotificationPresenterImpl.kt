/*
 * Loads the notices page with headers built from the current access token, and maps each finished
 * load onto the view model's refreshing, error and WebView visibility flags.
 */
package mu.note.presentation.notification.fragment

import androidx.core.app.NotificationManagerCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.presentation.magazine.fragment.ClickActionListener
import mu.note.service.AccountService
import mu.note.util.NoteWebViewHttpHeaderConfiguration

// The notifications tab: the user's notices page, shown in a WebView with the app's session headers.
class NotificationPresenterImpl(
    val view: NotificationFragment,
    val viewModel: NotificationViewModel,
) {
    fun init() {
        viewModel.refreshListener.value = SwipeRefreshLayout.OnRefreshListener { refresh() }
        viewModel.retryClickListener.value = ClickActionListener(this, 4)
        // The first load starts here, right after the listeners are set.
        refresh()
    }

    fun onResume() {
        viewModel.suggestionHeaderVisible.value =
            !NotificationManagerCompat.from(view.requireContext()).areNotificationsEnabled()
    }

    fun refresh() {
        viewModel.loadingErrorVisible.value = false
        viewModel.isRefreshing.value = true
        // The token is read on each refresh, so a reload carries its current value.
        view.loadUrl(NOTICES_URL, NoteWebViewHttpHeaderConfiguration.buildHeaders(AccountService.accessToken))
    }

    fun onPageFinished(failed: Boolean) {
        viewModel.isRefreshing.value = false
        // A failed load shows the error and hides the WebView; a successful one does the opposite.
        viewModel.loadingErrorVisible.value = failed
        viewModel.webViewVisible.value = !failed
    }

    companion object {
        const val NOTICES_URL = "https://note.example/notifications"
    }
}
