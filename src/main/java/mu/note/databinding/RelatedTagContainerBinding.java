/*
 * Exposes the RecyclerView of the related_tag_container layout along with the usual factory
 * methods: two inflate overloads that go through DataBindingUtil, and bind for an existing view.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RelatedTagContainerBinding extends ViewDataBinding {

  public final androidx.recyclerview.widget.RecyclerView relatedTagRecyclerView;

  protected RelatedTagContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView relatedTagRecyclerView) {
    // _localFieldCount is passed through unchanged; the subclass passes 0 because nothing
    // observable is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.relatedTagRecyclerView = relatedTagRecyclerView;
  }

  public static RelatedTagContainerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.related_tag_container, root, attachToRoot);
  }

  public static RelatedTagContainerBinding inflate(android.view.LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-based layout params and stays detached.
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.related_tag_container, null, false);
  }

  public static RelatedTagContainerBinding bind(View view) {
    return (RelatedTagContainerBinding) bind(null, view, mu.note.R.layout.related_tag_container);
  }
}
