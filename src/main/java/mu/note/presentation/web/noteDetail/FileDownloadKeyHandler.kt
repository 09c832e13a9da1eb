/*
 * Passes a caught file download key on to the presenter and ignores null keys.
 */
package mu.note.presentation.web.noteDetail

internal class FileDownloadKeyHandler(val presenter: NoteDetailPresenterImpl) : Function1<String?, Unit> {
    override fun invoke(key: String?) {
        if (key == null) return

        presenter.onFileDownloadKeyCaught(key)
    }
}
