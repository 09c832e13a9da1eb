package mu.note.presentation.editor.image

// Why the note can't be saved yet.
enum class ValidationError {
    /**
     * Listed alphabetically, so the order of the constants says nothing about which check comes
     * first.
     */
    CAPTION_LENGTH,
    NO_PICTURE,
    NO_TITLE,
    PICTURE_UPLOADING,
    PICTURE_UPLOAD_FAILING,
    TITLE_LENGTH,
}
