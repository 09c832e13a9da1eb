/*
 * Binds the magazine-editing screen's views to an EditMagazineViewModel and writes user edits back
 * into it. Each LiveData on the view model is observed under a small field id, and onFieldChange
 * turns a change into a bit in mDirtyFlags. executeBindings later reads only the values whose bits
 * are set and pushes them into the views. The toolbar and paid-items includes get the same
 * invalidation, lifecycle owner and execution as this binding. Three inverse listeners carry
 * title, description and switch edits back into the view model. Until setViewModel supplies a
 * model, every read yields null or false.
 */
package mu.note.databinding;

import mu.note.BR;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mu.note.DataBindingAttribute;
import mu.note.R;
import mu.note.model.magazine.Magazine;
import mu.note.presentation.magazine.EditMagazinePaidViewModel;
import mu.note.presentation.magazine.EditMagazineViewModel;
import mu.note.util.VisibilityUtil;

public class ActivityEditMagazineBindingImpl extends ActivityEditMagazineBinding {

    /**
     * Describes the 15 slots that mapBindings fills; the static block below marks slots 13 and 14
     * as included layouts nested under slots 0 and 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);

    /**
     * Runs when the summaryEdit text changes, once executeBindings has attached its watcher, and
     * copies the text into the current Magazine's description. The Magazine is changed in place
     * rather than through setValue, so the magazine LiveData does not fire and no rebind follows.
     * A null view model, LiveData or value at any step drops the edit.
     */
    public final InverseBindingListener descriptionEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(summaryEdit);
            EditMagazineViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData magazine = viewModel.magazine;
                if (magazine != null) {
                    Magazine magazineObj = (Magazine) magazine.getValue();
                    if (magazineObj != null) {
                        magazineObj.setDescription(s);
                    }
                }
            }
        }
    };
    /**
     * Called through the switch's checked-change listener set up in executeBindings. setValue on
     * isPaid, which is observed under field id 0, marks bit 1 dirty, so the next pass feeds the
     * same state back to the switch via setChecked.
     */
    public final InverseBindingListener switchRefreshSwitchChecked = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean check = paidItemsSwitch.isChecked();
            EditMagazineViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData isPaid = viewModel.isPaid;
                if (isPaid != null) {
                    isPaid.setValue(check);
                }
            }
        }
    };
    /**
     * Follows the same path as the description listener, but reads editTitle and stores the text
     * as the Magazine's name.
     */
    public final InverseBindingListener nameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(editTitle);
            EditMagazineViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData magazine = viewModel.magazine;
                if (magazine != null) {
                    Magazine magazineObj = (Magazine) magazine.getValue();
                    if (magazineObj != null) {
                        magazineObj.setName(s);
                    }
                }
            }
        }
    };

    /**
     * Field id n sets bit 1<<n in onFieldChange; 8192 requests the one-time setup; 4096 is set
     * only by the all-ones value written in setViewModel. The initial -1 is replaced by 8192 in
     * the constructor, and every read and write takes the lock on this.
     */
    public long mDirtyFlags = -1L;
    /**
     * Bound views with no field in the parent class: slot 1 follows whether a Magazine is present,
     * slot 12 follows isFrameVisible and slot 9 follows isPaidContentVisible.
     */
    public final ScrollView mboundView1;
    public final FrameLayout mboundView12;
    public final LinearLayout mboundView9;

    static {
        // The slot numbers 13 and 14 here must match the casts of the two include bindings in the
        // private constructor.
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{13}, new int[]{R.layout.include_toolbar});
        sIncludes.setIncludes(2, new String[]{"include_edit_magazine_paid_items"}, new int[]{14}, new int[]{R.layout.include_edit_magazine_paid_items});
    }

    public ActivityEditMagazineBindingImpl(View v) {
        // mapBindings walks the view tree once and returns the views and include bindings indexed
        // by the slots declared in sIncludes.
        this(v, mapBindings(null, v, 15, sIncludes, null));
    }

    private ActivityEditMagazineBindingImpl(View v, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, so a slot placed in the wrong
        // position either fails the cast with ClassCastException or binds the wrong view.
        super(null, v, (ImageView) bindings[4], (ConstraintLayout) bindings[3], (TextInputEditText) bindings[8],
                (TextInputLayout) bindings[7], (IncludeToolbarBinding) bindings[13], (SwitchCompat) bindings[10],
                (TextInputEditText) bindings[6], (TextInputLayout) bindings[5], (IncludeEditMagazinePaidItemsBinding) bindings[14],
                (AppCompatButton) bindings[11]);
        this.coverImage.setTag(null);
        this.editMagazineContainer.setTag(null);
        this.summaryEdit.setTag(null);
        this.summaryEditLayout.setTag(null);
        // Registers the toolbar include as a child of this binding; the methods below also
        // invalidate it, check it for pending work and execute it explicitly.
        setContainedBinding(this.includeToolbar);
        this.paidItemsSwitch.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.editTitle.setTag(null);
        this.editTitleLayout.setTag(null);
        setContainedBinding(this.paidItemsWrapper);
        this.saveButton.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(v);
        // Leaves only bit 8192 set, but every mask in executeBindings contains 8192, so the first
        // pass reads every value and attaches all listeners.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work in either include counts as pending work here, after this binding's own
        // flags are checked.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (this.paidItemsWrapper.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Setting all 64 bits makes the next executeBindings re-read each LiveData from the new model
     * and move each observer registration onto it; a null model leaves texts and listeners null
     * and flags false.
     */
    public void setViewModel(EditMagazineViewModel viewModel) {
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
            // Only the setup bit is set, yet it is part of every mask below, so a full pass
            // follows; the includes keep their own flags and are invalidated separately.
            mDirtyFlags = 8192L;
        }
        this.includeToolbar.invalidateAll();
        this.paidItemsWrapper.invalidateAll();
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
            case 3: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            }
            case 4: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
                return true;
            }
            case 5: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                }
                return true;
            }
            case 6: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 64L;
                }
                return true;
            }
            case 7: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 128L;
                }
                return true;
            }
            case 8: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 256L;
                }
                return true;
            }
            case 9: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 512L;
                }
                return true;
            }
            case 10: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1024L;
                }
                return true;
            }
            case 11: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2048L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
        this.paidItemsWrapper.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits that are kept for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each local is applied only by a step whose mask also passed its read, so a skipped read
        // never overwrites a view with these defaults.
        String names = null;
        boolean aBoolean = false;
        int toolbarBgVisible = 0;
        EditMagazinePaidViewModel paidViewModel = null;
        View.OnClickListener saveListener = null;
        String magazineDescription = null;
        View.OnClickListener contentListener = null;
        int layoutVisible = 0;
        int paidContentVisible = 0;
        String magazineImage = null;
        Magazine magazine = null;
        int paidVisible = 0;
        String saveText = null;
        EditMagazineViewModel viewModel = this.mViewModel;

        // 16253 is the union of the read masks below. For example, if only bit 32 (magazineImage)
        // is set, just the 12320 read and the cover image load run.
        if ((16253L & dirtyFlags) != 0) {

            // 12289 is 8192 plus 4096 plus bit 1 for isPaid. updateLiveDataRegistration observes
            // the current LiveData under id 0, and safeUnbox turns a null Boolean into false.
            if ((dirtyFlags & 12289L) != 0) {
                // read viewModel.isPaid
                MutableLiveData viewModelIsPaid = null;
                if (viewModel != null) {
                    viewModelIsPaid = viewModel.isPaid;
                }
                updateLiveDataRegistration(0, viewModelIsPaid);
                aBoolean = ViewDataBinding.safeUnbox(viewModelIsPaid != null ? (Boolean) viewModelIsPaid.getValue() : null);
            }
            if ((dirtyFlags & 12292L) != 0) {
                // read viewModel.isNew
                MutableLiveData viewModelIsNew = null;
                Resources resources;
                int resourceId;
                if (viewModel != null) {
                    viewModelIsNew = viewModel.isNew;
                }
                updateLiveDataRegistration(2, viewModelIsNew);

                // A null or false isNew selects R.string.update, and only true selects
                // R.string.create; the string is resolved through the save button's resources.
                boolean newDynamic = ViewDataBinding.safeUnbox(viewModelIsNew != null ? (Boolean) viewModelIsNew.getValue() : null);
                if ((dirtyFlags & 12292L) != 0) {
                    if (newDynamic) {
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 16384L;
                    }
                }

                if (newDynamic) {
                    resources = this.saveButton.getResources();
                    resourceId = R.string.create;
                } else {
                    resources = this.saveButton.getResources();
                    resourceId = R.string.update;
                }

                saveText = resources.getString(resourceId);
            }
            // Bit 8, field id 3. paidVisible depends only on whether a Magazine exists, and a null
            // Magazine leaves both texts null, clearing the title and summary fields.
            if ((dirtyFlags & 12296L) != 0) {
                // read viewModel.magazine
                MutableLiveData viewModelMagazine = null;
                if (viewModel != null) {
                    viewModelMagazine = viewModel.magazine;
                }
                updateLiveDataRegistration(3, viewModelMagazine);

                if (viewModelMagazine != null) {
                    magazine = (Magazine) viewModelMagazine.getValue();
                }
                boolean hasMagazine = magazine != null;
                if (magazine != null) {
                    magazineDescription = magazine.getDescription();
                    names = magazine.getName();
                }
                paidVisible = VisibilityUtil.visibleOrGone(hasMagazine);
            }
            // Bit 16, field id 4; a null value unboxes to false before the visibility is computed.
            if ((dirtyFlags & 12304L) != 0) {
                // read viewModel.isLayoutVisible
                MutableLiveData viewModelIsLayoutVisible = null;
                if (viewModel != null) {
                    viewModelIsLayoutVisible = viewModel.isLayoutVisible;
                }
                updateLiveDataRegistration(4, viewModelIsLayoutVisible);

                layoutVisible = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelIsLayoutVisible != null ? (Boolean) viewModelIsLayoutVisible.getValue() : null));
            }
            // Bit 32, field id 5; the image string is passed on unchanged, including null.
            if ((dirtyFlags & 12320L) != 0) {
                // read viewModel.magazineImage
                MutableLiveData viewModelMagazineImage = null;
                if (viewModel != null) {
                    viewModelMagazineImage = viewModel.magazineImage;
                }
                updateLiveDataRegistration(5, viewModelMagazineImage);

                if (viewModelMagazineImage != null) {
                    magazineImage = (String) viewModelMagazineImage.getValue();
                }
            }
            // Bit 64, field id 6; the visibility is later applied to slot 9.
            if ((dirtyFlags & 12352L) != 0) {
                // read viewModel.isPaidContentVisible
                MutableLiveData viewModelIsPaidContentVisible = null;
                if (viewModel != null) {
                    viewModelIsPaidContentVisible = viewModel.isPaidContentVisible;
                }
                updateLiveDataRegistration(6, viewModelIsPaidContentVisible);

                paidContentVisible = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelIsPaidContentVisible != null ? (Boolean) viewModelIsPaidContentVisible.getValue() : null));
            }
            // Bit 256, field id 8; the paid-items view model is handed to the include in the apply
            // phase.
            if ((dirtyFlags & 12544L) != 0) {
                // read viewModel.includePaidItemsViewModel
                MutableLiveData viewModelIncludePaidItemsViewModel = null;
                if (viewModel != null) {
                    viewModelIncludePaidItemsViewModel = viewModel.includePaidItemsViewModel;
                }
                updateLiveDataRegistration(8, viewModelIncludePaidItemsViewModel);

                if (viewModelIncludePaidItemsViewModel != null) {
                    paidViewModel = (EditMagazinePaidViewModel) viewModelIncludePaidItemsViewModel.getValue();
                }
            }
            // Bit 512, field id 9; the result drives slot 12's visibility.
            if ((dirtyFlags & 12800L) != 0) {
                // read viewModel.isFrameVisible
                MutableLiveData viewModelIsFrameVisible = null;
                if (viewModel != null) {
                    viewModelIsFrameVisible = viewModel.isFrameVisible;
                }
                updateLiveDataRegistration(9, viewModelIsFrameVisible);

                toolbarBgVisible = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelIsFrameVisible != null ? (Boolean) viewModelIsFrameVisible.getValue() : null));
            }
            // Bit 1024, field id 10; a null listener removes the save button's click handling.
            if ((dirtyFlags & 13312L) != 0) {
                // read viewModel.saveListener
                MutableLiveData viewModelSaveListener = null;
                if (viewModel != null) {
                    viewModelSaveListener = viewModel.saveListener;
                }
                updateLiveDataRegistration(10, viewModelSaveListener);

                if (viewModelSaveListener != null) {
                    saveListener = (View.OnClickListener) viewModelSaveListener.getValue();
                }
            }
            // Bit 2048, field id 11; the listener goes on the editMagazineContainer.
            if ((dirtyFlags & 14336L) != 0) {
                // read viewModel.magazineContentClickListener
                MutableLiveData viewModelMagazineContentClickListener = null;
                if (viewModel != null) {
                    viewModelMagazineContentClickListener = viewModel.magazineContentClickListener;
                }
                updateLiveDataRegistration(11, viewModelMagazineContentClickListener);

                if (viewModelMagazineContentClickListener != null) {
                    contentListener = (View.OnClickListener) viewModelMagazineContentClickListener.getValue();
                }
            }
        }

        // Views are written in this second phase, each gated by the same mask as its read, so only
        // views whose inputs changed are touched.
        if ((dirtyFlags & 12320L) != 0) {
            DataBindingAttribute.loadImageWithPlaceholder(this.coverImage, magazineImage);
        }
        if ((dirtyFlags & 14336L) != 0) {
            this.editMagazineContainer.setOnClickListener(contentListener);
        }
        // The paid-items include gets the same Magazine instance that the title and description
        // listeners edit.
        if ((dirtyFlags & 12296L) != 0) {
            TextViewBindingAdapter.setText(this.summaryEdit, magazineDescription);
            this.mboundView1.setVisibility(paidVisible);
            TextViewBindingAdapter.setText(this.editTitle, names);
            ((IncludeEditMagazinePaidItemsBindingImpl) this.paidItemsWrapper).setMagazine(magazine);
        }
        // Setup runs only when bit 8192 is set, through invalidateAll or setViewModel. It hooks
        // the inverse listeners to the two text fields and the switch, and caps the counters at
        // 400 for the summary and 30 for the title. It comes after the setText calls above, so on
        // the first pass the fields are filled before their watchers exist.
        if ((dirtyFlags & 8192L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.summaryEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, descriptionEditandroidTextAttrChanged);
            this.summaryEditLayout.setCounterMaxLength(400);
            CompoundButtonBindingAdapter.setListeners(this.paidItemsSwitch, null, switchRefreshSwitchChecked);
            TextViewBindingAdapter.setTextWatcher(this.editTitle, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nameEditandroidTextAttrChanged);
            this.editTitleLayout.setCounterMaxLength(30);
        }
        if ((dirtyFlags & 12289L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.paidItemsSwitch, aBoolean);
        }
        if ((dirtyFlags & 12800L) != 0) {
            this.mboundView12.setVisibility(toolbarBgVisible);
        }
        if ((dirtyFlags & 12352L) != 0) {
            this.mboundView9.setVisibility(paidContentVisible);
        }
        if ((dirtyFlags & 12304L) != 0) {
            // The visibility goes on the include's root view, because the include itself is a
            // binding rather than a view.
            this.paidItemsWrapper.getRoot().setVisibility(layoutVisible);
        }
        if ((dirtyFlags & 12544L) != 0) {
            ((IncludeEditMagazinePaidItemsBindingImpl) this.paidItemsWrapper).setViewModel(paidViewModel);
        }
        if ((dirtyFlags & 13312L) != 0) {
            this.saveButton.setOnClickListener(saveListener);
        }
        // Bit 4 (isNew) or a full rebind updates the button label between the create and update
        // strings.
        if ((dirtyFlags & 12292L) != 0) {
            TextViewBindingAdapter.setText(this.saveButton, saveText);
        }
        // The includes execute last, after this pass has given them the current Magazine and
        // paid-items view model.
        executeBindingsOn(this.includeToolbar);
        executeBindingsOn(this.paidItemsWrapper);
    }
}
