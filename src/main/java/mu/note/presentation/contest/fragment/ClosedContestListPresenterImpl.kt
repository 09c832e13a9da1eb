/*
 * Loads closed contests into two adapters chained by a ConcatAdapter, which the fragment's view
 * model exposes to the layout.
 */
package mu.note.presentation.contest.fragment

import android.content.Context
import androidx.recyclerview.widget.ConcatAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.adapter.contest.FinishedContestListAdapter
import mu.note.adapter.contest.FinishedThemeListAdapter
import mu.note.model.hashTag.HashTagCategory
import mu.note.net.NoteClient

// Closed contests: the themes first, then the contests.
class ClosedContestListPresenterImpl(
    val view: ClosedContestListFragment,
    val viewModel: ClosedContestListViewModel,
    private val context: Context,
) : FinishedContestListAdapter.FinishedContestListAdapterListener, FinishedThemeListAdapter.FinishedThemeListAdapterListener {
    fun init() {
        val themeAdapter = FinishedThemeListAdapter(this)
        val contestAdapter = FinishedContestListAdapter(this)
        viewModel.adapter.value = ConcatAdapter(themeAdapter, contestAdapter)
        // This scope is not tied to the fragment, so a result can arrive after its view is gone;
        // showError checks the lifecycle for that case.
        CoroutineScope(Dispatchers.Main).launch {
            val contests = try {
                NoteClient.builder(context).fetchClosedContestList().data?.contests.orEmpty()
            } catch (e: Throwable) {
                view.showError(e)
                return@launch
            }
            // CONTEST-category items go to the contest adapter and all others to the themes. For
            // example, four items with one CONTEST give three themes and one contest. Null data
            // empties both adapters.
            val (regular, themes) = contests.partition { it.hashTagCategory() == HashTagCategory.CONTEST }
            themeAdapter.clear()
            themeAdapter.addAll(themes)
            contestAdapter.clear()
            contestAdapter.addAll(regular)
        }
    }
}
