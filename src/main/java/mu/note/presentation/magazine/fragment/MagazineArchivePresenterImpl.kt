package mu.note.presentation.magazine.fragment

import mu.note.adapter.magazine.MagazineArchiveAdapter
import mu.note.model.archive.CreatorArchiveContent
import mu.note.model.magazine.Magazine

/**
 * Gets the archive rows' callbacks from the adapter.
 */
class MagazineArchivePresenterImpl(
    val view: MagazineArchiveFragment,
    val viewModel: MagazineArchiveViewModel,
) : MagazineArchiveAdapter.MagazineArchiveAdapterListener {

    // A row a year, then one per month that has notes, newest year first as the counters come.
    fun showArchive(magazine: Magazine) {
        viewModel.magazine.value = magazine
        // When the magazine has no counters, the archive is empty.
        val contents = CreatorArchiveContent.convertMagazineArchive(magazine.archiveNoteCounters.orEmpty())
        viewModel.adapter.value?.setItems(contents)
    }
}
