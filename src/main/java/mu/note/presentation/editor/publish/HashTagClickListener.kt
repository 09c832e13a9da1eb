/*
 * Adds the tapped list item's hash tag name through `addHashTag`; items that are not HashTag, or
 * whose names are null or empty, are ignored.
 */
package mu.note.presentation.editor.publish

import android.view.View
import android.widget.AdapterView
import mu.note.model.hashTag.HashTag

class HashTagClickListener(val presenter: NotePublishPresenterImpl) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        presenter.run {
            (parent?.adapter?.getItem(position) as? HashTag)?.name?.run {
                if (length > 0) addHashTag(this, true)
            }
        }
    }
}
