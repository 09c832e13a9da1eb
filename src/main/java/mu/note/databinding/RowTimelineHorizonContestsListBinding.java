/*
 * Abstract binding for a horizontal contest list row: it holds the title, the moreContentAll label
 * and the recycler view, plus the AllTimelineContentSection in mSection, which a subclass sets
 * through setSection and getSection returns.
 */
package mu.note.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.model.timeline.AllTimelineContentSection;

public abstract class RowTimelineHorizonContestsListBinding extends ViewDataBinding {
    public final AppCompatTextView title;
    public final AppCompatTextView moreContentAll;
    public final RecyclerView recyclerView;
    public AllTimelineContentSection mSection;

    public abstract void setSection(AllTimelineContentSection section);

    public AllTimelineContentSection getSection() {
        return mSection;
    }

    public RowTimelineHorizonContestsListBinding(Object _bindingComponent, View _root
        , AppCompatTextView title
        , AppCompatTextView moreContentAll
        , RecyclerView recyclerView
        ) {
        // Passing 0 declares no observed fields, so changes inside a section object are not
        // tracked here.
        super(_bindingComponent, _root, 0);
        this.title = title;
        this.moreContentAll = moreContentAll;
        this.recyclerView = recyclerView;
    }
}
