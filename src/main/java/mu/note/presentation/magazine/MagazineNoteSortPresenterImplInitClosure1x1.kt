package mu.note.presentation.magazine

import mu.note.R

// The sort menu (its item's id and title): the notes newest or oldest first, the order saved to the magazine.
internal class MagazineNoteSortPresenterImplInitClosure1x1(
    private val presenter: MagazineNoteSortPresenterImpl,
) : (Int, String) -> Unit {
    /**
     * Without an adapter, or for any other menu item, nothing is reordered or saved.
     */
    override fun invoke(itemId: Int, title: String) {
        val adapter = presenter.viewModel.adapter.value ?: return
        val sorted = when (itemId) {
            // Dates are compared as strings; a note with no publishAt counts as "", so it comes
            // last here and first when oldest-first.
            R.id.sort_newest -> adapter.items.sortedByDescending { it.publishAt.orEmpty() }
            R.id.sort_oldest -> adapter.items.sortedBy { it.publishAt.orEmpty() }
            else -> return
        }
        adapter.setItems(sorted)
        presenter.updateArrangement(sorted)
    }
}
