/*
 * Text watcher that, after each edit, refreshes the menu and marks the note dirty and not
 * submitted, without any title length check.
 */
package mu.note.presentation.editor.movie

import android.text.Editable
import android.text.TextWatcher

class MovieNoteEditorPresenterImplInitClosure5(private val presenter: MovieNoteEditorPresenterImpl) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        presenter.updateMenuState()
        presenter.viewModel.submitted.value = false
        presenter.viewModel.isDirty.value = true
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
