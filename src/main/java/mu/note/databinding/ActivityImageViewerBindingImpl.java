/*
 * Binds an image viewer screen with no variables of its own, whose only live piece is an included
 * toolbar binding. Static tables put the toolbar include and the pager into fixed slots of the
 * mapped view array. Every pass clears this binding's own flags and then runs the toolbar's
 * bindings, and pending work in either binding counts as pending.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import mu.note.BR;
import mu.note.R;

public class ActivityImageViewerBindingImpl extends ActivityImageViewerBinding {

	/**
	 * Sized for three mapped views: index 0 is the root LinearLayout, index 1 is the toolbar
	 * include and index 2 is the pager.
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
		// The view with id page has no binding expression, but it is still stored at index 2 so it
		// can be handed to the base class as the ViewPager2.
		viewsWithIds.put(R.id.page, 2);
	}

	public long dirtyFlags = -1;

	public ActivityImageViewerBindingImpl(View boundView) {
		this(boundView, ViewDataBinding.mapBindings(null, boundView, 3, includedLayouts, viewsWithIds));
	}

	// Takes the views already mapped from the root layout.
	private ActivityImageViewerBindingImpl(View boundView, Object[] views) {
		// The binding component is null; index 1 becomes the toolbar binding and index 2 becomes
		// viewPager.
		super(null, boundView, (IncludeToolbarBinding) views[1], (ViewPager2) views[2]);
		ViewDataBinding binding = this.toolbarBinding;
		if (binding != null) {
			// As a contained binding, the toolbar is rebound together with this binding.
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
