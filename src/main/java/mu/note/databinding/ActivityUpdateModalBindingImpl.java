/*
 * Renders an update notice from UpdateModalViewModel. The entity's title, message, button title
 * and image URL fill the views, and two LiveData listeners are attached to the close and action
 * buttons. Changes arrive as bits in mDirtyFlags: 0x1 for the close listener, 0x2 for the entity,
 * 0x4 for the action listener and 0x10 for a full invalidation, with every bit set after
 * setViewModel. executeBindings recomputes and applies only the groups whose mask contains a set
 * bit. Bits 0x20 and 0x40 are set locally during a pass to decide whether the note key is read.
 */
package mu.note.databinding;

import mu.note.BR;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import mu.note.DataBindingAttribute;
import mu.note.R;
import mu.note.model.update.UpdateModalEntity;
import mu.note.presentation.update.UpdateModalViewModel;
import mu.note.util.VisibilityUtil;

public class ActivityUpdateModalBindingImpl extends ActivityUpdateModalBinding {
  /**
   * Holds views that have an id but no binding tag; R.id.banner goes into slot 6 of the array that
   * mapBindings fills.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.banner, 6);
  }
  // dirty flag
  public long mDirtyFlags = -1L;
  public final AppCompatTextView titleText;
  public final AppCompatTextView messageText;

  public ActivityUpdateModalBindingImpl(View root) {
    // mapBindings returns 7 slots: tagged views at 0 to 5 and the banner card at 6.
    this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
  }

  private ActivityUpdateModalBindingImpl(View root, Object[] bindings) {
      super(null, root
      , (AppCompatButton) bindings[5]
      , (ImageView) bindings[1]
      , (AppCompatButton) bindings[4]
      );
    // The banner card is read into a local only; no field keeps it.
    CardView banner = (CardView) bindings[6];
    // Clearing the tags removes the binding markers that mapBindings used to locate each view.
    this.closeButton.setTag(null);
    this.bannerImage.setTag(null);
    this.actionButton.setTag(null);
    ((ScrollView) bindings[0]).setTag(null);
    // The title and message views are bound here instead of being passed to the base constructor;
    // slots 2 and 3 of the mapped array hold them.
    this.titleText = (AppCompatTextView) bindings[2];
    this.titleText.setTag(null);
    this.messageText = (AppCompatTextView) bindings[3];
    this.messageText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

    public void setViewModel(UpdateModalViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Setting every bit makes the next pass rebind all three groups. It also sets 0x40, so
            // the note key is read whatever the button title.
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
      // 0x10 lies inside the 0x19, 0x1a and 0x1c masks, so a full invalidation rebinds every
      // group.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    UpdateModalViewModel viewModel = mViewModel;
    View.OnClickListener viewModelCloseListenerGet;
    UpdateModalEntity viewModelEntityGet;
    boolean hasButtonTitle;
    View.OnClickListener viewModelActionListenerGet;
    int messageVisibility;
    String viewModelEntityButtonTitle;
    String viewModelEntityMessage;
    String viewModelEntityTitle;
    String viewModelEntityImageUrl;
    int titleVisibility;

    // 0x1f covers every input bit; when none is set, the else branch fills in defaults and no
    // setter below runs.
    if ((dirtyFlags & 0x1fL) != 0L) {
        // 0x19 is the close listener bit 0x1 plus 0x8 and 0x10.
        if ((dirtyFlags & 0x19L) != 0L) {
            MutableLiveData viewModelCloseListener;
            if (viewModel != null) {
                viewModelCloseListener = viewModel.closeListener;
            } else {
                viewModelCloseListener = null;
            }
            updateLiveDataRegistration(0, viewModelCloseListener);
            if (viewModelCloseListener != null) {
                viewModelCloseListenerGet = (View.OnClickListener) viewModelCloseListener.getValue();
            } else {
                viewModelCloseListenerGet = null;
            }
        } else {
            viewModelCloseListenerGet = null;
        }
        long entityDirty = dirtyFlags & 0x1aL;
        if (entityDirty != 0L) {
            MutableLiveData viewModelEntity;
            if (viewModel != null) {
                viewModelEntity = viewModel.entity;
            } else {
                viewModelEntity = null;
            }
            // Local field 1 now observes the current entity LiveData, so a new entity value sets
            // bit 0x2 through onFieldChange.
            updateLiveDataRegistration(1, viewModelEntity);
            if (viewModelEntity != null) {
                viewModelEntityGet = (UpdateModalEntity) viewModelEntity.getValue();
            } else {
                viewModelEntityGet = null;
            }
            if (viewModelEntityGet != null) {
                viewModelEntityButtonTitle = viewModelEntityGet.getButtonTitle();
                viewModelEntityMessage = viewModelEntityGet.getMessage();
                viewModelEntityTitle = viewModelEntityGet.getTitle();
                viewModelEntityImageUrl = viewModelEntityGet.getImageUrl();
            } else {
                viewModelEntityButtonTitle = null;
                viewModelEntityMessage = null;
                viewModelEntityTitle = null;
                viewModelEntityImageUrl = null;
            }
            // TextUtils.isEmpty treats null and the empty string alike, so a missing entity yields
            // false for all three checks.
            hasButtonTitle = !TextUtils.isEmpty(viewModelEntityButtonTitle);
            boolean hasMessage = !TextUtils.isEmpty(viewModelEntityMessage);
            boolean hasTitle = !TextUtils.isEmpty(viewModelEntityTitle);
            // 0x40 marks that the note key has to be read
            if (hasButtonTitle) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
            // These visibilities are applied only when the entity mask 0x1a is set.
            messageVisibility = VisibilityUtil.visibleOrGone(hasMessage);
            titleVisibility = VisibilityUtil.visibleOrGone(hasTitle);
        } else {
            viewModelEntityGet = null;
            // Zero here is only a default; the setters that would use it run under 0x1a, which is
            // clear in this branch.
            messageVisibility = 0;
            viewModelEntityButtonTitle = null;
            viewModelEntityMessage = null;
            viewModelEntityTitle = null;
            viewModelEntityImageUrl = null;
            hasButtonTitle = false;
            titleVisibility = 0;
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            MutableLiveData viewModelActionListener;
            if (viewModel != null) {
                viewModelActionListener = viewModel.actionListener;
            } else {
                viewModelActionListener = null;
            }
            updateLiveDataRegistration(2, viewModelActionListener);
            if (viewModelActionListener != null) {
                viewModelActionListenerGet = (View.OnClickListener) viewModelActionListener.getValue();
            } else {
                viewModelActionListenerGet = null;
            }
        } else {
            viewModelActionListenerGet = null;
        }
    } else {
        viewModelActionListenerGet = null;
        viewModelCloseListenerGet = null;
        viewModelEntityGet = null;
        messageVisibility = 0;
        hasButtonTitle = false;
        viewModelEntityButtonTitle = null;
        viewModelEntityMessage = null;
        viewModelEntityTitle = null;
        viewModelEntityImageUrl = null;
        titleVisibility = 0;
    }
    // Example: the button title is present but the note key is null. 0x40 is set, so hasNoteKey is
    // false and visibleOrGone receives false even though the button has text.
    boolean hasNoteKey = (dirtyFlags & 0x40L) != 0L
        ? !TextUtils.isEmpty(viewModelEntityGet != null ? viewModelEntityGet.getNoteKey() : null)
        : false;
    long entityChanged = dirtyFlags & 0x1aL;
    // the action button is shown only with both a button title and a note key
    int actionButtonVisibility = entityChanged != 0L
        ? VisibilityUtil.visibleOrGone(hasButtonTitle && hasNoteKey)
        : 0;

    if ((dirtyFlags & 0x19L) != 0L) {
        // A null listener clears any earlier click handler on the close button.
        this.closeButton.setOnClickListener(viewModelCloseListenerGet);
    }
    if (entityChanged != 0L) {
        // Receives a null URL when the entity or its image URL is missing.
        DataBindingAttribute.loadImageWithPlaceholder(this.bannerImage, viewModelEntityImageUrl);
        TextViewBindingAdapter.setText(this.actionButton, viewModelEntityButtonTitle);
        this.actionButton.setVisibility(actionButtonVisibility);
        TextViewBindingAdapter.setText(this.titleText, viewModelEntityTitle);
        this.titleText.setVisibility(titleVisibility);
        TextViewBindingAdapter.setText(this.messageText, viewModelEntityMessage);
        this.messageText.setVisibility(messageVisibility);
    }
    if ((dirtyFlags & 0x1cL) != 0L) {
        // The action listener is bound under its own mask 0x1c, independent of the entity's text
        // and visibility.
        this.actionButton.setOnClickListener(viewModelActionListenerGet);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending until executeBindings clears it, including 0x20 and 0x40
        // after setViewModel's all-ones value.
        if (mDirtyFlags == 0L) {
            return false;
        }
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Maps each observed LiveData to its bit: local field 0, the close listener, to 0x1; field 1,
    // the entity, to 0x2; field 2, the action listener, to 0x4. Only fieldId 0, a whole-value
    // change, is accepted.
    switch (localFieldId) {
        case 0: {
            MutableLiveData viewModelCloseListener = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        case 1: {
            MutableLiveData viewModelEntity = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        case 2: {
            MutableLiveData viewModelActionListener = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }
        default:
            return false;
    }
  }
}
