package mu.note.presentation.dashboard

import app.tasks.DispatchRunnable

// The badge page: once it has loaded, it is scrolled to the badge asked for (DispatchRunnable kind 15).
class BadgePresenterImpl(val view: BadgeActivity, private val badgeKind: String?) {
    fun onPageFinished() {
        view.viewModel.refreshing.value = false
        // Posted to run later on the UI thread, after this callback returns. Nothing is posted
        // when no kind was given.
        badgeKind?.let { view.binding.webView.post(DispatchRunnable(this, 15, it)) }
    }
}
