/*
 * Fetches one page on the main thread and writes the outcome to the view model: page 1 replaces
 * the list, and later pages append to it.
 */
package mu.note.presentation.purchased.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.repository.MagazinesRepository

// Loads the magazines the reader bought (the readable ones), a page at a time.
class PurchasedMagazinePresenterImpl(
    val viewModel: PurchasedMagazineViewModel,
    val repository: MagazinesRepository
) {
    fun fetchPurchasedMagazineList(page: Int) {
        viewModel.refreshing.value = true
        viewModel.showError.value = false
        CoroutineScope(Dispatchers.Main).launch {
            // Any thrown error, like a response without data, becomes null, which is treated as
            // failure.
            val list = try { repository.fetchReadableMagazineList(page).data } catch (e: Throwable) { null }
            viewModel.refreshing.value = false
            if (list == null) {
                // Only a failed page 1 shows the error; a later page fails silently.
                viewModel.showError.value = page == 1
                return@launch
            }
            val magazines = list.magazines.orEmpty()
            viewModel.adapter.value?.let { adapter ->
                if (page == 1) adapter.clear()
                adapter.addAll(magazines)
            }
            // Example: page 1 with no magazines sets the empty flag true; page 2 with none sets it
            // false.
            viewModel.showEmpty.value = page == 1 && magazines.isEmpty()
        }
    }
}
