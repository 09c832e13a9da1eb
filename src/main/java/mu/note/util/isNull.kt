package mu.note.util

/** True when the text is null or empty. */
val String?.isNull: Boolean
    get() = isNullOrEmpty()
