/*
 * Holds the section shown by a horizontal note-list row together with the row's description text,
 * recycler view, see-all text and no-interest button, and inflates or binds the
 * row_timeline_horizon_note_list layout through DataBindingUtil. Setting a section invalidates
 * every binding, so the subclass re-reads the section on the next rebind.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowTimelineHorizonNoteListBinding extends ViewDataBinding {
  protected mu.note.model.timeline.AllTimelineContentSection section;
  public mu.note.model.timeline.AllTimelineContentSection getSection() { return section; }

  public void setSection(mu.note.model.timeline.AllTimelineContentSection section) {
    this.section = section;
    // There is no per-variable bit: invalidateAll raises the only dirty bit, so any assignment,
    // even of the same object or of null, rewrites the description text on the next pass.
    invalidateAll();
  }


  public final android.widget.TextView descriptionText;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public final android.widget.TextView moreContentAll;
  public final android.widget.ImageView noInterestButton;

  protected RowTimelineHorizonNoteListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView descriptionText, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView moreContentAll, android.widget.ImageView noInterestButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.recyclerView = recyclerView;
    this.moreContentAll = moreContentAll;
    this.noInterestButton = noInterestButton;
  }

  public static RowTimelineHorizonNoteListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_timeline_horizon_note_list, root, attachToRoot);
  }

  /**
   * Returns a binding whose root has no parent; the caller attaches it.
   */
  public static RowTimelineHorizonNoteListBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_timeline_horizon_note_list, null, false);
  }

  public static RowTimelineHorizonNoteListBinding bind(View view) {
    return (RowTimelineHorizonNoteListBinding) bind(null, view, mu.note.R.layout.row_timeline_horizon_note_list);
  }
}
