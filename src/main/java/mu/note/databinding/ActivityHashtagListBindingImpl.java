/*
 * Binds a hashtag list screen that has no variables of its own and whose only live piece is an
 * included toolbar binding. Static tables map the toolbar include and the content view into slots
 * of the mapped view array. Every pass clears this binding's own flags and then runs the toolbar's
 * bindings, and hasPendingBindings reports pending work from either binding.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import mu.note.BR;
import mu.note.R;

public class ActivityHashtagListBindingImpl extends ActivityHashtagListBinding {

	/**
	 * Sized for three mapped views: index 0 is the root LinearLayout, index 1 is the toolbar
	 * include and index 2 is the content view.
	 */
	public static final IncludedLayouts includedLayouts = new IncludedLayouts(3);
	public static final SparseIntArray viewsWithIds;

	static {
		String[] includeLayoutNames = { "include_toolbar" };
		int[] includeLayoutIds = { R.layout.include_toolbar };
		// The include inside the view at index 0 is bound with include_toolbar and stored at index
		// 1.
		includedLayouts.setIncludes(0, includeLayoutNames, new int[] { 1 }, includeLayoutIds);
		viewsWithIds = new SparseIntArray();
		// The view with id content has no binding expression, but it is still stored at index 2 so
		// the base class can hand it over.
		viewsWithIds.put(R.id.content, 2);
	}

	public long dirtyFlags = -1;

	public ActivityHashtagListBindingImpl(View boundView) {
		this(boundView, ViewDataBinding.mapBindings(null, boundView, 3, includedLayouts, viewsWithIds));
	}

	// Takes the views already mapped from the root layout.
	private ActivityHashtagListBindingImpl(View boundView, Object[] views) {
		// Index 2 becomes contentLayout and index 1 becomes the toolbar binding, and the binding
		// component is null.
		super(boundView, (FrameLayout) views[2], null, (IncludeToolbarBinding) views[1]);
		ViewDataBinding binding = this.toolbarBinding;
		if (binding != null) {
			// Making the toolbar a contained binding ties its rebinds and lifecycle to this
			// binding.
			setContainedBinding(binding);
		}
		((LinearLayout) views[0]).setTag(null);
		boundView.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Work still pending in the toolbar counts as pending here too.
		if (toolbarBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
	    return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Bit 2 marks a full invalidate, and the toolbar is invalidated as well.
			dirtyFlags = 2;
		}
		toolbarBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int index, Object object, int fieldId) {
		switch (index) {
		case 0:
			return onChangeToolbarBinding((IncludeToolbarBinding) object, fieldId);
		}
		return false;
	}

	private boolean onChangeToolbarBinding(
			final IncludeToolbarBinding includeToolbarBinding,
			final int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				// Bit 1 marks a change in the toolbar binding.
				this.dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			// The flags are cleared without being read because there are no expressions of this
			// binding's own.
			this.dirtyFlags = 0;
		}
		executeBindingsOn(toolbarBinding);
	}
}
