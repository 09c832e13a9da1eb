/*
 * Binds a layout holding a WebView and a SwipeRefreshLayout to a PurchaseHistoryViewModel, and
 * drives the included toolbar binding. When an observed LiveData changes, onFieldChange ORs a bit
 * into dirtyFlags. executeBindings later takes those bits, re-reads only the values whose masks
 * match, and pushes them to the SwipeRefreshLayout. The constructor calls invalidateAll, so the
 * first pass applies everything, including the colors.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.DataBindingAttribute;
import mu.note.R;
import mu.note.presentation.web.purchaseHistory.PurchaseHistoryViewModel;

public class ActivityPurchaseHistoryBindingImpl extends ActivityPurchaseHistoryBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(4);
        // Four binding slots: slot 0 is the root LinearLayout, and the include_toolbar layout
        // inside it is bound into slot 2.
        sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {2}, new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The WebView is found by id into slot 3, while slot 1, the SwipeRefreshLayout, is matched
        // by mapBindings without an id entry.
        sViewsWithIds.put(R.id.webView, 3);
    }
    
    /**
     * Bits: 0x1 toolbar, 0x2 refreshListener LiveData, 0x4 refresh LiveData, 0x10 full rebind. The
     * -1 start value is overwritten with 0x10 by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    public ActivityPurchaseHistoryBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, sIncludes, sViewsWithIds));
    }

    private ActivityPurchaseHistoryBindingImpl(View view, Object[] bindings) {
        super(null, view, (IncludeToolbarBinding) bindings[2], (SwipeRefreshLayout) bindings[1], (WebView) bindings[3]);
        // Linking the toolbar as a contained binding routes the rebinds it requests through this
        // binding.
        ViewDataBinding binding = toolbar;
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        refreshLayout.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that lands while this pass
        // runs sets fresh bits for the next pass instead of being wiped.
        long dirtyFlagsTmp;
        synchronized(this) {
            dirtyFlagsTmp = dirtyFlags;
            dirtyFlags = 0;
        }
        final PurchaseHistoryViewModel viewModel = this.viewModel;

        SwipeRefreshLayout.OnRefreshListener listenerRefresh1 = null;

        Boolean viewModelRefreshKt = null;

        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRefresh = false;
        MutableLiveData viewModelRefresh = null;
        MutableLiveData viewModelRefreshListener = null;
        // 0x1e spans both LiveData bits plus 0x8 and 0x10; when none is set, neither value is
        // read.
        if ((dirtyFlagsTmp & 0x1eL) != 0) {

                if ((dirtyFlagsTmp & 0x1aL) != 0) {

                    if (viewModel != null) {
                        viewModelRefreshListener = viewModel.refreshListener;
                    }
                    // Slot 1 observes the listener LiveData so its changes come back through
                    // onFieldChange; with a null viewModel, null is passed here.
                    updateLiveDataRegistration(1, viewModelRefreshListener);


                    if (viewModelRefreshListener != null) {
                        listenerRefresh1 = (SwipeRefreshLayout.OnRefreshListener) viewModelRefreshListener.getValue();
                    }
                }
                if ((dirtyFlagsTmp & 0x1cL) != 0) {

                    if (viewModel != null) {
                        viewModelRefresh = viewModel.refresh;
                    }
                    updateLiveDataRegistration(2, viewModelRefresh);


                    if (viewModelRefresh != null) {
                        viewModelRefreshKt = (Boolean) viewModelRefresh.getValue();
                    }


                    // safeUnbox turns a null value, such as an unset LiveData, into false.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRefresh = ViewDataBinding.safeUnbox(viewModelRefreshKt);
                }
            }
        if ((dirtyFlagsTmp & 0x1aL) != 0) {

            DataBindingAttribute.setRefreshListener(this.refreshLayout, listenerRefresh1);
        }
        // Example: refresh posts true, onChangeViewModelRefresh sets 0x4, and this pass finds 0x4
        // & 0x1c != 0 but 0x4 & 0x1a == 0, so only the refreshing state is pushed and the listener
        // is left alone.
        if ((dirtyFlagsTmp & 0x1cL) != 0) {

            DataBindingAttribute.setSwipeRefreshing(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelRefresh);
        }
        // Colors are applied only on a full rebind
        if ((dirtyFlagsTmp & 0x10L) != 0) {

            DataBindingAttribute.setProgressBackgroundColor(this.refreshLayout, getColorFromResource(refreshLayout, R.color.surface_normal));
            DataBindingAttribute.setRefreshColors(this.refreshLayout, getColorFromResource(refreshLayout, R.color.surface_primary));
        }
        // The included toolbar runs its own pending bindings after this layout's.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
        if (toolbar.hasPendingBindings()) { 
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted through this generic setter, so it always returns false.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The flags are replaced rather than ORed with the full-rebind bit before the toolbar
            // is invalidated too.
            dirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 1 for the listener
        // LiveData, 2 for refresh.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((IncludeToolbarBinding) obj, fieldId);
            case 1 :
                return onChangeViewModelRefreshListener((MutableLiveData) obj, fieldId);
            case 2 :
                return onChangeViewModelRefresh((MutableLiveData) obj, fieldId);
            default: 
                return false;
        }
    }
    private boolean onChangeToolbar(IncludeToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshListener(MutableLiveData ViewModelRefreshListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefresh(MutableLiveData ViewModelRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same owner, so its LiveData observers follow this lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
}
