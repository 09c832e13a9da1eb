/*
 * Binds the opened contest list layout by feeding the model's adapter LiveData into the
 * RecyclerView. The constructor maps two views, slot 0 the root ConstraintLayout and slot 1 the
 * list, and registers one observed field. A LiveData change sets bit 1 and invalidateAll sets bit
 * 4, and executeBindings reacts to either by setting the current adapter.
 */
package mu.note.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.R;
import mu.note.presentation.contest.fragment.OpenedContestListViewModel;

public class FragmentOpenedContestListBindingImpl extends FragmentOpenedContestListBinding {

    public long dirtyFlags = -1L;
    public final RecyclerView recyclerView;

    public FragmentOpenedContestListBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private FragmentOpenedContestListBindingImpl(View root, Object[] bindings) {
        // One local field, id 0, for the adapter LiveData.
        super(null, root, 1);
        ((ConstraintLayout) bindings[0]).setTag(null);
        recyclerView = (RecyclerView) bindings[1];
        recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        OpenedContestListViewModel model = viewModel;
        // Mask 7 covers the LiveData change bit (1) and the full-rebind bit (4). For example,
        // dirty is 4 after construction, so 4 & 7 = 4 and the adapter is read and set.
        long adapterDirty = dirty & 7L;
        ConcatAdapter viewModelAdapter = null;
        if (adapterDirty != 0L) {
            MutableLiveData adapterData;
            if (model != null) {
                adapterData = model.adapter;
            } else {
                adapterData = null;
            }
            updateLiveDataRegistration(0, adapterData);
            if (adapterData != null) {
                // A null model, or LiveData with no value yet, leaves the adapter null, which
                // setAdapter treats as removing the current one.
                viewModelAdapter = (ConcatAdapter) adapterData.getValue();
            }
        }
        if (adapterDirty != 0L) {
            this.recyclerView.setAdapter(viewModelAdapter);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAdapter((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAdapter(MutableLiveData data, int fieldId) {
        // Only a whole-object change (field id 0) marks the adapter dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }
}
