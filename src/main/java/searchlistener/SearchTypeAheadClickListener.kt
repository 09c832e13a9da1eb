/*
 * Click handler for a type-ahead suggestion row. It passes the tapped content to the search
 * presenter, cast from the adapter's listener, and every type code takes this same path.
 */
package searchlistener

import android.view.View
import mu.note.adapter.search.SearchTypeAheadListAdapter
import mu.note.model.search.SearchTypeAheadContent
import mu.note.presentation.search.SearchPresenterImpl

class SearchTypeAheadClickListener(
    val adapter: SearchTypeAheadListAdapter,
    val content: SearchTypeAheadContent,
    val type: Int
) : View.OnClickListener {

	override fun onClick(view: View) {
    when (type) {
      /** 先読み対象のクリック */
      0 -> {
        (adapter.listener as SearchPresenterImpl).onTypeAheadContentTapped(content)
      }
      else -> {
        (adapter.listener as SearchPresenterImpl).onTypeAheadContentTapped(content)
      }
    }
  }
}
