package mu.note.presentation.editor.image

// Where a picked picture is in the upload queue.
enum class UploadState {
    /**
     * Only the three values the image editor gives a picked picture; ValidationError has a
     * matching error for pictures still waiting and for failed ones.
     */
    WAITING,
    UPLOADED,
    FAILED,
}
