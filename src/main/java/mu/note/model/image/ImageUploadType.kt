package mu.note.model.image

/** What an uploaded image is for, sent with the upload. */
enum class ImageUploadType(val type: String) {
    /**
     * The type strings are what gets sent, so keep them unchanged when renaming a constant.
     */
    NOTE_PICTURE("note_picture"),
    MAGAZINE_COVER("magazine_cover"),
}
