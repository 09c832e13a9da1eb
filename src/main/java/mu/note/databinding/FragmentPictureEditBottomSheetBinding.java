/*
 * Holds typed references to the picture edit bottom sheet's views and the NotePicture bound to
 * them, and leaves the binding logic to a subclass. The subclass implements setPicture to store
 * the picture and schedule a rebind. getPicture returns whatever was last stored, which may be
 * null.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mu.note.model.note.NotePicture;

public abstract class FragmentPictureEditBottomSheetBinding extends ViewDataBinding {

  public static final int DEFAULT_ID = 0;

  @NonNull
  public final TextInputLayout captionLayout;

  @NonNull
  public final TextInputEditText captionEdit;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AppCompatButton deleteButton;

  @NonNull
  public final ImageView pictureImage;

  @NonNull
  public final AppCompatButton saveButton;

  /**
   * Null until setPicture runs; the subclass reads it when it binds the picture's URLs.
   */
  @Nullable
  protected NotePicture picture;
  public NotePicture getPicture() { return picture; }

  public FragmentPictureEditBottomSheetBinding(@NonNull Object bindingComponent, @NonNull View root, TextInputLayout captionLayout, TextInputEditText captionEdit, ImageView closeButton, AppCompatButton deleteButton, ImageView pictureImage, AppCompatButton saveButton) {
    // Zero local observed fields means nothing here is watched for changes, so updates arrive only
    // through setPicture.
    super(bindingComponent, root, 0);
    this.captionLayout = captionLayout;
    this.captionEdit = captionEdit;
    this.closeButton = closeButton;
    this.deleteButton = deleteButton;
    this.pictureImage = pictureImage;
    this.saveButton = saveButton;
  }

  public abstract void setPicture(@Nullable NotePicture picture);
}
