/*
 * Routes a note to the editor screen for its type and starts it from a Context. openEditor checks
 * note kinds in a fixed order and acts on the first flag that is set; text notes go through
 * openNoteWebEditor, which builds the NoteEditorContent for the web editor.
 */
package mu.note.util

import android.content.Context
import androidx.fragment.app.Fragment
import mu.note.model.editor.NoteEditorContent
import mu.note.model.note.Note
import mu.note.presentation.editor.image.ImageNoteEditorActivity
import mu.note.presentation.editor.movie.MovieNoteEditorActivity
import mu.note.presentation.editor.sound.SoundNoteEditorActivity
import mu.note.presentation.editor.talk.TalkNoteEditorActivity
import mu.note.presentation.editor.web.NoteEditorWebBrowserActivity

object NoteEditorOpener {

    fun openWebEditor(context: Context, initialUrl: String) {
        // Opens the web editor for a new note: no key, not a draft, no hashtag.
        val content = NoteEditorContent(
                noteKey = null,
                isDraft = false,
                hashTag = null
        )
        val intent = NoteEditorWebBrowserActivity.createIntent(context, content, false)
        context.startActivity(intent)
    }

    fun openEditor(context: Context?, note: Note) {
        // A null context or a note that is not editable is ignored silently.
        if (context == null || !note.isEditable()) {
            return
        }
        if (note.isTalkNote) {
            TalkNoteEditorActivity.open(context, note)
        } else if (note.isImageNote) {
            ImageNoteEditorActivity.open(context, note)
        } else if (note.isTextNote) {
            openNoteWebEditor(context, note)
        } else if (note.isMovieNote) {
            MovieNoteEditorActivity.open(context, note)
        } else if (note.isSoundNote) {
            // The sound editor is opened by key only, unlike the other editors, which get the
            // whole note.
            SoundNoteEditorActivity.open(context, note.key)
        }
    }

    fun openEditorFromFragment(fragment: Fragment?, note: Note) {
        // A null or detached fragment gives a null context, so nothing opens.
        openEditor(fragment?.context, note)
    }

    @JvmOverloads
    fun openNoteWebEditor(context: Context, note: Note,
                          finishOnSave: Boolean = false) {
        // Duplicate notes are edited under duplicateKey; if the chosen key is null the method
        // returns without starting anything.
        val key = if (note.isDuplicateNote()) note.duplicateKey else note.key
        // A null draft flag counts as not a draft.
        val isDraft = note.isDraft ?: false
        val isDuplicateNote = note.isDuplicateNote()
        val content = key?.let {
            NoteEditorContent(noteKey = it,
                    isDraft = isDraft,
                    hashTag = null,
                    isDuplicate = isDuplicateNote)
        } ?: return
        val intent = NoteEditorWebBrowserActivity.createIntent(context, content, finishOnSave)
        context.startActivity(intent)
    }

    // The names other screens open the editor by.
}
