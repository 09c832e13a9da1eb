/*
 * Binds the profile icon preset screen to a ProfileIconPresetViewModel. The constructor maps the
 * layout into seven slots, and LiveData changes set bits in mDirtyFlags. executeBindings turns
 * those bits into an adapter for the preset list, a visibility for the progress layout and a user
 * for the profile image. The toolbar and progress layouts are included bindings that are
 * invalidated, checked, given the lifecycle owner and executed along with this one.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import mu.note.DataBindingAttribute;
import mu.note.R;
import mu.note.adapter.creator.ProfileIconPresetAdapter;
import mu.note.model.creator.User;
import mu.note.presentation.creator.ProfileIconPresetViewModel;
import mu.note.util.VisibilityUtil;
import mu.note.widget.recyclerView.NonScrollRecyclerView;

 public class ActivityProfileIconPresetBindingImpl extends ActivityProfileIconPresetBinding {

        public static final ViewDataBinding.IncludedLayouts sIncludes;
        public static final SparseIntArray sViewsWithIds;
        static {
            // Slot 0, the root FrameLayout, includes the progress layout at slot 5. Slot 1, the
            // LinearLayout, includes the toolbar at slot 4. The description view is found by id
            // into slot 6.
            sIncludes = new ViewDataBinding.IncludedLayouts(7);
            sIncludes.setIncludes(0, new String[]{"main_progress"}, new int[]{5}, new int[]{R.layout.main_progress});
            sIncludes.setIncludes(1, new String[]{"include_toolbar"}, new int[]{4}, new int[]{R.layout.include_toolbar});
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.description, 6);
        }
        /**
         * Bits: 0x1 adapter, 0x2 toolbar, 0x4 refreshing, 0x8 user data, 0x10 progress, and 0x40
         * from invalidateAll. The masks in executeBindings also test 0x20.
         */
        public long mDirtyFlags = -1L;

        public ActivityProfileIconPresetBindingImpl(View _root) { this(_root, ViewDataBinding.mapBindings(null, _root, 7, sIncludes, sViewsWithIds)); }
        /**
         * Slots 2 and 3 become profileImage and presetList. Tags are cleared, the included
         * bindings are attached as contained bindings, and invalidateAll schedules the first pass.
         */
        private ActivityProfileIconPresetBindingImpl(View _root, Object[] _binding) { super(null, _root, (ImageView)_binding[2], (MainProgressBinding)_binding[5], (IncludeToolbarBinding)_binding[4], (NonScrollRecyclerView)_binding[3]); TextView description = (TextView)_binding[6]; this.profileImage.setTag(null); setContainedBinding(this.progress); setContainedBinding(this.toolbar); ((FrameLayout)_binding[0]).setTag(null); ((LinearLayout)_binding[1]).setTag(null); this.presetList.setTag(null); setRootTag(_root); invalidateAll(); }
        @Override
        public boolean setVariable(int variableId, Object variable) {
            return false;
        }

        /**
         * Sets only bit 0x40, which every mask in executeBindings includes. Both included bindings
         * are invalidated before the rebind is scheduled.
         */
        @Override public final void invalidateAll() { synchronized(this) { this.mDirtyFlags = 64L; } this.toolbar.invalidateAll(); this.progress.invalidateAll(); requestRebind(); }
        /**
         * Pending if any own bit is set or if either included binding has pending work.
         */
        @Override public final boolean hasPendingBindings() { synchronized(this) { if (this.mDirtyFlags != 0L) return true;  } if (this.toolbar.hasPendingBindings()) return true;  if (this.progress.hasPendingBindings()) return true;  return false; }
        @Override public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) { super.setLifecycleOwner(lifecycleOwner); this.toolbar.setLifecycleOwner(lifecycleOwner); this.progress.setLifecycleOwner(lifecycleOwner); }
        /**
         * Local ids 0, 2 and 3 are the ids executeBindings registers LiveData under; ids 1 and 4
         * are the included bindings. An unknown id returns false.
         */
        @Override public final boolean onFieldChange(int localFieldId, Object _component, int _bindingField) { switch(localFieldId) { case 0 : return onChangeViewModelAdapter((MutableLiveData<ProfileIconPresetAdapter>)_component, _bindingField); case 1 : return onChangeToolbar((IncludeToolbarBinding)_component, _bindingField); case 2 : return onChangeViewModelRefreshing((MutableLiveData<Boolean>)_component, _bindingField); case 3 : return onChangeViewModelUserData((MutableLiveData<User>)_component, _bindingField); case 4 : return onChangeProgress((MainProgressBinding)_component, _bindingField); } return false; }
        // field id 0 means that every property of the observed object changed
        private boolean onChangeViewModelAdapter(androidx.lifecycle.MutableLiveData<mu.note.adapter.creator.ProfileIconPresetAdapter> ViewModelAdapter, int _bindingField) { if (_bindingField == 0) { synchronized (this) { this.mDirtyFlags |= (long) 0x1L ; }return true; } return false; }
        private boolean onChangeToolbar(mu.note.databinding.IncludeToolbarBinding toolbar, int _bindingField) { if (_bindingField == 0) { synchronized (this) { this.mDirtyFlags |= (long) 0x2L ; }return true; } return false; }
        private boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshing, int _bindingField) { if (_bindingField == 0) { synchronized (this) { this.mDirtyFlags |= (long) 0x4L ; }return true; } return false; }
        private boolean onChangeViewModelUserData(androidx.lifecycle.MutableLiveData<mu.note.model.creator.User> ViewModelUserData, int _bindingField) { if (_bindingField == 0) { synchronized (this) { this.mDirtyFlags |= (long) 0x8L ; }return true; } return false; }
        private boolean onChangeProgress(mu.note.databinding.MainProgressBinding progress, int _bindingField) { if (_bindingField == 0) { synchronized (this) { this.mDirtyFlags |= (long) 0x10L ; }return true; } return false; }

        @Override
        public final void executeBindings() {
            long dirtyFlags;
            synchronized(this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0L;
            }
            ProfileIconPresetViewModel vM = this.viewModel;
            // progressVisibility and vMUserDataValue keep these defaults only when their masks
            // fail, and in that case they are not written to any view.
            int progressVisibility = 0;
            mu.note.model.creator.User vMUserDataValue = null;
            mu.note.adapter.creator.ProfileIconPresetAdapter viewModelAdapterValue;

            // 0x6d joins the adapter, refreshing and user-data bits with 0x20 and 0x40. The
            // included-binding bits 0x2 and 0x10 change nothing here.
            if ((dirtyFlags & 0x6dL) != 0L) {


                // 0x61 checks the adapter bit or a full invalidation. The LiveData is
                // re-registered under id 0 so that later changes land in onChangeViewModelAdapter.
                if ((dirtyFlags & 0x61L) != 0L) {
                    androidx.lifecycle.MutableLiveData vMAdapter = null;

                    if (vM != null) {
                        vMAdapter = vM.adapter;
                    }
                    updateLiveDataRegistration(0, vMAdapter);


                    if (vMAdapter != null) {
                        viewModelAdapterValue = (ProfileIconPresetAdapter) vMAdapter.getValue();
                    } else {
                        viewModelAdapterValue = null;
                    }
                } else {
                    viewModelAdapterValue = null;
                }
                if ((dirtyFlags & 0x64L) != 0L) {
                    androidx.lifecycle.MutableLiveData vMRefreshing = null;

                    if (vM != null) {
                        vMRefreshing = vM.refreshing;
                    }
                    updateLiveDataRegistration(2, vMRefreshing);


                    // A null LiveData or a null value unboxes to false, so the progress layout
                    // gets visibleOrGone(false).
                    progressVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(vMRefreshing != null ? (Boolean) vMRefreshing.getValue() : null));
                }
                if ((dirtyFlags & 0x68L) != 0L) {
                    androidx.lifecycle.MutableLiveData vMUserData = null;

                    if (vM != null) {
                        vMUserData = vM.userData;
                    }
                    updateLiveDataRegistration(3, vMUserData);


                    if (vMUserData != null) {
                        vMUserDataValue = (User) vMUserData.getValue();
                    }
                }
            } else {
                viewModelAdapterValue = null;
            }
            // The user is null here when the view model, its userData LiveData or its value is
            // null; DataBindingAttribute.loadUserIcon receives it unchanged.
            if ((dirtyFlags & 0x68L) != 0L) {
                DataBindingAttribute.loadUserIcon(this.profileImage, vMUserDataValue);
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                this.progress.getRoot().setVisibility(progressVisibility);
            }
            // The adapter is set whenever its mask matches, even when it is null.
            if ((dirtyFlags & 0x61L) != 0L) {
                this.presetList.setAdapter(viewModelAdapterValue);
            }
            // The included bindings execute after this binding's own writes.
            executeBindingsOn(this.toolbar);
            executeBindingsOn(this.progress);
        }
    }
