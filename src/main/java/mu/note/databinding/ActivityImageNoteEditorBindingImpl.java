/*
 * Binds the image note editor to its view model. The images LiveData supplies the RecyclerView
 * adapter, and the loading LiveData sets the content frame's visibility. Dirty bits record the
 * cause: 1 for images, 2 for the toolbar, 4 for loading and 16 for a full invalidate.
 * executeBindings checks its masks, reads again only the LiveData whose bits are set, applies the
 * values, and runs the included toolbar's bindings every pass. Each LiveData is registered under a
 * local id, and a later change comes back through onFieldChange and sets its bit.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.BR;
import mu.note.R;
import mu.note.presentation.editor.image.ImageNoteEditorViewModel;
import mu.note.util.VisibilityUtil;

public class ActivityImageNoteEditorBindingImpl extends ActivityImageNoteEditorBinding {

    /**
     * Sized for four mapped views: 0 is the root LinearLayout, 1 the RecyclerView, 2 the content
     * frame and 3 the toolbar include.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(4);

    static {
        String[] includeLayoutNames = { "include_toolbar" };
        int[] includeLayoutIds = { R.layout.include_toolbar };
        // The include inside the root (index 0) is bound with include_toolbar and stored at index
        // 3.
        includedLayouts.setIncludes(0, includeLayoutNames, new int[] { 3 }, includeLayoutIds);
    }

    public long dirtyFlags = -1L;

    public ActivityImageNoteEditorBindingImpl(View boundView) {
        this(boundView, ViewDataBinding.mapBindings(null, boundView, 4, includedLayouts, null));
    }

    // Takes the views already mapped from the root layout.
    private ActivityImageNoteEditorBindingImpl(View boundView, Object[] views) {
        // Index 3 becomes the toolbar binding, index 2 contentFrame and index 1 recyclerView, and
        // the binding component is null.
        super(null, boundView, (IncludeToolbarBinding) views[3], (FrameLayout) views[2], (RecyclerView) views[1]);
        ViewDataBinding binding = this.toolbarBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }
        this.contentFrame.setTag(null);
        ((LinearLayout) views[0]).setTag(null);
        this.recyclerView.setTag(null);
        boundView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the bits under the lock keeps changes flagged during this pass for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImageNoteEditorViewModel viewModel = this.viewModel;

        int visibility = 0;
        Boolean loadingValue = null;
        mu.note.adapter.editor.ImageNoteEditorAdapter imagesValue = null;

        // 0x1d is the union of the two masks below, so the LiveData are skipped when only the
        // toolbar bit (2) is set.
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x19 covers images (1) and invalidate (16); for example, a loading change alone
            // gives 4 & 0x19 = 0, so the adapter is left alone.
            if ((dirtyFlags & 0x19L) != 0) {
                MutableLiveData<mu.note.adapter.editor.ImageNoteEditorAdapter> images =
                        viewModel != null ? viewModel.images : null;

                // Registering at id 0 lets a later images change reach onFieldChange with local id
                // 0.
                updateLiveDataRegistration(0, images);

                imagesValue = images != null ? images.getValue() : null;
            }

            // 0x1c covers loading (4) and invalidate (16); for example, a full invalidate gives 16
            // & 0x1c = 16, so visibility is read again.
            if ((dirtyFlags & 0x1cL) != 0) {
                MutableLiveData<Boolean> loading =
                        viewModel != null ? viewModel.loading : null;

                updateLiveDataRegistration(2, loading);

                loadingValue = loading != null ? loading.getValue() : null;
                // A null model, LiveData or value unboxes to false before being turned into a
                // visibility.
                visibility = VisibilityUtil.visibleOrGone(safeUnbox(loadingValue));
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            contentFrame.setVisibility(visibility);
        }

        if ((dirtyFlags & 0x19L) != 0) {
            // A null model or LiveData value sets a null adapter, which clears the list.
            recyclerView.setAdapter(imagesValue);
        }

        // The toolbar's bindings run on every pass, even when none of this binding's own bits were
        // set.
        executeBindingsOn(toolbarBinding);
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
        // No variable is accepted by id, so the model has to be set with setViewModel.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending bits with 16, which both masks in executeBindings
            // cover, and the toolbar is invalidated as well.
            dirtyFlags = 16;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        switch (localFieldId) {
            case 0:
                return onChangeImages(
                        (MutableLiveData<mu.note.adapter.editor.ImageNoteEditorAdapter>) object,
                        fieldId
                );
            case 1:
                return onChangeToolbarBinding(
                        (IncludeToolbarBinding) object,
                        fieldId
                );
            case 2:
                return onChangeLoading(
                        (MutableLiveData<Boolean>) object,
                        fieldId
                );
        }
        return false;
    }

    private boolean onChangeToolbarBinding(
            IncludeToolbarBinding object,
            int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 2 is in neither value mask, so a toolbar change only leads to the toolbar's
                // own bindings running again.
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeImages(
            MutableLiveData<mu.note.adapter.editor.ImageNoteEditorAdapter> object,
            int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(
            MutableLiveData<Boolean> object,
            int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so its LiveData observation follows the same lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
}
