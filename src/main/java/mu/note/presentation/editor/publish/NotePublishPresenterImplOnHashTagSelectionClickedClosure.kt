package mu.note.presentation.editor.publish

import java.util.function.Predicate
import mu.note.model.hashTag.HashTag

// Matches the selected hashtags of the same name.
internal class NotePublishPresenterImplOnHashTagSelectionClickedClosure(private val hashTag: HashTag) : Predicate<HashTag> {
    /**
     * Compares by name only, so every entry of that name matches.
     */
    override fun test(t: HashTag): Boolean = t.name == hashTag.name
}
