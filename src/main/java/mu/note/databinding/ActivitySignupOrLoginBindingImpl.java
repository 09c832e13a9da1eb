/*
 * Binds the signup-or-login screen's views to SignupOrLoginViewModel, where six MutableLiveData
 * values drive click listeners on four views and the visibility of two layouts, and an included
 * toolbar binding is carried along. A change reaches this binding through onFieldChange, which
 * sets one bit per source in mDirtyFlags. executeBindings then takes a snapshot of those bits,
 * clears them and reapplies only the views whose mask matches. invalidateAll sets the 256 bit so
 * that every section runs, including the first pass from the constructor. invalidateAll,
 * setLifecycleOwner and executeBindings each also pass the same call to the toolbar binding.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import mu.note.R;
import mu.note.presentation.login.SignupOrLoginViewModel;
import mu.note.util.VisibilityUtil;

public class ActivitySignupOrLoginBindingImpl extends ActivitySignupOrLoginBinding {

    /**
     * Declares that slot 7 inside the root (slot 0) holds the include_toolbar layout; it is filled
     * in the static block below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 8-21 for views found by id rather than by a binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * One bit per source that needs a rebind: 1 is the toolbar, 2 through 64 are the six LiveData
     * fields and 256 is a full invalidation; the value is -1 only until the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        // 22 is the total slot count, 0-21, and must match the count passed to mapBindings in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{7}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.suggestion_title, 8);
        sViewsWithIds.put(R.id.timeline_usage, 9);
        sViewsWithIds.put(R.id.timeline_usage_icon, 10);
        sViewsWithIds.put(R.id.timeline_usage_title, 11);
        sViewsWithIds.put(R.id.timeline_usage_description, 12);
        sViewsWithIds.put(R.id.editor_usage, 13);
        sViewsWithIds.put(R.id.editor_usage_icon, 14);
        sViewsWithIds.put(R.id.editor_usage_title, 15);
        sViewsWithIds.put(R.id.editor_usage_description, 16);
        sViewsWithIds.put(R.id.magazine_usage, 17);
        sViewsWithIds.put(R.id.magazine_usage_icon, 18);
        sViewsWithIds.put(R.id.magazine_usage_title, 19);
        sViewsWithIds.put(R.id.magazine_usage_description, 20);
        sViewsWithIds.put(R.id.mail_register, 21);
    }

    public ActivitySignupOrLoginBindingImpl(View view) {
        // mapBindings walks the view tree and returns an array indexed by slot: slot 0 is the root
        // LinearLayout, 1-6 are tagged views and 7 is the toolbar include.
        this(view, ViewDataBinding.mapBindings(null, view, 22, sIncludes, sViewsWithIds));
    }

    // The view tree is mapped once and the resulting views are handed to the superclass.
    private ActivitySignupOrLoginBindingImpl(View view, Object[] bindings) {
        // Slots 1-7 supply the views the superclass exposes as fields; a cast throws
        // ClassCastException if the layout changes one of these view types.
        super(null, view, (LinearLayout) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[3], (ImageView) bindings[4], (IncludeToolbarBinding) bindings[7], (AppCompatButton) bindings[6], (ImageView) bindings[5]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[13];
        TextView textView = (TextView) bindings[16];
        ImageView imageView3 = (ImageView) bindings[14];
        TextView textView2 = (TextView) bindings[15];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[17];
        TextView textView3 = (TextView) bindings[20];
        ImageView imageView4 = (ImageView) bindings[18];
        TextView textView4 = (TextView) bindings[19];
        LinearLayout linearLayout = (LinearLayout) bindings[21];
        TextView textView5 = (TextView) bindings[8];
        ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[9];
        TextView textView6 = (TextView) bindings[12];
        ImageView imageView6 = (ImageView) bindings[10];
        TextView textView7 = (TextView) bindings[11];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        containerLayout.setTag(null);
        logoImage.setTag(null);
        socialLayout.setTag(null);
        iconImage.setTag(null);
        // The included toolbar is attached as a contained binding of this one; this step is
        // skipped when the include slot is empty.
        ViewDataBinding includeToolbar = toolbarBinding;
        if (includeToolbar != null) {
            setContainedBinding(includeToolbar);
        }
        submitButton.setTag(null);
        helpImage.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this object from the root view.
        view.setTag(R.id.dataBinding, this);
        // Schedules the first full bind; without this call mDirtyFlags stays -1 and no rebind is
        // ever requested.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flag;
        int i;
        // The snapshot and clear happen under the lock, so a change that lands while this method
        // runs sets a new bit and is bound on the next pass instead of being wiped out.
        synchronized (this) {
            flag = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // When viewModel is null every LiveData counts as absent: listeners become null and both
        // visibilities are computed from safeUnbox(null), which is false.
        SignupOrLoginViewModel viewModel = this.viewModel;
        int i2;
        View.OnClickListener onClickListeners;
        View.OnClickListener onClickListeners2 = null;
        View.OnClickListener onClickListeners3 = null;
        View.OnClickListener onClickListeners4 = null;
        View.OnClickListener onClickListeners5 = null;
        int i3 = 0;
        View.OnClickListener onClickListeners6 = null;
        int i4 = 0;
        // 510 covers bits 2 through 256, so a dirty toolbar bit alone skips the view-model reads.
        // Each inner mask is one LiveData bit plus 128 and 256. For example, after only
        // googleClickListener changes, flag is 16, only the 400 test passes, and helpImage alone
        // gets a new listener.
        if ((510 & flag) != 0) {
            if ((flag & 386) != 0) {
                MutableLiveData<View.OnClickListener> mutableLiveData = viewModel != null ? viewModel.loginClickListener : null;
                // Registering on every pass moves the observer to whichever LiveData the view
                // model holds now and keeps local field id 1 tied to it for onFieldChange.
                updateLiveDataRegistration(1, (mutableLiveData));

                if (mutableLiveData != null) {
                    onClickListeners6 = mutableLiveData.getValue();
                }
            }
            if ((flag & 388) != 0) {
                MutableLiveData<View.OnClickListener> mutableLiveData2 = viewModel != null ? viewModel.twitterClickListener : null;
                updateLiveDataRegistration(2, (mutableLiveData2));

                if (mutableLiveData2 != null) {
                    onClickListeners5 = mutableLiveData2.getValue();
                }
            }
            if ((flag & 392) != 0) {
                MutableLiveData<Boolean> mutableLiveData3 = viewModel != null ? viewModel.socialLoginVisible : null;
                updateLiveDataRegistration(3, (mutableLiveData3));

                // safeUnbox turns a null Boolean into false before it becomes a visibility value.
                i3 = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(mutableLiveData3 != null ? mutableLiveData3.getValue() : null));
            }
            if ((flag & 400) != 0) {
                MutableLiveData<View.OnClickListener> mutableLiveData4 = viewModel != null ? viewModel.googleClickListener : null;
                updateLiveDataRegistration(4, (mutableLiveData4));

                if (mutableLiveData4 != null) {
                    onClickListeners4 = mutableLiveData4.getValue();
                }
            }
            if ((flag & 416) != 0) {
                MutableLiveData<Boolean> mutableLiveData5 = viewModel != null ? viewModel.contentVisible : null;
                updateLiveDataRegistration(5, (mutableLiveData5));

                i4 = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(mutableLiveData5 != null ? mutableLiveData5.getValue() : null));
            }
            if ((flag & 448) != 0) {
                MutableLiveData<View.OnClickListener> mutableLiveData6 = viewModel != null ? viewModel.signUpClickListener : null;
                updateLiveDataRegistration(6, (mutableLiveData6));

                if (mutableLiveData6 != null) {
                    onClickListeners2 = mutableLiveData6.getValue();
                }
            }
            // Copies the results into the variables that the setter block below reads.
            i2 = i4;
            onClickListeners = onClickListeners2;
            onClickListeners3 = onClickListeners4;
            i = i3;
        } else {
            // Because no view-model section ran, these defaults are never applied: every setter
            // mask below lies inside 510 and also fails.
            onClickListeners = null;
            i = 0;
            i2 = 0;
        }
        // Each view is updated only when its own mask matched, so unchanged listeners and
        // visibilities keep their current values.
        if ((flag & 416) != 0) {
            containerLayout.setVisibility(i2);
        }
        if ((flag & 386) != 0) {
            logoImage.setOnClickListener(onClickListeners6);
        }
        if ((flag & 392) != 0) {
            socialLayout.setVisibility(i);
        }
        if ((flag & 388) != 0) {
            iconImage.setOnClickListener(onClickListeners5);
        }
        if ((flag & 448) != 0) {
            submitButton.setOnClickListener(onClickListeners);
        }
        if ((flag & 400) != 0) {
            helpImage.setOnClickListener(onClickListeners3);
        }
        // The toolbar binding runs its own pending work on every pass, whatever flag held.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own dirty bits, including the toolbar's bit 1, count as pending
            // before the toolbar itself is asked.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id and reports each one as unknown; executeBindings reads viewModel
        // directly from its field.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed together, because 256 alone already passes
            // every mask in executeBindings.
            mDirtyFlags = 256L;
        }
        // Invalidates the toolbar as well, so both bindings rebind on the request that follows.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    // Field 0 is the included toolbar, fields 1-6 are the view model's LiveData values.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int n) {
        // Only n equal to 0 sets a bit and returns true; any other n leaves mDirtyFlags unchanged
        // and returns false.
        if (localFieldId == 0) {
            IncludeToolbarBinding toolbarBinding = (IncludeToolbarBinding) object;
            if (n == 0) {
                synchronized (this) {
                    // Bit 1 lies outside the 510 mask, so a toolbar change leads only to
                    // executeBindingsOn for the toolbar.
                    mDirtyFlags |= 1L;
                }
                return true;
            }
            return false;
        }

        if (localFieldId == 1) {
            MutableLiveData<?> liveData = (MutableLiveData<?>) object;
            if (n == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
            return false;
        }
        if (localFieldId == 2) {
            MutableLiveData<?> liveData = (MutableLiveData<?>) object;
            if (n == 0) {
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
            }
            return false;
        }
        if (localFieldId == 3) {
            MutableLiveData<?> liveData = (MutableLiveData<?>) object;
            if (n == 0) {
                synchronized (this) {
                    mDirtyFlags |= 8L;
                }
                return true;
            }
            return false;
        }
        if (localFieldId == 4) {
            MutableLiveData<?> liveData = (MutableLiveData<?>) object;
            if (n == 0) {
                synchronized (this) {
                    mDirtyFlags |= 16L;
                }
                return true;
            }
            return false;
        }
        if (localFieldId == 5) {
            MutableLiveData<?> liveData = (MutableLiveData<?>) object;
            if (n == 0) {
                synchronized (this) {
                    mDirtyFlags |= 32L;
                }
                return true;
            }
            return false;
        }
        // Any id outside 0-6 is not tracked and reports no change.
        if (localFieldId != 6) {
            return false;
        }
        MutableLiveData<?> liveData = (MutableLiveData<?>) object;
        if (n != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding observes with the same lifecycle owner as this one.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
}
