package mu.note.presentation.discovery.fragment

// Once the placeholders are shown, every section is loaded again.
internal class DiscoveryPresenterImplRefreshClosure(
    private val presenter: DiscoveryPresenterImpl,
) : () -> Unit {
    override fun invoke() {
        // Reloads every section on each refresh.
        presenter.fetchAllContent()
    }
}
