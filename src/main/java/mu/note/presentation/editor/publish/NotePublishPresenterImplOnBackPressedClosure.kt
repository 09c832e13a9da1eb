package mu.note.presentation.editor.publish

// The draft's hashtags are saved: the settings screen closes.
internal class NotePublishPresenterImplOnBackPressedClosure(private val presenter: NotePublishPresenterImpl) : () -> Unit {
    /**
     * The cast holds only while the presenter's view is NotePublishActivity.
     */
    override fun invoke() {
        (presenter.view as NotePublishActivity).finish()
    }
}
