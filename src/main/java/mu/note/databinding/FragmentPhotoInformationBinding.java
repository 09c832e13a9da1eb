/*
 * Declares the typed views and view model slot for the photo information layout binding: three
 * buttons, title and content text inputs, a NonScrollRecyclerView, an image inside a FrameLayout,
 * a LinearLayoutCompat and a switch. setViewModel stores the PhotoInformationViewModel and calls
 * invalidateAll, so the concrete binding re-reads every model value on its next pass.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import mu.note.presentation.image.fragment.PhotoInformationViewModel;
import mu.note.widget.recyclerView.NonScrollRecyclerView;

@SuppressWarnings({"deprecation"})
public abstract class FragmentPhotoInformationBinding extends ViewDataBinding {
  public static final int DEFAULT_STATE;

  protected PhotoInformationViewModel viewModel;
  public PhotoInformationViewModel getViewModel() { return viewModel; }
  // Storing the model does not bind it by itself; invalidateAll schedules the pass that reads it,
  // and the views keep their old values until that pass runs.
  public void setViewModel(PhotoInformationViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

  public final AppCompatButton firstButton;

  public final AppCompatButton secondButton;

  public final TextInputEditText titleInput;

  public final TextInputEditText contentInput;

  public final NonScrollRecyclerView photoList;

  public final ImageView photoImage;

  public final FrameLayout photoContainer;

  public final AppCompatButton thirdButton;

  public final LinearLayoutCompat linearLayout;

  public final SwitchCompat switchToggle;

  static {
    DEFAULT_STATE = 0;
  }

  public FragmentPhotoInformationBinding(Object _bindingComponent, View _root,
      AppCompatButton firstButton, AppCompatButton secondButton,
      TextInputEditText titleInput, TextInputEditText contentInput, NonScrollRecyclerView photoList,
      ImageView photoImage, FrameLayout photoContainer, AppCompatButton thirdButton,
      LinearLayoutCompat linearLayout, SwitchCompat switchToggle) {
    // Reserves 16 local field ids, numbered 0 to 15, for observed objects.
    super(_bindingComponent, _root, 16);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleInput = titleInput;
    this.contentInput = contentInput;
    this.photoList = photoList;
    this.photoImage = photoImage;
    this.photoContainer = photoContainer;
    this.thirdButton = thirdButton;
    this.linearLayout = linearLayout;
    this.switchToggle = switchToggle;
  }
}
