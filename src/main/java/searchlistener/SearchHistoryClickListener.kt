/*
 * Click handler for a search history row. Type 0 runs the saved word as a search again, and any
 * other type deletes that word from history through the search presenter.
 */
package searchlistener

import android.view.View
import mu.note.adapter.search.SearchHistoryListAdapter
import mu.note.presentation.search.SearchActivity
import mu.note.presentation.search.SearchPresenterImpl

class SearchHistoryClickListener(
    val adapter: SearchHistoryListAdapter,
    val word: String,
    val type: Int
) : View.OnClickListener {

	override fun onClick(view: View) {
    when (type) {
      /** 検索履歴のタップ */
      0 -> {
        val presenter = adapter.listener as SearchPresenterImpl
        // The flag is set before search is called, so it is already true while that search runs.
        presenter.searchFromHistory = true
        (presenter.view as SearchActivity).search(word)
        // Tracking is skipped when eventTracker is null.
        presenter.eventTracker?.let {
          it.sendEvent(android.os.Bundle().apply { putString("search_word", word) }, "tap_search_history")
        }
      }
      /** 検索履歴の削除 */
      else -> {
        (adapter.listener as SearchPresenterImpl).deleteSearchHistory(word)
      }
    }
  }
}
