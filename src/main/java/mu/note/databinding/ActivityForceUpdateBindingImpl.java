/*
 * Binds the force-update screen to a ForceUpdateViewModel: the title, the subtitle and the
 * button's click listener come from three LiveData fields. Each field is observed under ids 0 to
 * 2, and a change sets its bit in mDirtyFlags. executeBindings re-reads and applies only the
 * flagged values. With no included layouts, pending work and invalidation cover this binding
 * alone.
 */
package mu.note.databinding;

import mu.note.BR;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import mu.note.R;
import mu.note.presentation.update.ForceUpdateViewModel;

public class ActivityForceUpdateBindingImpl extends ActivityForceUpdateBinding {

    /**
     * Ids 0, 1 and 2 set bits 1, 2 and 4; 16 comes from invalidateAll, and 8 appears only through
     * setViewModel's all-ones value.
     */
    public long mDirtyFlags = -1L;

    public ActivityForceUpdateBindingImpl(View v) {
        // Four slots, with no includes and no views looked up by id.
        this(v, mapBindings(null, v, 4, null, null));
    }

    private ActivityForceUpdateBindingImpl(View v, Object[] bindings) {
        // Slot 2 becomes titleView and slot 1 subtitleView, so swapping these casts would swap the
        // two texts.
        super(v, (TextView) bindings[2], (TextView) bindings[1], (AppCompatButton) bindings[3], null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // that view.
        v.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(ForceUpdateViewModel viewModel) {
        // The all-ones flags make the next pass read all three fields from the new model and
        // re-register their observers.
        this.mViewModel = viewModel;
        synchronized(this) {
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
        synchronized (this) {
            // 16 is part of masks 25, 26 and 28, so the first pass reads and applies all three
            // values.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        switch (mLocalFieldId) {
            case 0: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
            case 1: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            }
            case 2: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String titleText = null;
        View.OnClickListener actionClick = null;
        ForceUpdateViewModel viewModel = this.mViewModel;
        String subtitleTextT = null;

        // 31 covers every bit used. For example, a titleText change sets bit 1, which passes only
        // 25, so only the title text is rewritten.
        if ((31 & dirtyFlags) != 0) {

            if ((dirtyFlags & 25) != 0) {
                // read viewModel.titleText
                MutableLiveData viewModelTitleText = null;
                if (viewModel != null) {
                    viewModelTitleText = viewModel.titleText;
                }
                updateLiveDataRegistration(0, viewModelTitleText);

                if (viewModelTitleText != null) {
                    // With a null view model or value, titleText stays null and the title is set
                    // to null text.
                    titleText = (String) viewModelTitleText.getValue();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                // read viewModel.actionClick
                MutableLiveData viewModelActionClick = null;
                if (viewModel != null) {
                    viewModelActionClick = viewModel.actionClick;
                }
                updateLiveDataRegistration(1, viewModelActionClick);

                if (viewModelActionClick != null) {
                    actionClick = (View.OnClickListener) viewModelActionClick.getValue();
                }
            }
            if ((dirtyFlags & 28) != 0) {
                // read viewModel.subtitleText
                MutableLiveData viewModelSubtitleText = null;
                if (viewModel != null) {
                    viewModelSubtitleText = viewModel.subtitleText;
                }
                updateLiveDataRegistration(2, viewModelSubtitleText);

                if (viewModelSubtitleText != null) {
                    subtitleTextT = (String) viewModelSubtitleText.getValue();
                }
            }
        }

        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 28) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleTextT);
        }
        if ((dirtyFlags & 26) != 0) {
            // A null listener leaves the button with no click handler.
            this.actionButton.setOnClickListener(actionClick);
        }
    }
}
