/*
 * Projects the notification view model's LiveData onto the screen: loading-error and
 * suggestion-header visibility, WebView visibility, the retry listener, and the swipe layout's
 * enabled state, refreshing flag, listener and colors. onFieldChange records which of nine local
 * ids changed as a bit in dirtyFlags. executeBindings snapshots those bits, rereads and
 * re-registers only the LiveData whose mask they hit, and writes only the matching views.
 * invalidateAll forces the full-rebind bit, and the suggestion-header and loading-error bindings
 * are invalidated, given the lifecycle owner and run along with this one.
 */
package mu.note.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.DataBindingAttribute;
import mu.note.R;
import mu.note.presentation.notification.fragment.NotificationViewModel;
import mu.note.util.VisibilityUtil;

public class FragmentNotificationBindingImpl extends FragmentNotificationBinding {

    /**
     * Six binding slots. Slot 0 is the root FrameLayout, whose include goes to slot 5, and slot 2
     * is a LinearLayoutCompat, whose include goes to slot 4. Slot 1 is the swipe layout and slot 3
     * the WebView, as the constructor casts show.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);

    static {
        String[] a = {"include_loading_error"};
        includedLayouts.setIncludes(0, a, new int[]{5}, new int[]{R.layout.include_loading_error});
        String[] b = {"row_notification_suggestion_header"};
        includedLayouts.setIncludes(2, b, new int[]{4}, new int[]{R.layout.row_notification_suggestion_header});
    }

    /**
     * Starts at -1, but the constructor's invalidateAll leaves only 0x400 before the first pass.
     */
    public long dirtyFlags = -1L;

    public FragmentNotificationBindingImpl(View root) {
        // Unlike the search screen, no view is located by id; null is passed for the id map.
        this(root, ViewDataBinding.mapBindings(null, root, 6, includedLayouts, null));
    }

    private FragmentNotificationBindingImpl(View root, Object[] bindings) {
        // Includes and views are handed to the base constructor by slot index, so a change to the
        // include table above must update these casts.
        super(null, root, (IncludeLoadingErrorBinding) bindings[5], (RowNotificationSuggestionHeaderBinding) bindings[4],
                (SwipeRefreshLayout) bindings[1], (WebView) bindings[3]);
        ViewDataBinding included = this.loadingError;
        if (included != null) {
            setContainedBinding(included);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        ((LinearLayoutCompat) bindings[2]).setTag(null);
        // Only the two includes need container links; the LinearLayoutCompat and FrameLayout just
        // have their tags cleared.
        ViewDataBinding included1 = this.suggestionHeader;
        if (included1 != null) {
            setContainedBinding(included1);
        }
        this.swipeRefresh.setTag(null);
        this.webView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Queues a first pass with only 0x400 set, which every read mask includes.
        invalidateAll();
    }

    // Each dirty bit marks one observed field; 0x400 requests a full rebind.
    @Override
    public final void executeBindings() {
        long dirty;
        // The lock makes taking and zeroing the flags one step against concurrent onFieldChange
        // calls.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        NotificationViewModel model = viewModel;
        int suggestionHeaderVisibility;
        int webViewVisibility;
        boolean refreshing;
        boolean refreshEnabled;
        int loadingErrorVisibility;
        SwipeRefreshLayout.OnRefreshListener refreshListener;
        View.OnClickListener retryClickListener;
        // 0x7cf omits 0x10 and 0x20, the bits the two includes set, so an include-only change
        // reads nothing from the model.
        if ((0x7cfL & dirty) != 0L) {
            if ((dirty & 0x601L) != 0L) {
                MutableLiveData loadingErrorVisible;
                if (model != null) {
                    loadingErrorVisible = model.loadingErrorVisible;
                } else {
                    loadingErrorVisible = null;
                }
                updateLiveDataRegistration(0, loadingErrorVisible);
                // With no model, loadingErrorVisible is null and the include is hidden through
                // visibleOrGone(false).
                loadingErrorVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(loadingErrorVisible != null ? (Boolean) loadingErrorVisible.getValue() : null));
            } else {
                loadingErrorVisibility = 0;
            }
            // Example: the model posts false to isRefreshEnabled. Bit 0x2 hits 0x7cf and 0x602, so
            // refreshEnabled becomes false and the 0x602 guard below calls setEnabled(false); the
            // other setters stay untouched.
            if ((dirty & 0x602L) != 0L) {
                MutableLiveData isRefreshEnabled;
                if (model != null) {
                    isRefreshEnabled = model.isRefreshEnabled;
                } else {
                    isRefreshEnabled = null;
                }
                updateLiveDataRegistration(1, isRefreshEnabled);
                // safeUnbox maps a null Boolean to false, so a missing model leaves the swipe
                // layout disabled.
                refreshEnabled = ViewDataBinding.safeUnbox(isRefreshEnabled != null ? (Boolean) isRefreshEnabled.getValue() : null);
            } else {
                refreshEnabled = false;
            }
            if ((dirty & 0x604L) != 0L) {
                MutableLiveData refreshListenerData;
                if (model != null) {
                    refreshListenerData = model.refreshListener;
                } else {
                    refreshListenerData = null;
                }
                updateLiveDataRegistration(2, refreshListenerData);
                if (refreshListenerData != null) {
                    refreshListener = (SwipeRefreshLayout.OnRefreshListener) refreshListenerData.getValue();
                } else {
                    refreshListener = null;
                }
            } else {
                refreshListener = null;
            }
            if ((dirty & 0x608L) != 0L) {
                MutableLiveData suggestionHeaderVisible;
                if (model != null) {
                    suggestionHeaderVisible = model.suggestionHeaderVisible;
                } else {
                    suggestionHeaderVisible = null;
                }
                updateLiveDataRegistration(3, suggestionHeaderVisible);
                suggestionHeaderVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(suggestionHeaderVisible != null ? (Boolean) suggestionHeaderVisible.getValue() : null));
            } else {
                suggestionHeaderVisibility = 0;
            }
            if ((dirty & 0x640L) != 0L) {
                MutableLiveData webViewVisible;
                if (model != null) {
                    webViewVisible = model.webViewVisible;
                } else {
                    webViewVisible = null;
                }
                updateLiveDataRegistration(6, webViewVisible);
                // Unlike the other visibilities, the WebView goes through visibleOrInvisible
                // rather than visibleOrGone.
                webViewVisibility = VisibilityUtil.visibleOrInvisible(ViewDataBinding.safeUnbox(webViewVisible != null ? (Boolean) webViewVisible.getValue() : null));
            } else {
                webViewVisibility = 0;
            }
            if ((dirty & 0x680L) != 0L) {
                MutableLiveData retryClickData;
                if (model != null) {
                    retryClickData = model.retryClickListener;
                } else {
                    retryClickData = null;
                }
                // Registering id 7 on the current LiveData means a retry listener posted later
                // sets 0x80 and reaches the loading-error include.
                updateLiveDataRegistration(7, retryClickData);
                if (retryClickData != null) {
                    retryClickListener = (View.OnClickListener) retryClickData.getValue();
                } else {
                    retryClickListener = null;
                }
            } else {
                retryClickListener = null;
            }
            if ((dirty & 0x700L) != 0L) {
                MutableLiveData isRefreshing;
                if (model != null) {
                    isRefreshing = model.isRefreshing;
                } else {
                    isRefreshing = null;
                }
                updateLiveDataRegistration(8, isRefreshing);
                // A null model or value leaves the spinner off.
                refreshing = ViewDataBinding.safeUnbox(isRefreshing != null ? (Boolean) isRefreshing.getValue() : null);
            } else {
                refreshing = false;
            }
        } else {
            // Placeholders only: every setter below is guarded by the mask that produced its
            // value, so these are never applied.
            refreshEnabled = false;
            refreshing = false;
            loadingErrorVisibility = 0;
            retryClickListener = null;
            refreshListener = null;
            suggestionHeaderVisibility = 0;
            webViewVisibility = 0;
        }
        if ((dirty & 0x601L) != 0L) {
            this.loadingError.getRoot().setVisibility(loadingErrorVisibility);
        }
        if ((0x680L & dirty) != 0L) {
            this.loadingError.setRetryListener(retryClickListener);
        }
        if ((0x608L & dirty) != 0L) {
            this.suggestionHeader.getRoot().setVisibility(suggestionHeaderVisibility);
        }
        if ((dirty & 0x602L) != 0L) {
            this.swipeRefresh.setEnabled(refreshEnabled);
        }
        if ((0x700L & dirty) != 0L) {
            this.swipeRefresh.setRefreshing(refreshing);
        }
        if ((0x604L & dirty) != 0L) {
            // A null model or empty LiveData passes null here.
            DataBindingAttribute.setRefreshListener(this.swipeRefresh, refreshListener);
        }
        // Only a full rebind reapplies the progress background and spinner colors, which are read
        // from color resources rather than the model.
        if ((0x400L & dirty) != 0L) {
            SwipeRefreshLayout layout = this.swipeRefresh;
            DataBindingAttribute.setProgressBackgroundColor(layout, ViewDataBinding.getColorFromResource(layout, R.color.surface_normal));
            SwipeRefreshLayout layout1 = this.swipeRefresh;
            DataBindingAttribute.setRefreshColors(layout1, ViewDataBinding.getColorFromResource(layout1, R.color.surface_primary));
        }
        // The WebView's visibility is written only for bit 0x40 or a full rebind.
        if ((dirty & 0x640L) != 0L) {
            this.webView.setVisibility(webViewVisibility);
        }
        // Runs both includes' pending work after their visibility and retry listener were set
        // above.
        executeBindingsOn(this.suggestionHeader);
        executeBindingsOn(this.loadingError);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work in this binding or in either include counts.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.suggestionHeader.hasPendingBindings()) {
            return true;
        }
        if (this.loadingError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; setViewModel is the only way to supply the model.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since 0x400 alone makes every mask match.
            dirtyFlags = 1024L;
        }
        this.suggestionHeader.invalidateAll();
        this.loadingError.invalidateAll();
        // requestRebind schedules the pass rather than running executeBindings inline.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers equal the ids given to updateLiveDataRegistration; 4 and 5 are the
        // suggestion-header and loading-error includes, which set bits 0x10 and 0x20.
        switch (localFieldId) {
            case 0:
                return onChangeLoadingErrorVisible((MutableLiveData) object, fieldId);
            case 1:
                return onChangeIsRefreshEnabled((MutableLiveData) object, fieldId);
            case 2:
                return onChangeRefreshListener((MutableLiveData) object, fieldId);
            case 3:
                return onChangeSuggestionHeaderVisible((MutableLiveData) object, fieldId);
            case 4:
                return onChangeSuggestionHeader((RowNotificationSuggestionHeaderBinding) object, fieldId);
            case 5:
                return onChangeLoadingError((IncludeLoadingErrorBinding) object, fieldId);
            case 6:
                return onChangeWebViewVisible((MutableLiveData) object, fieldId);
            case 7:
                return onChangeRetryClickListener((MutableLiveData) object, fieldId);
            case 8:
                return onChangeIsRefreshing((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoadingErrorVisible(MutableLiveData data, int fieldId) {
        // A LiveData change arrives as field id 0. Any other id is ignored, and false tells the
        // caller no rebind is due. The handlers below repeat this with their own bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeIsRefreshEnabled(MutableLiveData data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeRefreshListener(MutableLiveData data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeSuggestionHeaderVisible(MutableLiveData data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeSuggestionHeader(RowNotificationSuggestionHeaderBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        // Bits 0x10 and 0x20 fall outside every mask in executeBindings, so the rebind they
        // trigger only runs the includes' executeBindingsOn.
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeLoadingError(IncludeLoadingErrorBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeWebViewVisible(MutableLiveData data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    private boolean onChangeRetryClickListener(MutableLiveData data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        return true;
    }

    private boolean onChangeIsRefreshing(MutableLiveData data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The includes receive the same owner, so their own LiveData observation matches this
        // binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.suggestionHeader.setLifecycleOwner(lifecycleOwner);
        this.loadingError.setLifecycleOwner(lifecycleOwner);
    }
}
