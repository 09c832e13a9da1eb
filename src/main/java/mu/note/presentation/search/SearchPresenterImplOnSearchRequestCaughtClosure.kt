package mu.note.presentation.search

// After the word is registered, the history shown is fetched again.
internal class SearchPresenterImplOnSearchRequestCaughtClosure(private val presenter: SearchPresenterImpl) : (Boolean) -> Unit {
    override fun invoke(succeeded: Boolean) {
        // A failed register leaves the shown history as it was.
        if (succeeded) presenter.fetchSearchHistory()
    }
}
