/*
 * Pushes a MagazineDetailViewModel's state into the magazine header views and into two nested row
 * bindings, the status row and the editor row. Each of four LiveData in the model is registered
 * under its own local field id, and onFieldChange turns a change of id n into dirty bit 1<<n.
 * executeBindings takes and clears the bits under the lock and re-reads only the LiveData whose
 * bits are set. It then writes only the affected views and finally runs the nested bindings in the
 * same pass.
 */
package mu.note.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import mu.note.DataBindingAttribute;
import mu.note.BR;
import mu.note.R;
import mu.note.model.magazine.Magazine;
import mu.note.presentation.magazine.MagazineDetailViewModel;
import mu.note.util.VisibilityUtil;
import mu.note.widget.button.MagazineFollowButton;

public class MagazineDetailHeaderBindingImpl extends MagazineDetailHeaderBinding  {

    /**
     * Describes the two included layouts. The status row fills array slot 8 inside container slot
     * 5, and the editor row fills slot 9 inside container slot 6, out of 11 slots in total.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is the magazine, 2 the editor click listener, 4 the description extra and 8 the edit
     * click listener, as set by onFieldChange. Bit 0x20 is set by invalidateAll. The starting
     * value -1 makes every bit dirty before the first pass.
     */
    public long dirtyFlags = -1L;
    public final MagazineStatusRowBinding statusRow;
    public final MagazineEditorRowBinding editorRow;

    public final TextView descriptionText;

    static {
        String[] statusRowLayouts = {"magazine_status_row"};
        sIncludes.setIncludes(5, statusRowLayouts, new int[]{8}, new int[]{R.layout.magazine_status_row});
        String[] editorRowLayouts = {"magazine_editor_row"};
        sIncludes.setIncludes(6, editorRowLayouts, new int[]{9}, new int[]{R.layout.magazine_editor_row});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magazine_info, 10);
    }

    public MagazineDetailHeaderBindingImpl(View aView) {
        this(aView, ViewDataBinding.mapBindings(null, aView, 11, sIncludes, sViewsWithIds));
    }

    private MagazineDetailHeaderBindingImpl(View aView, Object[] objArr) {
        // Slots 1 to 6 hold the named header views, slot 0 is the root ConstraintLayout and slot 7
        // is the description text.
        super(null, aView, (ImageView) objArr[1], (AppCompatButton) objArr[4], (FrameLayout) objArr[6], (MagazineFollowButton) objArr[3], (FrameLayout) objArr[5], (TextView) objArr[2]);
        this.coverImage.setTag(null);
        this.editButton.setTag(null);
        this.editorRowLayout.setTag(null);
        this.followButton.setTag(null);
        this.statusRowLayout.setTag(null);
        this.titleText.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // The included rows arrive as their own bindings and are registered as contained bindings
        // of this one when present.
        this.statusRow = (MagazineStatusRowBinding) objArr[8];
        if (this.statusRow != null) {
            this.setContainedBinding(statusRow);
        }
        this.editorRow = (MagazineEditorRowBinding) objArr[9];
        if (this.editorRow != null) {
            this.setContainedBinding(editorRow);
        }
        this.descriptionText = (TextView) objArr[7];
        this.descriptionText.setTag(null);
        // Tagging the root lets the binding be found again from its view. invalidateAll then
        // schedules the first full pass.
        aView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets a fresh bit for another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MagazineDetailViewModel model = this.viewModel;
        View.OnClickListener editClickListener = null;
        String descriptionExtra;
        String displayDescription;
        int followVisibility;
        int editVisibility;
        String displayName;
        View.OnClickListener editorClickListener;
        Magazine magazine;
        int descriptionVisibility;
        // 0x3f covers every bit this pass reads. With none set, all values fall back to defaults
        // and none of the view writes below run.
        if ((0x3fL & flags) != 0L) {
            // The magazine and the description extra are read together because the linkified
            // description needs both. For example, flags 4, where only the extra changed, still
            // re-reads the magazine to rebuild the text.
            if ((flags & 0x35L) != 0L) {
                MutableLiveData magazineData;
                MutableLiveData descriptionExtraData;
                if (model != null) {
                    magazineData = model.magazine;
                    descriptionExtraData = model.descriptionExtra;
                } else {
                    magazineData = null;
                    descriptionExtraData = null;
                }
                // Registering on each read keeps the observer on the current LiveData. Passing
                // null when there is no model drops the previous registration.
                updateLiveDataRegistration(0, magazineData);
                updateLiveDataRegistration(2, descriptionExtraData);
                if (magazineData != null) {
                    magazine = (Magazine) magazineData.getValue();
                } else {
                    magazine = null;
                }
                descriptionExtra = descriptionExtraData != null ? (String) descriptionExtraData.getValue() : null;
                displayDescription = magazine != null ? magazine.getDisplayDescription() : null;
                // Bit 4 alone skips this block, so visibilities and the title are left untouched
                // when only the description extra changes.
                if ((flags & 0x31L) != 0L) {
                    boolean canEdit;
                    boolean followFeatureEnabled;
                    String description;
                    if (magazine != null) {
                        canEdit = magazine.getCanEdit();
                        followFeatureEnabled = magazine.isFollowFeatureEnabled();
                        description = magazine.getDescription();
                        displayName = magazine.getDisplayName();
                    } else {
                        description = null;
                        displayName = null;
                        canEdit = false;
                        followFeatureEnabled = false;
                    }
                    // An empty or null description hides the description view, and a magazine that
                    // cannot be edited hides the edit button.
                    editVisibility = VisibilityUtil.visibleOrGone(canEdit);
                    followVisibility = VisibilityUtil.visibleOrGone(followFeatureEnabled);
                    descriptionVisibility = VisibilityUtil.visibleOrGone(!TextUtils.isEmpty(description));
                } else {
                    displayName = null;
                    descriptionVisibility = 0;
                    followVisibility = 0;
                    editVisibility = 0;
                }
            } else {
                magazine = null;
                descriptionExtra = null;
                displayDescription = null;
                displayName = null;
                descriptionVisibility = 0;
                followVisibility = 0;
                editVisibility = 0;
            }
            if ((flags & 0x32L) != 0L) {
                MutableLiveData editorClickData;
                if (model != null) {
                    editorClickData = model.editorClickListener;
                } else {
                    editorClickData = null;
                }
                // The listener LiveData use ids 1 and 3, which onFieldChange maps to bits 2 and 8.
                updateLiveDataRegistration(1, editorClickData);
                if (editorClickData != null) {
                    editorClickListener = (View.OnClickListener) editorClickData.getValue();
                } else {
                    editorClickListener = null;
                }
            } else {
                editorClickListener = null;
            }
            if ((flags & 0x38L) != 0L) {
                MutableLiveData editClickData;
                if (model != null) {
                    editClickData = model.editClickListener;
                } else {
                    editClickData = null;
                }
                updateLiveDataRegistration(3, editClickData);
                if (editClickData != null) {
                    editClickListener = (View.OnClickListener) editClickData.getValue();
                }
            }
        } else {
            magazine = null;
            displayName = null;
            editClickListener = null;
            editorClickListener = null;
            displayDescription = null;
            descriptionExtra = null;
            followVisibility = 0;
            descriptionVisibility = 0;
            editVisibility = 0;
        }
        // These writes all follow the magazine value, which is null when the model or its LiveData
        // is missing.
        if ((0x31L & flags) != 0L) {
            DataBindingAttribute.loadMagazineCover(this.coverImage, magazine);
            this.editButton.setVisibility(editVisibility);
            this.followButton.setVisibility(followVisibility);
            TextViewBindingAdapter.setText(this.titleText, displayName);
            this.statusRow.setMagazine(magazine);
            this.editorRow.setMagazine(magazine);
            this.descriptionText.setVisibility(descriptionVisibility);
        }
        if ((flags & 0x38L) != 0L) {
            this.editButton.setOnClickListener(editClickListener);
        }
        if ((0x32L & flags) != 0L) {
            this.editorRowLayout.setOnClickListener(editorClickListener);
        }
        // Bit 0x20 comes only from invalidateAll or from setViewModel's full reset. The editor
        // row's text colour is therefore resolved from resources once per full invalidation, not
        // on every change.
        if ((0x20L & flags) != 0L) {
            MagazineEditorRowBinding binding = this.editorRow;
            int textColor = ViewDataBinding.getColorFromResource(getRoot(), R.color.text_primary);
            binding.setTextColor(textColor);
        }
        // The description is re-linkified whenever the magazine or the extra text changes.
        if ((flags & 0x35L) != 0L) {
            DataBindingAttribute.setLinkifiedText(this.descriptionText, displayDescription, descriptionExtra);
        }
        // The nested rows run their own pending work here, after the setMagazine calls above have
        // marked them dirty.
        executeBindingsOn(this.statusRow);
        executeBindingsOn(this.editorRow);
    }

    /**
     * Reports pending work if this binding or either nested row still has dirty bits.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.statusRow.hasPendingBindings()) {
            return true;
        }
        if (this.editorRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Setting every bit forces all four LiveData to be re-read and re-registered against the new
     * model on the next pass.
     */
    public void setViewModel(MagazineDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Rejects every variable id, so the model can only be supplied through setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Sets only 0x20, which lies inside every mask in executeBindings, so a full invalidation
        // rewrites all views. Both nested rows are invalidated as well.
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        this.statusRow.invalidateAll();
        this.editorRow.invalidateAll();
        requestRebind();
    }

    /**
     * Maps LiveData ids 0, 1, 2 and 3 to dirty bits 1, 2, 4 and 8. Only fieldId 0, a change of the
     * whole value, marks a bit. Any other id or field returns false, so no rebind follows.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    MutableLiveData data = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            MutableLiveData data = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        MutableLiveData data = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * The lifecycle owner is passed on to both nested rows as well as this binding.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.statusRow.setLifecycleOwner(lifecycleOwner);
        this.editorRow.setLifecycleOwner(lifecycleOwner);
    }
}
