/*
 * Keeps the note detail screen's swipe-to-refresh layout in step with its view model. Three
 * LiveData fields are watched: refreshListener in slot 0, refreshEnabled in slot 1 and refreshing
 * in slot 2. Their changes set bits 1, 2 and 4 of mDirtyFlags through onFieldChange and schedule a
 * rebind. executeBindings snapshots and clears the flags, re-reads only the matching values, then
 * sets the enabled state, the spinner and the listener. The progress colours are applied only on a
 * full refresh, marked by bit 16.
 */
package mu.note.databinding;

import mu.note.BR;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import mu.note.R;

public class ActivityNoteDetailBindingImpl extends ActivityNoteDetailBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The web view and the custom view container have ids but no expressions, so they only get
        // slots 2 and 3 of the mapped array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.customViewContainer, 3);
    }

    /**
     * Starts with every bit set; in this class bit 8 is set only by the all-bits value used at
     * start and by setViewModel.
     */
    public long mDirtyFlags = -1L;

    public ActivityNoteDetailBindingImpl(View root) {
        // Four slots: 0 the root frame layout, 1 the refresh layout, 2 the web view, 3 the custom
        // view container.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private ActivityNoteDetailBindingImpl(View root, Object[] bindings) {
        super(null, root,
                (mu.note.view.WebViewCustomViewContainer) bindings[3],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1],
                (mu.note.widget.web.NoteDetailWebView) bindings[2]);
        // Clears the tags that marked views for mapping, now that the views are held in fields.
        android.widget.FrameLayout layout0 = (android.widget.FrameLayout) bindings[0];
        layout0.setTag(null);
        refreshLayout.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        root.setTag(R.id.dataBinding, this);
        // Sets bit 16 so the first pass reads every value and applies the colours.
        invalidateAll();
    }

    /**
     * Pending work is any dirty bit; there is no included binding to check.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Swapping the model sets every bit, so all three observers are re-registered against the new
     * model. With a null model, refresh is disabled, the spinner stops and the listener becomes
     * null on the next pass.
     */
    public void setViewModel(mu.note.presentation.web.noteDetail.NoteDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Returns false for every variable id, so the view model is set only through setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Overwrites the flags with 16, which matches all three read masks and the colour block.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Maps slot ids to handlers: 0 listener, 1 enabled, 2 refreshing; any other id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldID, Object someFlag, int someIntAttr) {
        if (localFieldID == 0) {
            return onChangeViewModelRefreshListener((androidx.lifecycle.MutableLiveData<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener>) someFlag, someIntAttr);
        } else if (localFieldID == 1) {
            return onChangeViewModelRefreshEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) someFlag, someIntAttr);
        } else if (localFieldID == 2) {
            return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) someFlag, someIntAttr);
        }
        return false;
    }

    /**
     * Each of the three handlers marks its bit and returns true only for attribute id 0, and
     * ignores any other attribute.
     */
    private boolean onChangeViewModelRefreshListener(androidx.lifecycle.MutableLiveData<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener> someFlag, int someIntAttr) {
        if (someIntAttr == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelRefreshEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> someFlag, int someIntAttr) {
        if (someIntAttr == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> someFlag, int someIntAttr) {
        if (someIntAttr == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Copying and clearing the flags inside the lock lets changes made during the pass survive for
     * the next one.
     */
    @Override
    public final void executeBindings() {
        long mDirtyFlagsLocal = 0;
        synchronized (this) {
            mDirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mu.note.presentation.web.noteDetail.NoteDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener> viewModelRefreshListener = null;
        boolean viewModelRefreshingViewModelRefreshingGetViewDataBindingSafeUnboxViewModelRefreshingGet = false;
        java.lang.Boolean viewModelRefreshingGet = null;
        boolean viewModelRefreshEnabledViewModelRefreshEnabledGetViewDataBindingSafeUnboxViewModelRefreshEnabledGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefreshEnabled = null;
        java.lang.Boolean viewModelRefreshEnabledGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefreshing = null;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelRefreshListenerGet = null;

        // 0x1f covers bits 1 to 16. Each inner mask adds 8 and 16 to its own bit; for example, a
        // change to refreshEnabled sets bit 2, so only 0x1a matches.
        if ((mDirtyFlagsLocal & 0x1fL) != 0) {

            if ((mDirtyFlagsLocal & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshListener
                        viewModelRefreshListener = viewModel.refreshListener;
                    }
                    // Moves the slot 0 observer onto the current LiveData, or drops it when the
                    // model is null.
                    updateLiveDataRegistration(0, viewModelRefreshListener);

                    if (viewModelRefreshListener != null) {
                        // read viewModel.refreshListener.get()
                        viewModelRefreshListenerGet = viewModelRefreshListener.getValue();
                    }
            }
            if ((mDirtyFlagsLocal & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshEnabled
                        viewModelRefreshEnabled = viewModel.refreshEnabled;
                    }
                    updateLiveDataRegistration(1, viewModelRefreshEnabled);

                    if (viewModelRefreshEnabled != null) {
                        // read viewModel.refreshEnabled.get()
                        viewModelRefreshEnabledGet = viewModelRefreshEnabled.getValue();
                    }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.refreshEnabled.get())
                viewModelRefreshEnabledViewModelRefreshEnabledGetViewDataBindingSafeUnboxViewModelRefreshEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshEnabledGet);
            }
            if ((mDirtyFlagsLocal & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.refreshing;
                    }
                    updateLiveDataRegistration(2, viewModelRefreshing);

                    if (viewModelRefreshing != null) {
                        // read viewModel.refreshing.get()
                        viewModelRefreshingGet = viewModelRefreshing.getValue();
                    }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.refreshing.get())
                viewModelRefreshingViewModelRefreshingGetViewDataBindingSafeUnboxViewModelRefreshingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshingGet);
            }
        }
        // Each setter below runs only when its own bit, bit 8 or bit 16 is present, so an
        // unrelated change leaves it untouched.
        if ((mDirtyFlagsLocal & 0x1aL) != 0) {
            this.refreshLayout.setEnabled(viewModelRefreshEnabledViewModelRefreshEnabledGetViewDataBindingSafeUnboxViewModelRefreshEnabledGet);
        }
        if ((mDirtyFlagsLocal & 0x1cL) != 0) {
            this.refreshLayout.setRefreshing(viewModelRefreshingViewModelRefreshingGetViewDataBindingSafeUnboxViewModelRefreshingGet);
        }
        if ((mDirtyFlagsLocal & 0x19L) != 0) {
            // A null listener is passed through when the model or its value is absent.
            mu.note.DataBindingAttribute.setRefreshListener(this.refreshLayout, viewModelRefreshListenerGet);
        }
        // The colours come from resources, not the model, so they are applied only when bit 16 is
        // set by invalidateAll or setViewModel.
        if ((mDirtyFlagsLocal & 0x10L) != 0) {
            mu.note.DataBindingAttribute.setProgressBackgroundColor(this.refreshLayout, getColorFromResource(refreshLayout, R.color.surface_normal));
            mu.note.DataBindingAttribute.setRefreshColors(this.refreshLayout, getColorFromResource(refreshLayout, R.color.surface_primary));
        }
    }
}
