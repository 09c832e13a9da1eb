/*
 * Declares the four views and the section variable of a timeline list row; a subclass locates the
 * views and implements setSection, and getSection returns whatever the last setSection stored in
 * mSection.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.model.timeline.AllTimelineContentSection;

public abstract class RowTimelineVerticalNoteListBinding extends ViewDataBinding {
  public final AppCompatTextView descriptionText;

  public final ImageView menuButton;

  public final RecyclerView recyclerView;

  public final AppCompatTextView sectionNameText;

  public AllTimelineContentSection mSection;

    public abstract void setSection(AllTimelineContentSection section);

    public AllTimelineContentSection getSection() {
        return mSection;
    }

  public RowTimelineVerticalNoteListBinding(Object _bindingComponent, View _root,
      AppCompatTextView descriptionText, ImageView menuButton,
      RecyclerView recyclerView, AppCompatTextView sectionNameText) {
    // Passes 0 as the count of local observed fields, since this binding watches no observable
    // objects of its own.
    super(_bindingComponent, _root, 0);
    this.descriptionText = descriptionText;
    this.menuButton = menuButton;
    this.recyclerView = recyclerView;
    this.sectionNameText = sectionNameText;
  }
}
