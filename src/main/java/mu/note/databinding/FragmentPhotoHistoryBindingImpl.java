/*
 * Binds a PhotoHistoryViewModel to the photo history screen. The adapter LiveData drives the
 * RecyclerView, and a Boolean LiveData drives the visibility of the included empty-list view.
 * LiveData changes arrive through onFieldChange, which sets one dirty bit per local field id, and
 * executeBindings then reads and re-registers only the dirty fields and applies them. Bit 0x10
 * marks a full rebind, which invalidateAll sets at construction and on every setViewModel, and a
 * lifecycle owner must be set before LiveData changes reach the binding.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.R;
import mu.note.adapter.noteList.NoteListAdapter;
import mu.note.presentation.image.fragment.PhotoHistoryViewModel;
import mu.note.util.VisibilityUtil;

@SuppressWarnings({"unchecked","deprecation"})
public class FragmentPhotoHistoryBindingImpl extends FragmentPhotoHistoryBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // There are three slots: 0 is the root FrameLayout, 1 the RecyclerView, and 2 the included
        // empty-list layout, which sits inside slot 0.
        sIncludes.setIncludes(0, new String[] {"include_empty_note_list"},
            new int[] {2},
            new int[] {R.layout.include_empty_note_list});
    }

    public FragmentPhotoHistoryBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, sIncludes, null));
    }
    private FragmentPhotoHistoryBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (IncludeEmptyNoteListBinding) bindings[2]
            , (RecyclerView) bindings[1]
            );
        if (this.includeEmptyNoteList != null) {
            this.setContainedBinding(includeEmptyNoteList);
        }
        FrameLayout mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x10 alone makes every mask in executeBindings nonzero. The included binding is
            // invalidated too, because its pass runs from executeBindingsOn.
            dirtyFlags = 0x10L;
        }
        includeEmptyNoteList.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeEmptyNoteList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the adapter LiveData (bit 0x1), 1 the included binding (0x2) and 2 the
        // empty-text LiveData (0x4). Each handler reacts only to fieldId 0, the whole-object
        // change, and returns true so a rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAdapter((MutableLiveData<NoteListAdapter>) object, fieldId);
            case 1 :
                return onChangeIncludeEmptyNoteList((IncludeEmptyNoteListBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsVisibleEmptyNoteText((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAdapter(MutableLiveData<NoteListAdapter> ViewModelAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeEmptyNoteList(IncludeEmptyNoteListBinding IncludeEmptyNoteList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleEmptyNoteText(MutableLiveData<Boolean> ViewModelIsVisibleEmptyNoteText, int fieldId) {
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
        super.setLifecycleOwner(lifecycleOwner);
        this.includeEmptyNoteList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PhotoHistoryViewModel viewModel = this.viewModel;
        // Each value is applied only under the same mask that computes it, so these defaults
        // matter only when the LiveData itself is null, in which case the adapter stays null.
        int viewModelIsVisibleEmptyNoteTextVisibility = 0;
        NoteListAdapter viewModelAdapterGetValue = null;

        // 0x1d leaves out 0x2, the included-binding bit, so a change only there skips all reads
        // and setters and just runs executeBindingsOn.
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x19 is nonzero after an adapter change (0x1) or a full rebind (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                    MutableLiveData ViewModelAdapter = null;
                    if (viewModel != null) {
                        // read viewModel.adapter
                        ViewModelAdapter = viewModel.adapter;
                    }
                    // Re-registers under id 0, switching the observer if the view model now holds
                    // a different LiveData; null unregisters it.
                    updateLiveDataRegistration(0, ViewModelAdapter);

                    if (ViewModelAdapter != null) {
                        // read viewModel.adapter.getValue()
                        viewModelAdapterGetValue = (NoteListAdapter) ViewModelAdapter.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    MutableLiveData ViewModelIsVisibleEmptyNoteText = null;
                    if (viewModel != null) {
                        // read viewModel.isVisibleEmptyNoteText
                        ViewModelIsVisibleEmptyNoteText = viewModel.isVisibleEmptyNoteText;
                    }
                    updateLiveDataRegistration(2, ViewModelIsVisibleEmptyNoteText);

                    // A null LiveData or null value unboxes to false before it is converted into
                    // the visibility int.
                    viewModelIsVisibleEmptyNoteTextVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(ViewModelIsVisibleEmptyNoteText != null ? (Boolean) ViewModelIsVisibleEmptyNoteText.getValue() : null));
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.includeEmptyNoteList.getRoot().setVisibility(viewModelIsVisibleEmptyNoteTextVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // setAdapter(null) detaches the current adapter when there is no view model or no
            // adapter LiveData.
            this.recyclerView.setAdapter(viewModelAdapterGetValue);
        }
        // The included layout binds last, after its root visibility has been set here.
        executeBindingsOn(includeEmptyNoteList);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.adapter
        flag 1 (0x2L): includeEmptyNoteList
        flag 2 (0x4L): viewModel.isVisibleEmptyNoteText
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
