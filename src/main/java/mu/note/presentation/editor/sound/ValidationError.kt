package mu.note.presentation.editor.sound

// Why the note can't be saved yet.
enum class ValidationError {
    ARTIST_LENGTH,
    NO_ARTIST,
    NO_TITLE,
    /**
     * Saving waits while the header picture is still uploading.
     */
    PICTURE_UPLOADING,
    TITLE_LENGTH,
}
