/*
 * Watcher with no length check that refreshes the menu and marks the note unsaved and edited after
 * every change, even while no note is loaded.
 */
package mu.note.presentation.editor.sound

import android.text.Editable
import android.text.TextWatcher

class SoundNoteEditorPresenterImplInitClosure5(private val presenter: SoundNoteEditorPresenterImpl) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        presenter.updateMenuState()
        val vm = presenter.viewModel
        vm.isSaved.value = false
        vm.isEdited.value = true
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
