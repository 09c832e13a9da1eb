/*
 * Back-press callback: true finishes the activity, false does nothing.
 */
package mu.note.presentation.editor.sound

internal class SoundNoteRecordPresenterImplOnBackPressedClosure(private val presenter: SoundNoteRecordPresenterImpl): (Boolean) -> Unit {
    override fun invoke(isTrashMode: Boolean) {
        if (isTrashMode) {
            (presenter.view as SoundNoteRecordActivity).finish()
        }
    }
}
