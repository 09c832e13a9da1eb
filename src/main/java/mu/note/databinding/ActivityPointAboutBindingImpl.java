/*
 * Binds the point-about screen's six text views to click listeners held in PointAboutViewModel
 * LiveData fields, and hands binding work on to an included toolbar binding. A LiveData change
 * arrives through onFieldChange, which sets one bit in dirtyFlags. setViewModel and invalidateAll
 * set wider masks and request a rebind. executeBindings takes and clears dirtyFlags under the
 * lock, then re-reads and re-registers only the LiveData whose mask matches. It sets the matching
 * listeners and then runs the toolbar binding.
 */
package mu.note.databinding;

import mu.note.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import mu.note.presentation.point.PointAboutViewModel;

public class ActivityPointAboutBindingImpl extends ActivityPointAboutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Root slot 0 includes include_toolbar, whose binding lands in slot 7 of the nine slots
        // that mapBindings fills.
        sIncludes.setIncludes(
            0, new String[]{"include_toolbar"},
            new int[]{7},
            new int[]{mu.note.R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The scroll view is mapped to slot 8 by id only so it can be located; the constructor
        // reads it into a local and keeps no field.
        sViewsWithIds.put(mu.note.R.id.scroll, 8);
    }

    /**
     * Pending-update bits, listed in the flag mapping at the end of the class; it starts with
     * every bit set until the constructor's invalidateAll replaces that with 0x100.
     */
    public long dirtyFlags = -1L;
    public ActivityPointAboutBindingImpl(View root) {
        // mapBindings walks the inflated tree once and returns the views and the toolbar binding
        // indexed by the slots declared above.
        this(root, ViewDataBinding.mapBindings(null, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityPointAboutBindingImpl(View root,
            Object[] bindings) {
        super(null, root, (mu.note.databinding.IncludeToolbarBinding) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        ScrollView scroll = ((ScrollView) bindings[8]);
        ViewDataBinding toolbar = this.includeToolbar;
        // Registering the toolbar as a contained binding ties its pending state to this one; it is
        // skipped when slot 7 yielded no binding.
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        this.sixthText.setTag(null);
        root.setTag(mu.note.R.id.dataBinding, this);
        // Schedules the first pass so every listener is set once, even before a view model is
        // supplied.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Because the flags are copied and cleared under the lock, a change reported while this
        // pass runs sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PointAboutViewModel viewModel = this.mViewModel;
        View.OnClickListener viewModelWebSiteGetValue = null;
        View.OnClickListener viewModelTwitterGetValue = null;
        View.OnClickListener viewModelTermsGetValue = null;
        View.OnClickListener viewModelFormGetValue = null;
        View.OnClickListener viewModelNoticeGetValue = null;
        View.OnClickListener viewModelRegulationsGetValue = null;
        MutableLiveData<View.OnClickListener> viewModelWeb = null;
        MutableLiveData<View.OnClickListener> viewModelTwitter = null;
        MutableLiveData<View.OnClickListener> viewModelTerms = null;
        MutableLiveData<View.OnClickListener> viewModelForm = null;
        MutableLiveData<View.OnClickListener> viewModelNotice = null;
        MutableLiveData<View.OnClickListener> viewModelRegulations = null;

        // Each mask is one LiveData bit plus 0x80 and 0x100, so a full rebind runs every block
        // while a single change runs one; e.g. after onChangeViewModelTerms sets 0x8, only 0x188
        // matches and only thirdText is updated.
        if ((dirtyFlags & 0x181L) != 0) {
            // read viewModel.webSite
            viewModelWeb = ((viewModel != null) ? viewModel.webSite : null);

            // Observes this LiveData under local id 0 and replaces what id 0 observed before; with
            // no view model it passes null and drops that observer.
            updateLiveDataRegistration(0, viewModelWeb);


            // read viewModel.webSite.getValue()
            viewModelWebSiteGetValue = (viewModelWeb != null) ? viewModelWeb.getValue() : null;
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // read viewModel.twitter
            viewModelTwitter = ((viewModel != null) ? viewModel.twitter : null);

            updateLiveDataRegistration(1, viewModelTwitter);


            // read viewModel.twitter.getValue()
            viewModelTwitterGetValue = (viewModelTwitter != null) ? viewModelTwitter.getValue() : null;
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // read viewModel.terms
            viewModelTerms = ((viewModel != null) ? viewModel.terms : null);

            // Id 3 rather than 2, because onFieldChange reserves id 2 for the toolbar binding.
            updateLiveDataRegistration(3, viewModelTerms);


            // read viewModel.terms.getValue()
            viewModelTermsGetValue = (viewModelTerms != null) ? viewModelTerms.getValue() : null;
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // read viewModel.form
            viewModelForm = ((viewModel != null) ? viewModel.form : null);

            updateLiveDataRegistration(4, viewModelForm);


            // read viewModel.form.getValue()
            viewModelFormGetValue = (viewModelForm != null) ? viewModelForm.getValue() : null;
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // read viewModel.notice
            viewModelNotice = ((viewModel != null) ? viewModel.notice : null);

            updateLiveDataRegistration(5, viewModelNotice);


            // read viewModel.notice.getValue()
            viewModelNoticeGetValue = (viewModelNotice != null) ? viewModelNotice.getValue() : null;
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // read viewModel.regulations
            viewModelRegulations = ((viewModel != null) ? viewModel.regulations : null);

            updateLiveDataRegistration(6, viewModelRegulations);


            // read viewModel.regulations.getValue()
            viewModelRegulationsGetValue = (viewModelRegulations != null) ? viewModelRegulations.getValue() : null;
        }



        // The views are wired out of name order: firstText gets twitter, secondText webSite,
        // fourthText notice and fifthText form; a null value, as with no view model, removes the
        // click listener.
        if ((dirtyFlags & 0x182L) != 0) {
            this.firstText.setOnClickListener(viewModelTwitterGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.secondText.setOnClickListener(viewModelWebSiteGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.thirdText.setOnClickListener(viewModelTermsGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.fourthText.setOnClickListener(viewModelNoticeGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.fifthText.setOnClickListener(viewModelFormGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.sixthText.setOnClickListener(viewModelRegulationsGetValue);
        }
        // The toolbar's own pending updates run after this binding's listeners, in the same pass.
        executeBindingsOn(includeToolbar);
    }
    @Override
    public final boolean hasPendingBindings() {
        // True while any own bit is set, including the toolbar bit 0x4 that no executeBindings
        // mask tests, or while the toolbar binding has pending work.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(PointAboutViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Setting -1 marks every bit dirty, so each block rereads its LiveData from the new
            // view model and re-registers observers.
            dirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so the generic setter assigns nothing and callers
        // use setViewModel.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, with 0x100, which every executeBindings mask contains.
            dirtyFlags = 0x100L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    // fieldId 0 means the observed object itself changed
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id given to updateLiveDataRegistration, or 2 for the toolbar;
        // unknown ids return false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWebSite((androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener>) object, fieldId);
            case 1 :
                return onChangeViewModelTwitter((androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener>) object, fieldId);
            case 2 :
                return onChangeIncludeToolbar((mu.note.databinding.IncludeToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelTerms((androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener>) object, fieldId);
            case 4 :
                return onChangeViewModelForm((androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener>) object, fieldId);
            case 5 :
                return onChangeViewModelNotice((androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener>) object, fieldId);
            case 6 :
                return onChangeViewModelRegulations((androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 for webSite; each onChange method below follows this pattern with bit 1
     * shifted by its local id, returning true only for fieldId 0.
     */
    private boolean onChangeViewModelWebSite(androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener> ViewModelWeb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTwitter(androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener> ViewModelTwitter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which matches none of the executeBindings masks, so it only keeps
     * hasPendingBindings true until the next pass clears the flags.
     */
    private boolean onChangeIncludeToolbar(mu.note.databinding.IncludeToolbarBinding ViewToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTerms(androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener> ViewModelTerms, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForm(androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener> ViewModelForm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotice(androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener> ViewModelNotice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegulations(androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener> ViewModelRegulations, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner so its LiveData follows this screen's lifecycle.
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.webSite
        flag 1 (0x2L): viewModel.twitter
        flag 2 (0x4L): includeToolbar
        flag 3 (0x8L): viewModel.terms
        flag 4 (0x10L): viewModel.form
        flag 5 (0x20L): viewModel.notice
        flag 6 (0x40L): viewModel.regulations
        flag 8 (0x100L): rebind all
    flag mapping end*/
}
