/*
 * Defines the binding contract for the include_relation_creator_list layout. It exposes the
 * layout's RecyclerView as a public final field and declares one variable, adapter. Subclasses
 * supply setAdapter, and getAdapter returns whatever mAdapter holds, which is null until a
 * subclass assigns it. Both inflate overloads and bind pass the layout id to DataBindingUtil.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class IncludeRelationCreatorListBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;
  /**
   * Declared with the raw RecyclerView.Adapter type, so an adapter of any view holder type can be
   * stored without a cast.
   */
  protected RecyclerView.Adapter mAdapter;

  protected IncludeRelationCreatorListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setAdapter(RecyclerView.Adapter adapter);

  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public static IncludeRelationCreatorListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_relation_creator_list, root, attachToRoot);
  }

  public static IncludeRelationCreatorListBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_relation_creator_list, null, false);
  }

  public static IncludeRelationCreatorListBinding bind(View view) {
    return (IncludeRelationCreatorListBinding) bind(null, view, mu.note.R.layout.include_relation_creator_list);
  }
}
