/*
 * Artist watcher that reads the artist name from the note's audio. Missing audio or a missing name
 * counts as length 0, and a length above 255 sets isArtistTooLong. It then refreshes the menu and
 * marks the note unsaved and edited. It does nothing while no note is loaded.
 */
package mu.note.presentation.editor.sound

import android.text.Editable
import android.text.TextWatcher

class SoundNoteEditorPresenterImplInitClosure4(private val presenter: SoundNoteEditorPresenterImpl) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val vm = presenter.viewModel
        val note = vm.note.value
        if (note != null) {
            val artistName = note.audio?.artistName
            val len = artistName?.length ?: 0
            vm.isArtistTooLong.value = len > SoundNoteEditorPresenterImpl.ARTIST_MAX_LENGTH
            presenter.updateMenuState()
            vm.isSaved.value = false
            vm.isEdited.value = true
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
