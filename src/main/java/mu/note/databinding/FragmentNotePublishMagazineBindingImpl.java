/*
 * Binds the magazine list of the publish screen to the magazineSelectionAdapter LiveData of
 * NotePublishViewModel. onFieldChange sets bit 0x1 when that LiveData changes, invalidateAll sets
 * 0x4, and setViewModel sets every bit; each of these leads to a rebind request. executeBindings
 * then snapshots and clears the flags, re-registers the observer under id 0, and hands the current
 * adapter to the list.
 */
package mu.note.databinding;

import mu.note.BR;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import mu.note.R;
import mu.note.adapter.magazine.MagazineSelectionAdapter;
import mu.note.presentation.editor.publish.NotePublishViewModel;
import mu.note.widget.recyclerView.NonScrollRecyclerView;

public class FragmentNotePublishMagazineBindingImpl extends FragmentNotePublishMagazineBinding  {

    public FragmentNotePublishMagazineBindingImpl(View root) {
        // Two slots: the root layout at 0 and the list at 1; no views are looked up by ID alone.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }
    private FragmentNotePublishMagazineBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (NonScrollRecyclerView) bindings[1]
            );
        this.magazineList.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones start value with 0x4 and schedules the first bind.
        invalidateAll();
    }

    public void setViewModel(NotePublishViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Setting every bit makes the next pass read the adapter LiveData from the new view
            // model and move the observer to it.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMagazineSelectionAdapter((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMagazineSelectionAdapter(MutableLiveData data, int fieldId) {
        // Only fieldId 0 marks the adapter dirty; any other id returns false and requests no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock lets a change that arrives during this pass set a
            // fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        MutableLiveData magazineAdapterData = null;
        MagazineSelectionAdapter magazineAdapter = null;
        NotePublishViewModel viewModel = mViewModel;

        // 0x7 spans bits 0x1, 0x2 and 0x4, so an adapter change, invalidateAll and setViewModel
        // all lead here.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    magazineAdapterData = viewModel.magazineSelectionAdapter;
                }
                // Registering under id 0 keeps the observer on the current LiveData, or removes it
                // when that is null, matching case 0 in onFieldChange.
                updateLiveDataRegistration(0, magazineAdapterData);


                if (magazineAdapterData != null) {
                    magazineAdapter = (MagazineSelectionAdapter) magazineAdapterData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both blocks share one mask, so the adapter read above is always applied; a null view
            // model, LiveData or value sets a null adapter on the list.
            this.magazineList.setAdapter(magazineAdapter);
        }
    }
    // bit 0: the observed adapter LiveData; 0x4 requests a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
