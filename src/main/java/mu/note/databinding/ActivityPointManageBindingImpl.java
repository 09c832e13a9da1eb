/*
 * Binds the point management screen's views to a PointManageViewModel. The constructor maps the
 * inflated layout into 21 slots. Each LiveData change sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits, re-reads only the LiveData whose own
 * bit or a whole-invalidate bit is set, re-registers their observers, and writes listeners, texts
 * and visibilities to the views. The balance summary drives four number texts and the visibility
 * of the paid, free, divider, breakdown and footer areas. Three included layouts (toolbar, empty
 * history, loading error) are invalidated, checked for pending work, given the lifecycle owner and
 * executed together with this binding.
 */
package mu.note.databinding;

import mu.note.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import mu.note.DataBindingAttribute;
import mu.note.adapter.point.PointHistoryAdapter;
import mu.note.model.point.PointBalanceSummary;
import mu.note.presentation.point.PointManageViewModel;
import mu.note.util.VisibilityUtil;

public class ActivityPointManageBindingImpl extends ActivityPointManageBinding {

    /**
     * Include table: the view in slot 0 holds the toolbar layout at slot 16, and the view in slot
     * 1 holds the empty-history and loading-error layouts at slots 17 and 18.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar"},
            new int[] {16},
            new int[] {mu.note.R.layout.include_toolbar});
        sIncludes.setIncludes(1,
            new String[] {"include_empty_history", "include_loading_error"},
            new int[] {17, 18},
            new int[] {mu.note.R.layout.include_empty_history,
                mu.note.R.layout.include_loading_error});
        // Views that are found by id rather than by binding tag land in slots 19 (header) and 20
        // (point area).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(mu.note.R.id.header, 19);
        sViewsWithIds.put(mu.note.R.id.point_area, 20);
    }
    /**
     * One bit per observed source, 0x1 to 0x1000, matching onFieldChange cases 0 to 12. It also
     * holds 0x2000, which in this class only the all-bits value -1L sets, and 0x4000, which
     * invalidateAll sets. It starts with every bit set so the first pass writes everything.
     */
    public long mDirtyFlags = -1L;
    public final AppCompatTextView reservedPointText;
    public final ConstraintLayout paidPointLayout;
    public final AppCompatTextView paidPointText;
    public final View pointDivider;
    public final ConstraintLayout freePointLayout;
    public final AppCompatTextView freePointText;

    /**
     * mapBindings scans the inflated root into 21 slots using the include and id tables, and the
     * private constructor then casts those slots.
     */
    public ActivityPointManageBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes the slots to the superclass in its parameter
     * order; slots 16 to 18 are the included bindings.
     */
    private ActivityPointManageBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (LinearLayoutCompat) bindings[13]
            , (AppCompatButton) bindings[3]
            , (IncludeEmptyHistoryBinding) bindings[17]
            , (LinearLayoutCompat) bindings[10]
            , (IncludeToolbarBinding) bindings[16]
            , (IncludeLoadingErrorBinding) bindings[18]
            , (AppCompatTextView) bindings[2]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[15]
            , (SwipeRefreshLayout) bindings[14]
            , (LinearLayout) bindings[11]
            );
        AppBarLayout header = (AppBarLayout) bindings[19];
        ConstraintLayout pointArea = (ConstraintLayout) bindings[20];
        // Each tagged view has its tag cleared once it has been captured in a slot.
        this.rootLayout.setTag(null);
        this.exchangeButton.setTag(null);
        // Marks each included binding as contained by this one.
        setContainedBinding(this.emptyHistory);
        this.historyArea.setTag(null);
        setContainedBinding(this.toolbar);
        setContainedBinding(this.loadingError);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        this.reservedPointText = (AppCompatTextView) bindings[12];
        this.reservedPointText.setTag(null);
        this.paidPointLayout = (ConstraintLayout) bindings[5];
        this.paidPointLayout.setTag(null);
        this.paidPointText = (AppCompatTextView) bindings[6];
        this.paidPointText.setTag(null);
        this.pointDivider = (View) bindings[7];
        this.pointDivider.setTag(null);
        this.freePointLayout = (ConstraintLayout) bindings[8];
        this.freePointLayout.setTag(null);
        this.freePointText = (AppCompatTextView) bindings[9];
        this.freePointText.setTag(null);
        this.balanceText.setTag(null);
        this.contentArea.setTag(null);
        this.historyList.setTag(null);
        this.refreshLayout.setTag(null);
        this.footerArea.setTag(null);
        // Attaches this binding to the root view. invalidateAll then sets bit 0x4000 and schedules
        // the first pass, which writes every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the view model and marks every dirty bit, including 0x2000, which the 0x6xxx masks
     * below test. It then notifies observers of BR.viewModel and schedules a rebind. Unlike
     * invalidateAll, it does not invalidate the included bindings.
     */
    public void setViewModel(PointManageViewModel viewModel) {
        this.mViewModel = viewModel;
        // mDirtyFlags is touched only under this object's lock, the same lock executeBindings uses
        // to take and clear it.
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Returns false for every variable id, so no variable is accepted through this generic setter;
     * the view model is set through setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        toolbar.invalidateAll();
        emptyHistory.invalidateAll();
        loadingError.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (emptyHistory.hasPendingBindings()) {
            return true;
        }
        if (loadingError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        emptyHistory.setLifecycleOwner(lifecycleOwner);
        loadingError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUpperLinkClickListener((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeEmptyHistory((IncludeEmptyHistoryBinding) object, fieldId);
            case 2 :
                return onChangeEmpty((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeRetryClickListener((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeRefreshing((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeActionButtonClickListener((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeToolbar((IncludeToolbarBinding) object, fieldId);
            case 7 :
                return onChangeRefreshListener((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeLowerLinkClickListener((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeError((MutableLiveData) object, fieldId);
            case 10 :
                return onChangeAdapter((MutableLiveData) object, fieldId);
            case 11 :
                return onChangeLoadingError((IncludeLoadingErrorBinding) object, fieldId);
            case 12 :
                return onChangeBalanceSummary((MutableLiveData) object, fieldId);
            default :
                return false;
        }
    }
    // field id 0 means that every property of the observed object changed
    private boolean onChangeUpperLinkClickListener(MutableLiveData upperLinkClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2, like 0x40 and 0x800 for the other included bindings, lies outside the 0x77bd mask.
     * It makes hasPendingBindings true but recomputes no value in executeBindings.
     */
    private boolean onChangeEmptyHistory(IncludeEmptyHistoryBinding emptyHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmpty(MutableLiveData empty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRetryClickListener(MutableLiveData retryClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshing(MutableLiveData refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionButtonClickListener(MutableLiveData actionButtonClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(IncludeToolbarBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshListener(MutableLiveData refreshListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLowerLinkClickListener(MutableLiveData lowerLinkClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(MutableLiveData error, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdapter(MutableLiveData adapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingError(IncludeLoadingErrorBinding loadingError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 falls inside the 0x7000 balance mask, so a new summary recomputes all four number
     * texts and the five balance-driven visibilities.
     */
    private boolean onChangeBalanceSummary(MutableLiveData balanceSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A null view model leaves every LiveData null, which makes listeners null, booleans false
        // and every count 0.
        PointManageViewModel vM = mViewModel;
        View.OnClickListener vMActionButtonClickListenerValue;
        View.OnClickListener vMLowerLinkClickListenerValue;
        boolean hasPaid;
        int paidVisibility;
        int freeVisibility;
        int reservedVisibility;
        boolean hasFree;
        boolean vMRefreshingValue;
        SwipeRefreshLayout.OnRefreshListener vMRefreshListenerValue;
        int errorVisibility;
        PointHistoryAdapter vMAdapterValue;
        String freePointString;
        View.OnClickListener vMUpperLinkClickListenerValue;
        int emptyVisibility;
        View.OnClickListener vMRetryClickListenerValue;
        String reservedPointString;
        String paidPointString;
        String totalPointString;

        // 0x77bd covers every bit that feeds a value computed below: the ten LiveData bits plus
        // 0x2000 and 0x4000. The included-binding bits 0x2, 0x40 and 0x800 are left out.
        if ((0x77bdL & dirtyFlags) != 0L) {
            // Each sub-block tests its own bit together with 0x6000, so a whole invalidation or a
            // view model change also recomputes it. For example, 0x6001 matches 0x1, 0x2000 or
            // 0x4000.
            if ((dirtyFlags & 0x6001L) != 0L) {
                MutableLiveData vMUpperLinkClickListener;
                if (vM != null) {
                    vMUpperLinkClickListener = vM.upperLinkClickListener;
                } else {
                    vMUpperLinkClickListener = null;
                }
                // Re-observing under id 0 replaces any earlier registration for that id. After a
                // view model swap, only the new LiveData reports to
                // onChangeUpperLinkClickListener, and a null LiveData leaves the slot unobserved.
                updateLiveDataRegistration(0, vMUpperLinkClickListener);
                if (vMUpperLinkClickListener != null) {
                    vMUpperLinkClickListenerValue = (View.OnClickListener) vMUpperLinkClickListener.getValue();
                } else {
                    vMUpperLinkClickListenerValue = null;
                }
            } else {
                vMUpperLinkClickListenerValue = null;
            }
            if ((dirtyFlags & 0x6004L) != 0L) {
                MutableLiveData vMEmpty;
                if (vM != null) {
                    vMEmpty = vM.empty;
                } else {
                    vMEmpty = null;
                }
                updateLiveDataRegistration(2, vMEmpty);
                // A null LiveData or a null value unboxes to false before visibleOrGone picks the
                // visibility.
                emptyVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(vMEmpty != null ? (Boolean) vMEmpty.getValue() : null));
            } else {
                // Placeholder defaults such as this 0 are never written to a view, because each
                // value is applied only under the same mask that computes it.
                emptyVisibility = 0;
            }
            if ((dirtyFlags & 0x6008L) != 0L) {
                MutableLiveData vMRetryClickListener;
                if (vM != null) {
                    vMRetryClickListener = vM.retryClickListener;
                } else {
                    vMRetryClickListener = null;
                }
                updateLiveDataRegistration(3, vMRetryClickListener);
                if (vMRetryClickListener != null) {
                    vMRetryClickListenerValue = (View.OnClickListener) vMRetryClickListener.getValue();
                } else {
                    vMRetryClickListenerValue = null;
                }
            } else {
                vMRetryClickListenerValue = null;
            }
            if ((dirtyFlags & 0x6010L) != 0L) {
                MutableLiveData vMRefreshing;
                if (vM != null) {
                    vMRefreshing = vM.refreshing;
                } else {
                    vMRefreshing = null;
                }
                updateLiveDataRegistration(4, vMRefreshing);
                // A missing LiveData or a null value gives false, so the refresh indicator is set
                // to not refreshing.
                vMRefreshingValue = ViewDataBinding.safeUnbox(vMRefreshing != null ? (Boolean) vMRefreshing.getValue() : null);
            } else {
                vMRefreshingValue = false;
            }
            if ((dirtyFlags & 0x6020L) != 0L) {
                MutableLiveData vMActionButtonClickListener;
                if (vM != null) {
                    vMActionButtonClickListener = vM.actionButtonClickListener;
                } else {
                    vMActionButtonClickListener = null;
                }
                updateLiveDataRegistration(5, vMActionButtonClickListener);
                if (vMActionButtonClickListener != null) {
                    vMActionButtonClickListenerValue = (View.OnClickListener) vMActionButtonClickListener.getValue();
                } else {
                    vMActionButtonClickListenerValue = null;
                }
            } else {
                vMActionButtonClickListenerValue = null;
            }
            if ((dirtyFlags & 0x6080L) != 0L) {
                MutableLiveData vMRefreshListener;
                if (vM != null) {
                    vMRefreshListener = vM.refreshListener;
                } else {
                    vMRefreshListener = null;
                }
                updateLiveDataRegistration(7, vMRefreshListener);
                if (vMRefreshListener != null) {
                    vMRefreshListenerValue = (SwipeRefreshLayout.OnRefreshListener) vMRefreshListener.getValue();
                } else {
                    vMRefreshListenerValue = null;
                }
            } else {
                vMRefreshListenerValue = null;
            }
            if ((dirtyFlags & 0x6100L) != 0L) {
                MutableLiveData vMLowerLinkClickListener;
                if (vM != null) {
                    vMLowerLinkClickListener = vM.lowerLinkClickListener;
                } else {
                    vMLowerLinkClickListener = null;
                }
                updateLiveDataRegistration(8, vMLowerLinkClickListener);
                if (vMLowerLinkClickListener != null) {
                    vMLowerLinkClickListenerValue = (View.OnClickListener) vMLowerLinkClickListener.getValue();
                } else {
                    vMLowerLinkClickListenerValue = null;
                }
            } else {
                vMLowerLinkClickListenerValue = null;
            }
            if ((dirtyFlags & 0x6200L) != 0L) {
                MutableLiveData vMError;
                if (vM != null) {
                    vMError = vM.error;
                } else {
                    vMError = null;
                }
                updateLiveDataRegistration(9, vMError);
                errorVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(vMError != null ? (Boolean) vMError.getValue() : null));
            } else {
                errorVisibility = 0;
            }
            if ((dirtyFlags & 0x6400L) != 0L) {
                MutableLiveData vMAdapter;
                if (vM != null) {
                    vMAdapter = vM.adapter;
                } else {
                    vMAdapter = null;
                }
                // The adapter instance itself is held in LiveData; a null value reaches
                // historyList.setAdapter unchanged.
                updateLiveDataRegistration(10, vMAdapter);
                if (vMAdapter != null) {
                    vMAdapterValue = (PointHistoryAdapter) vMAdapter.getValue();
                } else {
                    vMAdapterValue = null;
                }
            } else {
                vMAdapterValue = null;
            }
            // The 0x7000 mask is the summary bit 0x1000 together with 0x2000 and 0x4000.
            long balanceFlags = dirtyFlags & 0x7000L;
            if (balanceFlags != 0L) {
                MutableLiveData vMBalanceSummary;
                if (vM != null) {
                    vMBalanceSummary = vM.balanceSummary;
                } else {
                    vMBalanceSummary = null;
                }
                updateLiveDataRegistration(12, vMBalanceSummary);
                PointBalanceSummary vMBalanceSummaryValue;
                if (vMBalanceSummary != null) {
                    vMBalanceSummaryValue = (PointBalanceSummary) vMBalanceSummary.getValue();
                } else {
                    vMBalanceSummaryValue = null;
                }
                int reserved;
                int paid;
                int free;
                int total;
                // A null summary is treated as zero for all four counts, so every text shows the
                // formatted 0 and all the has-flags are false.
                if (vMBalanceSummaryValue != null) {
                    reserved = vMBalanceSummaryValue.getReserved();
                    paid = vMBalanceSummaryValue.getPaid();
                    free = vMBalanceSummaryValue.getFree();
                    total = vMBalanceSummaryValue.getTotal();
                } else {
                    reserved = 0;
                    paid = 0;
                    free = 0;
                    total = 0;
                }
                // Each count is formatted through the number_format string resource, using the
                // resources of the view that will show it.
                reservedPointString = reservedPointText.getResources().getString(mu.note.R.string.number_format, Integer.valueOf(reserved));
                // Only strictly positive counts enable their area; a count of 0 or a negative
                // count gives false. The same rule holds for hasPaid and hasFree below.
                boolean hasReserved = reserved > 0;
                paidPointString = paidPointText.getResources().getString(mu.note.R.string.number_format, Integer.valueOf(paid));
                if (paid > 0) {
                    hasPaid = true;
                } else {
                    hasPaid = false;
                }
                if (free > 0) {
                    hasFree = true;
                } else {
                    hasFree = false;
                }
                freePointString = freePointText.getResources().getString(mu.note.R.string.number_format, Integer.valueOf(free));
                totalPointString = balanceText.getResources().getString(mu.note.R.string.number_format, Integer.valueOf(total));
                if (balanceFlags != 0L) {
                    dirtyFlags |= hasPaid ? 327680L : 163840L;
                }
                // Example: reserved 0, paid 120 and free 0 give visibleOrGone(false) for the
                // footer, visibleOrGone(true) for the paid layout and visibleOrGone(false) for the
                // free layout.
                reservedVisibility = VisibilityUtil.visibleOrGone(hasReserved);
                paidVisibility = VisibilityUtil.visibleOrGone(hasPaid);
                freeVisibility = VisibilityUtil.visibleOrGone(hasFree);
            } else {
                hasPaid = false;
                paidVisibility = 0;
                freeVisibility = 0;
                totalPointString = null;
                reservedPointString = null;
                paidPointString = null;
                freePointString = null;
                hasFree = false;
                reservedVisibility = 0;
            }
        } else {
            errorVisibility = 0;
            hasPaid = false;
            paidVisibility = 0;
            freeVisibility = 0;
            totalPointString = null;
            emptyVisibility = 0;
            vMUpperLinkClickListenerValue = null;
            vMActionButtonClickListenerValue = null;
            vMRetryClickListenerValue = null;
            vMLowerLinkClickListenerValue = null;
            reservedPointString = null;
            paidPointString = null;
            freePointString = null;
            hasFree = false;
            reservedVisibility = 0;
            vMAdapterValue = null;
            vMRefreshListenerValue = null;
            vMRefreshingValue = false;
        }
        // Re-derived at method scope for the view writes below. hasPaid and hasFree are meaningful
        // here only when these bits are set.
        long balanceFlags = dirtyFlags & 0x7000L;
        int breakdownVisibility;
        int dividerVisibility;
        if (balanceFlags != 0L) {
            // the divider is shown only when both paid and free points exist
            boolean hasPaidAndFree = !hasPaid ? false : hasFree;
            // The breakdown shows when either count is positive. Paid 0 and free 30 give hasPaid
            // false and hasFree true, so the breakdown gets visibleOrGone(true). The divider needs
            // both counts positive, so it gets visibleOrGone(false).
            breakdownVisibility = VisibilityUtil.visibleOrGone(!hasPaid ? hasFree : true);
            dividerVisibility = VisibilityUtil.visibleOrGone(hasPaidAndFree);
        } else {
            dividerVisibility = 0;
            breakdownVisibility = 0;
        }
        // View writes follow, each under the mask that computed its value. rootLayout takes the
        // lower-link listener and historyArea below takes the upper-link listener.
        if ((dirtyFlags & 0x6100L) != 0L) {
            this.rootLayout.setOnClickListener(vMLowerLinkClickListenerValue);
        }
        if ((dirtyFlags & 0x6020L) != 0L) {
            this.exchangeButton.setOnClickListener(vMActionButtonClickListenerValue);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            this.emptyHistory.getRoot().setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x6001L) != 0L) {
            this.historyArea.setOnClickListener(vMUpperLinkClickListenerValue);
        }
        if ((dirtyFlags & 0x6200L) != 0L) {
            this.loadingError.getRoot().setVisibility(errorVisibility);
        }
        // The retry listener is handed to the loading-error binding rather than set on a view
        // here.
        if ((dirtyFlags & 0x6008L) != 0L) {
            this.loadingError.setRetryListener(vMRetryClickListenerValue);
        }
        // All nine balance-driven writes happen together, so one pass never mixes texts and
        // visibilities from two summaries.
        if (balanceFlags != 0L) {
            TextViewBindingAdapter.setText(this.reservedPointText, reservedPointString);
            this.paidPointLayout.setVisibility(paidVisibility);
            TextViewBindingAdapter.setText(this.paidPointText, paidPointString);
            this.pointDivider.setVisibility(dividerVisibility);
            this.freePointLayout.setVisibility(freeVisibility);
            TextViewBindingAdapter.setText(this.freePointText, freePointString);
            TextViewBindingAdapter.setText(this.balanceText, totalPointString);
            this.contentArea.setVisibility(breakdownVisibility);
            this.footerArea.setVisibility(reservedVisibility);
        }
        // The fixed attributes (icon size, refresh progress background and refresh colors) depend
        // only on resources. They are applied only when bit 0x4000 is set, either by invalidateAll
        // or by setViewModel's all-bits value.
        if ((dirtyFlags & 0x4000L) != 0L) {
            DataBindingAttribute.setCompoundDrawableSize(this.balanceText, this.balanceText.getResources().getDimension(mu.note.R.dimen.remaining_point_icon_size));
            DataBindingAttribute.setProgressBackgroundColor(this.refreshLayout, ViewDataBinding.getColorFromResource(this.refreshLayout, mu.note.R.color.surface_normal));
            DataBindingAttribute.setRefreshColors(this.refreshLayout, ViewDataBinding.getColorFromResource(this.refreshLayout, mu.note.R.color.surface_primary));
        }
        if ((dirtyFlags & 0x6400L) != 0L) {
            this.historyList.setAdapter(vMAdapterValue);
        }
        if ((dirtyFlags & 0x6080L) != 0L) {
            DataBindingAttribute.setRefreshListener(this.refreshLayout, vMRefreshListenerValue);
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
            DataBindingAttribute.setSwipeRefreshing(this.refreshLayout, vMRefreshingValue);
        }
        // The included bindings run after this binding's own writes, so they see the values set in
        // this pass, such as the retry listener.
        executeBindingsOn(toolbar);
        executeBindingsOn(emptyHistory);
        executeBindingsOn(loadingError);
    }
}
