package mu.note.presentation.editor.movie

// A supported movie URL was typed: it becomes the note's movie, shown by its thumbnail.
internal class MovieNoteEditorPresenterImplOnMovieUrlChangedClosure(
    private val url: String,
    private val presenter: MovieNoteEditorPresenterImpl,
) : (String) -> Unit {
    override fun invoke(thumbnailUrl: String) {
        val viewModel = presenter.viewModel
        // The typed URL is what the note keeps; the thumbnail URL only goes to the screen. With no
        // note yet, only the screen changes.
        viewModel.note.value?.externalUrl = url
        viewModel.imageUrl.value = thumbnailUrl
        viewModel.imageFrameVisible.value = true
        viewModel.isDirty.value = true
    }
}
