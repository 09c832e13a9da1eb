/*
 * Shows or hides the progress bar depending on the view model's loading LiveData. Dirty bits
 * record what changed: bit 1 for a loading change and bit 4 for a full invalidate. executeBindings
 * takes those bits and redoes the visibility work whenever any bit under mask 7 is set. While
 * running, it registers the LiveData at id 0, and each later loading change reaches onFieldChange,
 * which marks bit 1 again.
 */
package mu.note.databinding;

import mu.note.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import mu.note.BR;
import mu.note.presentation.login.GoogleOAuthViewModel;
import mu.note.util.VisibilityUtil;

public class ActivityGoogleOauthBindingImpl extends ActivityGoogleOauthBinding {

    public ActivityGoogleOauthBindingImpl(View root) {
        // mapBindings collects two views in layout order: index 0 is the ConstraintLayout root and
        // index 1 is the ProgressBar.
        this(root, mapBindings(null, root, 2, null, null));
    }

    private ActivityGoogleOauthBindingImpl(View root, Object[] bindings) {
        this(null, root, (ConstraintLayout) bindings[0], (ProgressBar) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ProgressBar) bindings[1]).setTag(null);
        // Tagging the root with this binding lets the binding be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public long dirtyFlags;

    public ActivityGoogleOauthBindingImpl(
            Object _bindingComponent,
            View _root,
            ConstraintLayout rootLayout,
            ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, rootLayout, progressBar);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Bits are read and cleared together under the lock, so a change flagged while this pass
        // runs is kept for the next pass and not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GoogleOAuthViewModel viewModel = this.viewModel;

        int visibility = 0;
        Boolean loadingValue = null;

        // True for a loading change (bit 1) or a full invalidate (bit 4); for example, dirtyFlags
        // 4 gives 4 & 7 = 4, so the value is read again.
        if ((dirtyFlags & 7) != 0) {
            MutableLiveData<Boolean> loading = viewModel != null ? viewModel.loading : null;

            // Registering at id 0 replaces the previous observed object, so switching view models
            // stops updates from the old LiveData.
            updateLiveDataRegistration(0, loading);

            loadingValue = loading != null ? loading.getValue() : null;
            // A null model, a null LiveData or a null value all unbox to false before being turned
            // into a visibility.
            visibility = VisibilityUtil.visibleOrGone(safeUnbox(loadingValue));
        }

        if ((dirtyFlags & 7) != 0) {
            progressBar.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted through the generic id path, so the model has to be set with
        // setViewModel.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending bits with bit 4, which every check in
            // executeBindings covers.
            dirtyFlags = 4;
        }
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
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoading(
            MutableLiveData<Boolean> loading,
            int fieldId
    ) {
        // Only whole-object changes (BR._all) set bit 1, and returning true reports that a rebind
        // is needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
