/*
 * Keeps the creator screen's toolbar, header and relation-list includes in step with a
 * CreatorViewModel. Each observed LiveData and each included binding has a local field id, and a
 * change reported to onFieldChange ORs that id's bit into mDirtyFlags. setViewModel sets every bit
 * and invalidateAll sets bit 0x400. executeBindings takes and clears the flags under the lock,
 * re-reads and re-registers only the LiveData whose masks overlap them, pushes the values into the
 * header and list includes, and then runs the three includes' own bindings. setLifecycleOwner
 * hands the same owner down to the includes.
 */
package mu.note.databinding;

import mu.note.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import mu.note.R;
import mu.note.adapter.creator.RelationCreatorAdapter;
import mu.note.model.creator.SocialContents;
import mu.note.model.creator.User;
import mu.note.presentation.creator.CreatorHeaderViewModel;
import mu.note.presentation.creator.CreatorViewModel;
import mu.note.util.VisibilityUtil;

public class ActivityCreatorBindingImpl extends ActivityCreatorBinding {

    /**
     * Tells mapBindings which included layouts sit inside which container slot.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to the slot where each found view is stored.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // 9 is the slot count and matches the count passed to mapBindings. Container slot 0 holds
        // the toolbar include in slot 2. Container slot 1 holds the header in slot 3 and the
        // relation list in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[] {"include_toolbar"},
                new int[] {2},
                new int[] {R.layout.include_toolbar});
        sIncludes.setIncludes(1,
                new String[] {"creator_header", "include_relation_creator_list"},
                new int[] {3, 4},
                new int[] {R.layout.creator_header, R.layout.include_relation_creator_list});
        // Views found by id go to slots 5 to 8, which the constructor casts to CoordinatorLayout,
        // AppBarLayout, TabLayout and FrameLayout. A slot number changed here needs the matching
        // cast changed as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_profile_root, 5);
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.custom_menu_tab, 7);
        sViewsWithIds.put(R.id.note_content, 8);
    }

    /**
     * Bits 0x1 to 0x100 follow local field ids 0 to 8. Every data mask also contains 0x200 and
     * 0x400, so a new view model, which sets all bits, or invalidateAll refreshes every value. The
     * -1 start value is replaced by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ActivityCreatorBindingImpl(View root) {
        // mapBindings walks root and fills a 9-entry array using the include and id tables above.
        this(root, ViewDataBinding.mapBindings(null, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityCreatorBindingImpl(View root, Object[] bindings) {
        // Slots are passed in the order the base constructor expects, so a wrong index fails at
        // its cast with a ClassCastException.
        super(
                null,
                root,
                (AppBarLayout) bindings[6],
                (TabLayout) bindings[7],
                (CreatorHeaderBinding) bindings[3],
                (IncludeRelationCreatorListBinding) bindings[4],
                (IncludeToolbarBinding) bindings[2],
                (FrameLayout) bindings[8]);
        // the profile root is cast for its type check only
        CoordinatorLayout myProfileRoot = (CoordinatorLayout) bindings[5];
        // Each include that was found is registered as a child, so its rebind requests are handled
        // through this binding.
        if (creatorHeader != null) { setContainedBinding(creatorHeader); }
        if (includeRelationCreatorList != null) { setContainedBinding(includeRelationCreatorList); }
        if (includeToolbar != null) { setContainedBinding(includeToolbar); }
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty and schedules the first bind, so values show without an explicit
        // call.
        invalidateAll();
    }

    /**
     * Setting all bits makes the next executeBindings re-read and re-register every LiveData on
     * the new model. A null model is accepted: each read then yields null, and the relation list
     * visibility is computed from false.
     */
    public void setViewModel(CreatorViewModel viewModel) {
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
        synchronized(this) {
                // This replaces the flags rather than ORing them; 0x400 lies inside every data
                // mask, so all values are re-read.
                mDirtyFlags = 0x400L;
        }
        // The includes keep their own flags, so each one is invalidated separately.
        includeToolbar.invalidateAll();
        creatorHeader.invalidateAll();
        includeRelationCreatorList.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (creatorHeader.hasPendingBindings()) {
            return true;
        }
        if (includeRelationCreatorList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 3 and 7 are the included bindings and the others are view model LiveData. Any id
        // not listed returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((IncludeToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelNoteListAdapter((MutableLiveData<RelationCreatorAdapter>) object, fieldId);
            case 2 :
                return onChangeViewModelCreator((MutableLiveData<User>) object, fieldId);
            case 3 :
                return onChangeCreatorHeader((CreatorHeaderBinding) object, fieldId);
            case 4 :
                return onChangeViewModelCreatorMenu((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelCreatorHeader((MutableLiveData<CreatorHeaderViewModel>) object, fieldId);
            case 6 :
                return onChangeViewModelCreatorSocial((MutableLiveData<SocialContents>) object, fieldId);
            case 7 :
                return onChangeRelationCreatorList((IncludeRelationCreatorListBinding) object, fieldId);
            case 8 :
                return onChangeViewModelProfileName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(IncludeToolbarBinding IncludeToolbar, int fieldId) {
        // Only fieldId 0, the whole-object change that LiveData observers report, marks the bit;
        // any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies outside 0x776, so a toolbar change skips every data read and only
                    // reaches executeBindingsOn at the end.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoteListAdapter(MutableLiveData<RelationCreatorAdapter> ViewModelNoteListAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreator(MutableLiveData<User> ViewModelCreator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreatorHeader(CreatorHeaderBinding CreatorHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8, like 0x1 and 0x80, lies outside every data mask; a change in an include
                    // reruns only the includes' bindings.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreatorMenu(MutableLiveData<Boolean> ViewModelCreatorMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreatorHeader(MutableLiveData<CreatorHeaderViewModel> ViewModelCreatorHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreatorSocial(MutableLiveData<SocialContents> ViewModelCreatorSocial, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRelationCreatorList(IncludeRelationCreatorListBinding RelationCreatorList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileName(MutableLiveData<String> ViewModelProfileName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x100 feeds mask 0x700, which drives setDisplayName.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while bindings run sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts null. A block that is skipped leaves its value null, but the matching
        // apply step below uses the same mask and is skipped too, so read and apply masks must
        // stay paired.
        MutableLiveData<RelationCreatorAdapter> ViewModelNoteListAdapter = null;
        MutableLiveData<String> ViewModelProfileName = null;
        String ViewModelProfileNameGetValue = null;
        MutableLiveData<User> ViewModelCreator = null;
        MutableLiveData<CreatorHeaderViewModel> ViewModelCreatorHeader = null;
        User ViewModelCreatorUser = null;
        int ViewModelCreatorMenuViewVisibilityGone = 0;
        MutableLiveData<SocialContents> ViewModelCreatorSocial = null;
        RelationCreatorAdapter ViewModelNoteListAdapterGetValue = null;
        SocialContents ViewModelCreatorSocialGetValue = null;
        CreatorHeaderViewModel ViewModelCreatorHeaderGetValue = null;
        MutableLiveData<Boolean> ViewModelCreatorMenu = null;
        CreatorViewModel ViewModel = mViewModel;
        Boolean ViewModelCreatorMenuGetValue = null;

        // 0x776 is the union of the six data masks. When only include bits such as 0x1 are set,
        // every read is skipped.
        if ((dirtyFlags & 0x776L) != 0) {


            // 0x602 = 0x400 | 0x200 | 0x2. For example, a new noteListAdapter value sets only 0x2,
            // so only this block and setAdapter below run.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.noteListAdapter
                        ViewModelNoteListAdapter = ViewModel.noteListAdapter;
                    }
                    // Points observer slot 1 at the current LiveData, or clears it when that is
                    // null, so later changes arrive as onFieldChange case 1.
                    updateLiveDataRegistration(1, ViewModelNoteListAdapter);


                    if (ViewModelNoteListAdapter != null) {
                        // read the current ViewModel.noteListAdapter value
                        ViewModelNoteListAdapterGetValue = ViewModelNoteListAdapter.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.creator
                        ViewModelCreator = ViewModel.creator;
                    }
                    updateLiveDataRegistration(2, ViewModelCreator);


                    if (ViewModelCreator != null) {
                        // read the current ViewModel.creator value
                        ViewModelCreatorUser = ViewModelCreator.getValue();
                    }
            }
            // relationsVisible is read through a getter, while the other values come from fields.
            // safeUnbox turns a null value into false, so with no model or no value the list still
            // gets a visibility computed from false.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.relationsVisible
                        ViewModelCreatorMenu = ViewModel.getRelationsVisible();
                    }
                    updateLiveDataRegistration(4, ViewModelCreatorMenu);


                    if (ViewModelCreatorMenu != null) {
                        // read the current ViewModel.creatorMenu value
                        ViewModelCreatorMenuGetValue = ViewModelCreatorMenu.getValue();
                    }


                    // visibility from the ViewModel.creatorMenu value
                    ViewModelCreatorMenuViewVisibilityGone = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(ViewModelCreatorMenuGetValue));
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.creatorHeader
                        ViewModelCreatorHeader = ViewModel.creatorHeader;
                    }
                    updateLiveDataRegistration(5, ViewModelCreatorHeader);


                    if (ViewModelCreatorHeader != null) {
                        // read the current ViewModel.creatorHeader value
                        ViewModelCreatorHeaderGetValue = ViewModelCreatorHeader.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.creatorSocial
                        ViewModelCreatorSocial = ViewModel.creatorSocial;
                    }
                    updateLiveDataRegistration(6, ViewModelCreatorSocial);


                    if (ViewModelCreatorSocial != null) {
                        // read the current ViewModel.creatorSocial value
                        ViewModelCreatorSocialGetValue = ViewModelCreatorSocial.getValue();
                    }
            }
            // 0x700 is profileName's bit 0x100 plus the two refresh bits.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.profileName
                        ViewModelProfileName = ViewModel.profileName;
                    }
                    updateLiveDataRegistration(8, ViewModelProfileName);


                    if (ViewModelProfileName != null) {
                        // read the current ViewModel.profileName value
                        ViewModelProfileNameGetValue = ViewModelProfileName.getValue();
                    }
            }
        }
        // Values go into the header's variables first, so the executeBindingsOn calls below apply
        // this pass's values.
        if ((dirtyFlags & 0x700L) != 0) {
            creatorHeader.setDisplayName(ViewModelProfileNameGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            creatorHeader.setSocialContents(ViewModelCreatorSocialGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            creatorHeader.setUser(ViewModelCreatorUser);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            creatorHeader.setViewModel(ViewModelCreatorHeaderGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // Visibility is set directly on the include's recyclerView, not through a variable of
            // that binding.
            includeRelationCreatorList.recyclerView.setVisibility(ViewModelCreatorMenuViewVisibilityGone);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            includeRelationCreatorList.setAdapter(ViewModelNoteListAdapterGetValue);
        }
        // The includes run only after their inputs are set, in the order toolbar, header, list.
        executeBindingsOn(includeToolbar);
        executeBindingsOn(creatorHeader);
        executeBindingsOn(includeRelationCreatorList);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        includeToolbar.setLifecycleOwner(owner);
        creatorHeader.setLifecycleOwner(owner);
        includeRelationCreatorList.setLifecycleOwner(owner);
    }
}
