package mu.note.presentation.magazine.fragment

import mu.note.adapter.magazine.MagazineArchiveAdapter
import mu.note.model.archive.CreatorArchiveContent
import mu.note.model.magazine.Magazine

class MagazineArchivePresenterImpl(
    val view: MagazineArchiveFragment,
    val viewModel: MagazineArchiveViewModel,
) : MagazineArchiveAdapter.MagazineArchiveAdapterListener {

    // One row per month that has notes, newest year first as the counters come.
    fun showArchive(magazine: Magazine) {
        viewModel.magazine.value = magazine
        val contents = magazine.archiveNoteCounters.orEmpty().flatMap { counter ->
            counter.counters.mapIndexed { index, summary ->
                CreatorArchiveContent().apply {
                    year = counter.year
                    month = summary.month
                    summaryDate = summary.summaryDate
                    count = summary.num
                    isLastMonthInYear = index == counter.counters.lastIndex
                }
            }
        }
        viewModel.adapter.value?.setItems(contents)
    }
}
