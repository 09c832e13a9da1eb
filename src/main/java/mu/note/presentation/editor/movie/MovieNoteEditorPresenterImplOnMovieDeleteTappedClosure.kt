package mu.note.presentation.editor.movie

// Removes the movie and its thumbnail from the note being written.
internal class MovieNoteEditorPresenterImplOnMovieDeleteTappedClosure(
    private val presenter: MovieNoteEditorPresenterImpl,
) : () -> Unit {
    override fun invoke() {
        val viewModel = presenter.viewModel
        // The note's own field is cleared as well as the screen state, so the next draft save
        // sends no URL.
        viewModel.note.value?.externalUrl = null
        viewModel.externalUrl.value = null
        viewModel.headerImageUrl.value = null
        // imageUrl is typed non-null, so it is emptied rather than set to null.
        viewModel.imageUrl.value = ""
        viewModel.isDirty.value = true
        presenter.updateMenuState()
    }
}
