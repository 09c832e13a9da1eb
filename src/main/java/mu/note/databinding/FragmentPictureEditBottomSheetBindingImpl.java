/*
 * Binds a NotePicture to the picture edit sheet: the image view loads the picture's url, or its
 * uploadUrl when the url is empty, and the caption counter is capped at 255. setPicture and
 * invalidateAll set dirty bits and request a rebind, and executeBindings consumes those bits and
 * updates only the views they cover. Nothing is observed, so changes inside a picture show only
 * after setPicture is called again.
 */
package mu.note.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mu.note.DataBindingAttribute;
import mu.note.R;
import mu.note.model.note.NotePicture;

public class FragmentPictureEditBottomSheetBindingImpl extends FragmentPictureEditBottomSheetBinding {

  /**
   * Maps view ids to slots of the array that mapBindings fills; slots 0 to 2 are filled without
   * entries here.
   */
  public static final SparseIntArray VIEW_INDICES;
  /**
   * 0x1 means the picture changed and 0x2 means a full rebind; -1 keeps everything pending until
   * the constructor's invalidateAll sets 0x2.
   */
  public long dirtyFlags = -1;

  static {
    VIEW_INDICES = new SparseIntArray();
    VIEW_INDICES.put(R.id.nob, 3);
    VIEW_INDICES.put(R.id.close, 4);
    VIEW_INDICES.put(R.id.picture_image_area, 5);
    VIEW_INDICES.put(R.id.caption_input_edit, 6);
    VIEW_INDICES.put(R.id.divider, 7);
    VIEW_INDICES.put(R.id.delete, 8);
    VIEW_INDICES.put(R.id.save, 9);
  }

  public FragmentPictureEditBottomSheetBindingImpl(@NonNull View root) {
    this(root, mapBindings(null, root, 10, null, VIEW_INDICES));
  }

  private FragmentPictureEditBottomSheetBindingImpl(@NonNull View root, @NonNull Object[] views) {
    super(null, root, (TextInputLayout) views[2], (TextInputEditText) views[6], (ImageView) views[4], (AppCompatButton) views[8], (ImageView) views[1], (AppCompatButton) views[9]);
    View divider = (View) views[7];
    ImageView nob = (ImageView) views[3];
    CardView pictureImageArea = (CardView) views[5];
    this.captionLayout.setTag(null);
    ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
    constraintLayout.setTag(null);
    this.pictureImage.setTag(null);

    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int index, @Nullable Object var, int block) {
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under the lock keeps any bits set during this pass for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    boolean pictureUrlEmpty = false;
    String srcPictureUrl = null;
    NotePicture picture = this.picture;

    if ((dirtyFlags & 3) != 0) {

      String srcPicture = null;
      if (picture != null) {
        // read picture.url
        srcPicture = picture.getUrl();
      }
      // A null picture gives a null url, which counts as empty.
      pictureUrlEmpty = TextUtils.isEmpty(srcPicture);
      if ((dirtyFlags & 3) != 0) {
        if (pictureUrlEmpty) {
          // 0x8 selects the uploadUrl read below; 0x4 marks the url branch.
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }

        srcPictureUrl = srcPicture;
    }

    String srcPictureUploadUrl = null;
    if ((dirtyFlags & 0x8L) != 0) {

      if (picture != null) {
        // read picture.uploadUrl
        srcPictureUploadUrl = picture.getUploadUrl();
      }
    }

    String value = null;
    if ((dirtyFlags & 3) != 0) {
      // Example: url "" with uploadUrl set shows the uploadUrl; a null picture leaves value null.
      if (pictureUrlEmpty) {
        value = srcPictureUploadUrl;
      } else {
        value = srcPictureUrl;
      }
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // The limit depends on no picture data, so it is set only on a full rebind.
      this.captionLayout.setCounterMaxLength(255);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      DataBindingAttribute.loadPictureBackground(this.pictureImage, value);
    }
  }

  @Override
  public final void setPicture(@Nullable NotePicture Picture) {
    // The picture is stored first and 0x1 is then set under the lock, so the scheduled pass reads
    // the new picture.
    this.picture = Picture;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(26);
    requestRebind();
  }

}
