/*
 * Text watcher that, after each edit, flags titles over 255 characters, the same limit
 * validateInput enforces. It then refreshes the menu and marks the note dirty and unsubmitted.
 */
package mu.note.presentation.editor.movie

import android.text.Editable
import android.text.TextWatcher

class MovieNoteEditorPresenterImplInitClosure4(private val presenter: MovieNoteEditorPresenterImpl) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val vm = presenter.viewModel
        val name = vm.note.value?.name ?: ""
        vm.titleTooLong.value = name.length > 255
        presenter.updateMenuState()
        // Clearing submitted stops finishIfNoteMatches from closing a keyless note.
        vm.submitted.value = false
        vm.isDirty.value = true
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
