package mu.note.presentation.image

import mu.note.R

// The photo list's tabs: the user's own uploads and the photos shared with everyone (fetchPhoto's shared flag).
enum class PhotoCategory(val isShared: Boolean) {
    UPLOADED(false),
    SHARED(true);

    /**
     * The when covers every category, so a new one does not compile until it has a title.
     */
    fun titleResourceId(): Int = when (this) {
        UPLOADED -> R.string.photo_category_uploaded
        SHARED -> R.string.photo_category_shared
    }
}
