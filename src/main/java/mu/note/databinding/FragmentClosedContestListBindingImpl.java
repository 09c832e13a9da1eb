/*
 * Keeps the contest RecyclerView's adapter in step with the adapter LiveData held by the bound
 * view model. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, registers the LiveData in slot 0 and sets its
 * current ConcatAdapter on the list. A later LiveData change reaches onFieldChange through slot 0
 * and sets the 1 bit for the next pass.
 */
package mu.note.databinding;

import mu.note.BR;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.R;
import mu.note.presentation.contest.fragment.ClosedContestListViewModel;

public class FragmentClosedContestListBindingImpl extends FragmentClosedContestListBinding {
	public long mDirtyFlags = -1L;

	public FragmentClosedContestListBindingImpl(View view) {
		this(view, ViewDataBinding.mapBindings(null, view, 2, null, null));
	}

	/** Constructor for DataBinding. */
	private FragmentClosedContestListBindingImpl(View root, Object[] bindings) {
		// mapBindings filled a two-entry array with the root ConstraintLayout in slot 0 and the
		// RecyclerView in slot 1. Their binding tags are then cleared, and the root is tagged with
		// this binding so the binding can be found from the view.
		super(null, root, (RecyclerView) bindings[1]);
		RecyclerView recyclerView = this.recyclerView;
		recyclerView.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		ClosedContestListViewModel viewModel = this.mViewModel;
		MutableLiveData viewModelAdapterLiveData = null;
		ConcatAdapter viewModelAdapterLiveDataGetValue = null;
		// Example: after invalidateAll the flags are 4, and 4 & 7 is nonzero, so the adapter is
		// read again. With a null view model the LiveData stays null, which unregisters slot 0 and
		// sets a null adapter on the list.
		if ((dirtyFlags & 7) != 0L) {
			if (viewModel != null)
				viewModelAdapterLiveData = viewModel.adapter;
			updateLiveDataRegistration(0, viewModelAdapterLiveData);
			if (viewModelAdapterLiveData != null)
				viewModelAdapterLiveDataGetValue = (ConcatAdapter) viewModelAdapterLiveData.getValue();
		}
		if ((dirtyFlags & 7) != 0L)
			this.recyclerView.setAdapter(viewModelAdapterLiveDataGetValue);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

    public void setViewModel(ClosedContestListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

	@Override
	public boolean setVariable(int variableId, Object variable) {
	    return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeViewModelAdapter((MutableLiveData<ConcatAdapter>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelAdapter(
			MutableLiveData<ConcatAdapter> viewModelAdapter, int fieldId) {
		// Only field id 0 sets the 1 bit and reports a change; any other id returns false and
		// leaves the flags as they were.
		if (fieldId == 0)
			synchronized (this) {
				this.mDirtyFlags |= 1L;
				return true;
			}
		return false;
	}
}
