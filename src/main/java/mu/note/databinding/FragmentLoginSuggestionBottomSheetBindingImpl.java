/*
 * Binds the login-suggestion bottom sheet layout to a LoginSuggestionBottomSheetDialogViewModel.
 * Two Boolean LiveData fields set the visibility of the top and bottom layouts, and five LiveData
 * fields supply click listeners for five views. Each LiveData is observed in its own slot, and a
 * change in slot n sets bit 1<<n in mDirtyFlags through onFieldChange. Every mask also contains
 * 0x80 and 0x100, so a new view model (which sets all bits) or invalidateAll re-reads everything.
 * executeBindings takes and clears the bits under the lock, recomputes only the values whose masks
 * were hit and pushes them to the views.
 */
package mu.note.databinding;

import mu.note.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import mu.note.R;
import mu.note.presentation.bottomSheet.fragment.LoginSuggestionBottomSheetDialogViewModel;
import mu.note.util.VisibilityUtil;

public class FragmentLoginSuggestionBottomSheetBindingImpl extends FragmentLoginSuggestionBottomSheetBinding {

    /**
     * Views that have an id but no binding expression, mapped to slots 8 to 12 of the bindings
     * array so mapBindings still finds them; the base constructor receives none of them.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nob, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.sign_up_menu, 10);
        sViewsWithIds.put(R.id.mail_register, 11);
        sViewsWithIds.put(R.id.divider, 12);
    }

    public FragmentLoginSuggestionBottomSheetBindingImpl(View root) {
        // The 13 is the size of the bindings array: slot 0 is the root ConstraintLayout, 1 to 7
        // are the bound views and 8 to 12 are the id-only views listed above.
        this(root, ViewDataBinding.mapBindings(null, root, 13, null, sViewsWithIds));
    }
    private FragmentLoginSuggestionBottomSheetBindingImpl(View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order; slot 1, for
        // example, is passed fifth, so each cast must stay matched to its parameter.
        super(null, root
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (AppCompatTextView) bindings[7]
            , (ImageView) bindings[6]
            );
        // Clearing each tag drops the marker mapBindings used to find that view.
        this.topLayout.setTag(null);
        this.bottomLayoutLeft.setTag(null);
        this.bottomLayout.setTag(null);
        this.topLayoutRight.setTag(null);
        this.bottomLayoutRight.setTag(null);
        this.topLayoutWatermark.setTag(null);
        this.messageText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so the root view can later be
        // mapped back to it.
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones field initializer with just bit 0x100, which every mask in
        // executeBindings contains, so the first pass still sets every view.
        invalidateAll();
    }

    /**
     * Writes -1 rather than OR-ing in one bit, so the next executeBindings re-reads all seven
     * LiveData fields from the new view model and re-registers each observer slot; a null view
     * model yields visibleOrGone(false) for both layouts and null for every listener.
     */
    public void setLoginSuggestionViewModel(LoginSuggestionBottomSheetDialogViewModel loginSuggestionViewModel) {
        this.mLoginSuggestionViewModel = loginSuggestionViewModel;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.loginSuggestionViewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
        boolean changed = true;
        switch (localFieldId) {
            case 0 :
                {
                    MutableLiveData data = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized(this) {
                                mDirtyFlags |= 0x1L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 1 :
                {
                    MutableLiveData data = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized(this) {
                                mDirtyFlags |= 0x2L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 2 :
                {
                    MutableLiveData data = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized(this) {
                                mDirtyFlags |= 0x4L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 3 :
                {
                    MutableLiveData data = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized(this) {
                                mDirtyFlags |= 0x8L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 4 :
                {
                    MutableLiveData data = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized(this) {
                                mDirtyFlags |= 0x10L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 5 :
                {
                    MutableLiveData data = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized(this) {
                                mDirtyFlags |= 0x20L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 6 :
                {
                    MutableLiveData data = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized(this) {
                                mDirtyFlags |= 0x40L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            default :
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that arrives while the views are being
        // updated sets fresh bits and is handled by the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LoginSuggestionBottomSheetDialogViewModel loginSuggestionViewModel = mLoginSuggestionViewModel;
        int bottomMenuVisibility;
        View.OnClickListener createIdMenuListener;
        View.OnClickListener recommendLoginCloseListener;
        View.OnClickListener closeMenuListener;
        View.OnClickListener googleSignInMenuListener;
        View.OnClickListener loginMenuListener;
        int topMenuVisibility;

        // 0x1ff is the union of all nine bits. When none is set, the else branch fills
        // placeholders that the apply step never uses, because each setter is guarded by the same
        // mask as its value.
        if ((dirtyFlags & 0x1ffL) != 0L) {


            // Each mask is one property bit plus the shared 0x80 and 0x100; 0x181 is
            // bottomMenuVisible's 0x1 with those two.
            if ((dirtyFlags & 0x181L) != 0L) {
                    MutableLiveData bottomMenuVisible;
                    if (loginSuggestionViewModel != null) {
                        bottomMenuVisible = loginSuggestionViewModel.bottomMenuVisible;
                    } else {
                        bottomMenuVisible = null;
                    }
                    // Re-registers slot 0 on the current LiveData, or drops the observer when it
                    // is null, so later changes come back through onFieldChange case 0.
                    updateLiveDataRegistration(0, bottomMenuVisible);
                    // safeUnbox turns a null LiveData or a null value into false before it is
                    // mapped to a visibility.
                    bottomMenuVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(bottomMenuVisible != null ? (Boolean) bottomMenuVisible.getValue() : null));
            } else {
                    bottomMenuVisibility = 0;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                    MutableLiveData loginMenuClick;
                    if (loginSuggestionViewModel != null) {
                        loginMenuClick = loginSuggestionViewModel.loginMenuListener;
                    } else {
                        loginMenuClick = null;
                    }
                    updateLiveDataRegistration(1, loginMenuClick);
                    // The LiveData value is cast to View.OnClickListener; a null LiveData or value
                    // clears the listener on its view.
                    if (loginMenuClick != null) {
                        loginMenuListener = (View.OnClickListener) loginMenuClick.getValue();
                    } else {
                        loginMenuListener = null;
                    }
            } else {
                    loginMenuListener = null;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                    MutableLiveData createIdMenuClick;
                    if (loginSuggestionViewModel != null) {
                        createIdMenuClick = loginSuggestionViewModel.createIdMenuListener;
                    } else {
                        createIdMenuClick = null;
                    }
                    updateLiveDataRegistration(2, createIdMenuClick);
                    if (createIdMenuClick != null) {
                        createIdMenuListener = (View.OnClickListener) createIdMenuClick.getValue();
                    } else {
                        createIdMenuListener = null;
                    }
            } else {
                    createIdMenuListener = null;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                    MutableLiveData topMenuVisible;
                    if (loginSuggestionViewModel != null) {
                        topMenuVisible = loginSuggestionViewModel.topMenuVisible;
                    } else {
                        topMenuVisible = null;
                    }
                    updateLiveDataRegistration(3, topMenuVisible);
                    topMenuVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(topMenuVisible != null ? (Boolean) topMenuVisible.getValue() : null));
            } else {
                    topMenuVisibility = 0;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                    MutableLiveData recommendLoginCloseClick;
                    if (loginSuggestionViewModel != null) {
                        recommendLoginCloseClick = loginSuggestionViewModel.recommendLoginCloseListener;
                    } else {
                        recommendLoginCloseClick = null;
                    }
                    updateLiveDataRegistration(4, recommendLoginCloseClick);
                    if (recommendLoginCloseClick != null) {
                        recommendLoginCloseListener = (View.OnClickListener) recommendLoginCloseClick.getValue();
                    } else {
                        recommendLoginCloseListener = null;
                    }
            } else {
                    recommendLoginCloseListener = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                    MutableLiveData closeMenuClick;
                    if (loginSuggestionViewModel != null) {
                        closeMenuClick = loginSuggestionViewModel.closeMenuListener;
                    } else {
                        closeMenuClick = null;
                    }
                    updateLiveDataRegistration(5, closeMenuClick);
                    if (closeMenuClick != null) {
                        closeMenuListener = (View.OnClickListener) closeMenuClick.getValue();
                    } else {
                        closeMenuListener = null;
                    }
            } else {
                    closeMenuListener = null;
            }
            if ((dirtyFlags & 0x1c0L) != 0L) {
                    MutableLiveData googleSignInMenuClick;
                    if (loginSuggestionViewModel != null) {
                        googleSignInMenuClick = loginSuggestionViewModel.googleSignInMenuListener;
                    } else {
                        googleSignInMenuClick = null;
                    }
                    updateLiveDataRegistration(6, googleSignInMenuClick);
                    if (googleSignInMenuClick != null) {
                        googleSignInMenuListener = (View.OnClickListener) googleSignInMenuClick.getValue();
                    } else {
                        googleSignInMenuListener = null;
                    }
            } else {
                    googleSignInMenuListener = null;
            }
        } else {
            loginMenuListener = null;
            bottomMenuVisibility = 0;
            topMenuVisibility = 0;
            createIdMenuListener = null;
            recommendLoginCloseListener = null;
            googleSignInMenuListener = null;
            closeMenuListener = null;
        }
        // Each view is touched only when its own mask is dirty, so unchanged listeners and
        // visibilities are not reset. topLayout and bottomLayout take the two visibilities, and
        // the listeners go to bottomLayoutLeft (createIdMenuListener), topLayoutRight
        // (recommendLoginCloseListener), bottomLayoutRight (loginMenuListener), topLayoutWatermark
        // (googleSignInMenuListener) and messageText (closeMenuListener).
        if ((dirtyFlags & 0x188L) != 0L) {
            this.topLayout.setVisibility(topMenuVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            this.bottomLayoutLeft.setOnClickListener(createIdMenuListener);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            this.bottomLayout.setVisibility(bottomMenuVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            this.topLayoutRight.setOnClickListener(recommendLoginCloseListener);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            this.bottomLayoutRight.setOnClickListener(loginMenuListener);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            this.topLayoutWatermark.setOnClickListener(googleSignInMenuListener);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            this.messageText.setOnClickListener(closeMenuListener);
        }
    }
    // pending rebind bits; all set means everything is dirty
    public long mDirtyFlags = 0xffffffffffffffffL;
}
