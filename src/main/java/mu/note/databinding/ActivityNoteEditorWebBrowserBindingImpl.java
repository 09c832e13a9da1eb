/*
 * Binds the web-browser editor screen by finding the root FrameLayout, an inner LinearLayout, the
 * included toolbar and progress layouts, and the WebView. It then keeps the progress layout's
 * visibility in step with the view model's isError LiveData. A change reported through
 * onFieldChange sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock, applies only the work they call for, and then runs both
 * included bindings. The view model is supplied through setViewModel, and LiveData updates follow
 * the owner passed to setLifecycleOwner.
 */
package mu.note.databinding;

import mu.note.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import mu.note.R;
import mu.note.presentation.editor.web.NoteEditorWebBrowserViewModel;
import mu.note.util.VisibilityUtil;

public class ActivityNoteEditorWebBrowserBindingImpl extends ActivityNoteEditorWebBrowserBinding  {

    /**
     * Five binding slots: the first setIncludes call attaches main_progress as slot 3 inside the
     * view in slot 0, and the second attaches include_toolbar as slot 2 inside the view in slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    static {
        String[] progressLayouts = {"main_progress"};
        sIncludes.setIncludes(0,
            progressLayouts,
            new int[] {3},
            new int[] {R.layout.main_progress});
        String[] toolbarLayouts = {"include_toolbar"};
        sIncludes.setIncludes(1,
            toolbarLayouts,
            new int[] {2},
            new int[] {R.layout.include_toolbar});
        // The WebView is located by its id rather than by a binding tag, and it goes into slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 4);
    }

    public ActivityNoteEditorWebBrowserBindingImpl(View root) {
        // mapBindings walks the view tree once and returns the five-slot array that the private
        // constructor casts into the typed fields.
        this(root, ViewDataBinding.mapBindings(null, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNoteEditorWebBrowserBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (mu.note.databinding.MainProgressBinding) bindings[3]
            , (mu.note.databinding.IncludeToolbarBinding) bindings[2]
            , (WebView) bindings[4]
            );
        // Each included binding is registered as contained, so it is driven by this binding
        // instead of scheduling rebinds on its own; the null checks cover an include that was not
        // found.
        ViewDataBinding progressBinding = this.progressBinding;
        if (progressBinding != null) {
            setContainedBinding(progressBinding);
        }
        ViewDataBinding toolbarBinding = this.toolbarBinding;
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Tagging the root with this binding lets the binding be looked up again from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        // Sets the initial dirty bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Setting every bit (-1) makes the next pass reread isError from the new view model, or from
     * none if it is null.
     */
    public void setViewModel(mu.note.presentation.editor.web.NoteEditorWebBrowserViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * No variable id is accepted here, so the view model can only be set through setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside the 0x1c mask used by executeBindings, so a full invalidation
                // always recomputes the progress visibility.
                mDirtyFlags = 0x10L;
        }
        this.toolbarBinding.invalidateAll();
        this.progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Bindings are pending if this binding has any dirty bit or if either included binding
        // still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration, and slot 2 is the one executeBindings
        // registers for isError. A fieldId other than 0 is ignored and reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((mu.note.databinding.IncludeToolbarBinding) object, fieldId);
            case 1 :
                return onChangeProgress((mu.note.databinding.MainProgressBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsError((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(mu.note.databinding.IncludeToolbarBinding toolbarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProgress(mu.note.databinding.MainProgressBinding progressBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsError(MutableLiveData viewModelIsError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under one lock, so a change that arrives during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NoteEditorWebBrowserViewModel viewModel = mViewModel;
        // 0x1c covers isError (0x4) plus the 0x8 and 0x10 bits. For example, after invalidateAll
        // the flags are 0x10, and 0x10 & 0x1c is nonzero, so isError is read and applied.
        long isErrorFlags = dirtyFlags & 0x1cL;
        int progressVisibility;
        if (isErrorFlags != 0L) {
            Boolean nullValue = null;
            MutableLiveData viewModelIsError;
            if (viewModel != null) {
                viewModelIsError = viewModel.isError;
            } else {
                viewModelIsError = null;
            }
            // Registering again on each pass moves the observer to whatever LiveData the current
            // view model holds, or drops it when there is none.
            updateLiveDataRegistration(2, viewModelIsError);
            // A null view model, LiveData or value unboxes to false through safeUnbox before it is
            // turned into a visibility.
            progressVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelIsError != null ? (Boolean) viewModelIsError.getValue() : nullValue));
        } else {
            progressVisibility = 0;
        }
        if (isErrorFlags != 0L) {
            this.progressBinding.getRoot().setVisibility(progressVisibility);
        }
        // The included bindings are executed after this binding's own view updates.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.progressBinding);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Passing the owner to both included bindings lets their LiveData observers follow the
        // same lifecycle.
        super.setLifecycleOwner(owner);
        this.toolbarBinding.setLifecycleOwner(owner);
        this.progressBinding.setLifecycleOwner(owner);
    }

    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): this.toolbarBinding
        flag 1 (0x2L): this.progressBinding
        flag 2 (0x4L): viewModel.isError
        flag mapping end*/
}
