package mu.note.presentation.editor.image

import java.util.function.Predicate

// The image editor's removal test behind the merged predicate's kind switch (kind 2: an upload entry to drop).
internal class HashTagRemovalPredicate(
    private val test: (PictureUploadEntity) -> Boolean,
    private val kind: Int,
) : Predicate<PictureUploadEntity> {
    /**
     * The result comes from the wrapped function alone.
     */
    override fun test(entity: PictureUploadEntity): Boolean = test.invoke(entity)
}
