/*
 * Binds a MagazineArchiveViewModel to the archive layout by observing its adapter LiveData and
 * putting the current MagazineArchiveAdapter on the RecyclerView. onFieldChange sets bit 0x1 when
 * that LiveData changes, invalidateAll sets 0x4 and setViewModel sets every bit. executeBindings
 * clears the flags under the lock and reapplies the adapter whenever any bit in 0x7 was set.
 */
package mu.note.databinding;

import mu.note.BR;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.R;
import mu.note.adapter.magazine.MagazineArchiveAdapter;
import mu.note.presentation.magazine.fragment.MagazineArchiveViewModel;

public class FragmentMagazineArchiveBindingImpl extends FragmentMagazineArchiveBinding {

    public FragmentMagazineArchiveBindingImpl(View root) {
        // Two slots: 0 is the root FrameLayout and 1 is the RecyclerView; no views are located by
        // id alone.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }
    private FragmentMagazineArchiveBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (RecyclerView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setViewModel(MagazineArchiveViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // All bits are set, so the next pass re-registers slot 0 on the new view model's
            // adapter LiveData; a null view model leaves the RecyclerView with a null adapter.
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
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0 with fieldId 0, meaning a new LiveData value, marks the adapter dirty; any
        // other combination reports no change.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData data = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MagazineArchiveViewModel viewModel = mViewModel;
        long adapterFlags = dirtyFlags & 0x7L;
        MagazineArchiveAdapter viewModelAdapterGet = null;

        if (adapterFlags != 0L) {
                MutableLiveData viewModelAdapter;
                if (viewModel != null) {
                    viewModelAdapter = viewModel.adapter;
                } else {
                    viewModelAdapter = null;
                }
                // Moves the observer to the current adapter LiveData, or removes it when the view
                // model or its field is null.
                updateLiveDataRegistration(0, viewModelAdapter);
                if (viewModelAdapter != null) {
                    viewModelAdapterGet = (MagazineArchiveAdapter) viewModelAdapter.getValue();
                }
        }
        if (adapterFlags != 0L) {
            this.recyclerView.setAdapter(viewModelAdapterGet);
        }
    }
    // pending rebind bits; all set means everything is dirty
    public long mDirtyFlags = 0xffffffffffffffffL;
}
