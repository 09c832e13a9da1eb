/*
 * Loads open contests into one ContestThemeListAdapter, one theme list per category, inside a
 * ConcatAdapter the view model exposes.
 */
package mu.note.presentation.contest.fragment

import android.content.Context
import androidx.recyclerview.widget.ConcatAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.adapter.contest.ContestThemeListAdapter
import mu.note.model.contest.ContestCategory
import mu.note.model.contest.ContestThemeList
import mu.note.net.NoteClient

// Open contests, grouped by their category.
class OpenedContestListPresenterImpl(
    val view: OpenedContestListFragment,
    val viewModel: OpenedContestListViewModel,
    private val context: Context,
) : ContestThemeListAdapter.ContestThemeListAdapterListener {
    fun init() {
        val themeListAdapter = ContestThemeListAdapter(this)
        viewModel.adapter.value = ConcatAdapter(themeListAdapter)
        CoroutineScope(Dispatchers.Main).launch {
            val contests = try {
                // Fetch failures go to the fragment's showError and leave the adapter as it was.
                NoteClient.builder(context).fetchOpenContestsList().data?.contests.orEmpty()
            } catch (e: Throwable) {
                view.showError(e)
                return@launch
            }
            // groupBy keeps categories in order of first appearance: contests in categories A, B,
            // A give A's list of two, then B's list of one.
            val themes = contests.groupBy { it.category }.map { (category, list) ->
                val contestCategory = ContestCategory.entries.firstOrNull { it.category == category }
                // A category with no matching ContestCategory entry gets a null ordinal and a null
                // contestCategory.
                ContestThemeList(contestCategory?.ordinal, category, contestCategory, list)
            }
            themeListAdapter.clear()
            themeListAdapter.addAll(themes)
        }
    }
}
