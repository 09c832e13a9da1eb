package mu.note.presentation.magazine

import mu.note.R

// The sort menu: the notes newest or oldest first.
internal class MagazineNoteSortPresenterImplInitClosure1x1(
    private val presenter: MagazineNoteSortPresenterImpl,
) : (Int) -> Unit {
    override fun invoke(itemId: Int) {
        val adapter = presenter.viewModel.adapter.value ?: return
        val sorted = when (itemId) {
            R.id.sort_newest -> adapter.items.sortedByDescending { it.publishAt.orEmpty() }
            R.id.sort_oldest -> adapter.items.sortedBy { it.publishAt.orEmpty() }
            else -> return
        }
        adapter.setItems(sorted)
    }
}
