/*
 * Holds the six views of a note row and the Note it shows. Unlike the other row bindings here, it
 * has no inflate or bind helpers and its constructor is public, so a subclass has to pass in the
 * views it found.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import mu.note.model.note.Note;

public abstract class RowNoteSortBinding extends ViewDataBinding {
    public final TextView noteDate;
    public final CardView noteHeaderCard;
    public final ImageView noteHeaderImage;
    public final ImageView noteRemoveButton;
    public final TextView noteTitle;
    public final TextView noteUserName;
    protected Note note;
    public Note getNote() { return note; }

    /**
     * The note is stored first and invalidateAll runs after it, so the next binding pass reads the
     * new note.
     */
    public void setNote(Note note) {
        this.note = note;
        invalidateAll();
    }

    public RowNoteSortBinding(Object bindingComponent, View root, TextView noteDate, CardView noteHeaderCard, ImageView noteHeaderImage, ImageView noteRemoveButton, TextView noteTitle, TextView noteUserName) {
        super(bindingComponent, root, 0);
        this.noteDate = noteDate;
        this.noteHeaderCard = noteHeaderCard;
        this.noteHeaderImage = noteHeaderImage;
        this.noteRemoveButton = noteRemoveButton;
        this.noteTitle = noteTitle;
        this.noteUserName = noteUserName;
    }
}
