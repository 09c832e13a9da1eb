package mu.note.presentation.editor.movie

// Why the note can't be saved yet.
enum class ValidationError {
    /**
     * The movie editor's own set, apart from the image editor's enum of the same name.
     */
    NO_MOVIE_URL,
    NO_TITLE,
    TITLE_LENGTH,
}
