package mu.note.presentation.editor.talk

// Why a talk note can't be saved yet.
enum class ValidationError {
    NO_MESSAGE,
    MESSAGE_LENGTH,
    /**
     * A failed picture upload blocks saving as well as one in progress.
     */
    PICTURE_UPLOAD_FAILING,
    PICTURE_UPLOADING,
}
