/*
 * Declares the binding of the creator profile manage screen. It holds a toolbar include, text
 * inputs and their input layouts, switches, containers, images, an action button and a frame
 * container, plus the CreatorProfileManageViewModel. It only keeps references; storing the view
 * model and refreshing views are left to the subclass's setViewModel.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mu.note.presentation.creator.CreatorProfileManageViewModel;

public abstract class ActivityCreatorProfileManageBinding extends ViewDataBinding  {

    /**
     * Read by getViewModel. A direct write bypasses setViewModel and so starts no rebind.
     */
    public CreatorProfileManageViewModel mViewModel;

    /**
     * Each concrete subclass decides how a new model is stored and when views are rebound.
     */
    public abstract void setViewModel(CreatorProfileManageViewModel viewModel);

    /**
     * Returns null until a model has been stored.
     */
    public CreatorProfileManageViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * The numbered names do not pair layouts with inputs one to one: there are nine
     * TextInputEditText fields and eight TextInputLayout fields, and fourthTextInput is declared
     * before fourthInputLayout.
     */
    public final TextInputLayout firstInputLayout;
    public final TextInputEditText firstTextInput;
    /**
     * The only nested binding here; its views are reached through its own fields, and all other
     * fields are plain views.
     */
    public final IncludeToolbarBinding includeToolbar;
    public final TextInputLayout secondInputLayout;
    public final TextInputEditText secondTextInput;
    public final ConstraintLayout firstContainer;
    /**
     * Five SwitchCompat fields, four ConstraintLayout containers and four ImageView fields are
     * interleaved with the text fields, so ordinals only count within one type.
     */
    public final SwitchCompat firstSwitch;
    public final ConstraintLayout secondContainer;
    public final SwitchCompat secondSwitch;
    public final TextInputLayout thirdInputLayout;
    public final TextInputEditText thirdTextInput;
    public final TextInputEditText fourthTextInput;
    public final TextInputLayout fourthInputLayout;
    public final TextInputEditText fifthTextInput;
    public final ConstraintLayout thirdContainer;
    public final SwitchCompat thirdSwitch;
    public final TextInputLayout fifthInputLayout;
    /**
     * The single button reference; no click handling is attached in this class.
     */
    public final AppCompatButton actionButton;
    public final ImageView firstImage;
    public final TextInputEditText sixthTextInput;
    public final SwitchCompat fourthSwitch;
    public final TextInputLayout sixthInputLayout;
    public final TextInputEditText seventhTextInput;
    public final SwitchCompat fifthSwitch;
    public final ImageView secondImage;
    /**
     * The only FrameLayout reference held.
     */
    public final FrameLayout fragmentContainerCreatorProfileImage;
    public final ImageView thirdImage;
    public final ConstraintLayout fourthContainer;
    public final ImageView fourthImage;
    public final TextInputLayout seventhInputLayout;
    public final TextInputEditText eighthTextInput;
    public final TextInputLayout eighthInputLayout;
    public final TextInputEditText ninthTextInput;

    /**
     * Takes all 33 references by position, in the same order as the fields. Many parameters share
     * a type, so two swapped arguments still compile but wire the wrong view to a field.
     */
    public ActivityCreatorProfileManageBinding(Object _bindingComponent,
                                               View _root,
                                               TextInputLayout firstInputLayout,
                                               TextInputEditText firstTextInput,
                                               IncludeToolbarBinding includeToolbar,
                                               TextInputLayout secondInputLayout,
                                               TextInputEditText secondTextInput,
                                               ConstraintLayout firstContainer,
                                               SwitchCompat firstSwitch,
                                               ConstraintLayout secondContainer,
                                               SwitchCompat secondSwitch,
                                               TextInputLayout thirdInputLayout,
                                               TextInputEditText thirdTextInput,
                                               TextInputEditText fourthTextInput,
                                               TextInputLayout fourthInputLayout,
                                               TextInputEditText fifthTextInput,
                                               ConstraintLayout thirdContainer,
                                               SwitchCompat thirdSwitch,
                                               TextInputLayout fifthInputLayout,
                                               AppCompatButton actionButton,
                                               ImageView firstImage,
                                               TextInputEditText sixthTextInput,
                                               SwitchCompat fourthSwitch,
                                               TextInputLayout sixthInputLayout,
                                               TextInputEditText seventhTextInput,
                                               SwitchCompat fifthSwitch,
                                               ImageView secondImage,
                                               FrameLayout fragmentContainerCreatorProfileImage,
                                               ImageView thirdImage,
                                               ConstraintLayout fourthContainer,
                                               ImageView fourthImage,
                                               TextInputLayout seventhInputLayout,
                                               TextInputEditText eighthTextInput,
                                               TextInputLayout eighthInputLayout,
                                               TextInputEditText ninthTextInput
    ) {
        // 31 is the number of local field slots ViewDataBinding reserves for observed values.
        super(_bindingComponent, _root, 31);
        // Each final field must be assigned exactly once in this constructor, or the class does
        // not compile.
        this.firstInputLayout = firstInputLayout;
        this.firstTextInput = firstTextInput;
        this.includeToolbar = includeToolbar;
        this.secondInputLayout = secondInputLayout;
        this.secondTextInput = secondTextInput;
        this.firstContainer = firstContainer;
        this.firstSwitch = firstSwitch;
        this.secondContainer = secondContainer;
        this.secondSwitch = secondSwitch;
        this.thirdInputLayout = thirdInputLayout;
        this.thirdTextInput = thirdTextInput;
        this.fourthTextInput = fourthTextInput;
        this.fourthInputLayout = fourthInputLayout;
        this.fifthTextInput = fifthTextInput;
        this.thirdContainer = thirdContainer;
        this.thirdSwitch = thirdSwitch;
        this.fifthInputLayout = fifthInputLayout;
        this.actionButton = actionButton;
        this.firstImage = firstImage;
        this.sixthTextInput = sixthTextInput;
        this.fourthSwitch = fourthSwitch;
        this.sixthInputLayout = sixthInputLayout;
        this.seventhTextInput = seventhTextInput;
        this.fifthSwitch = fifthSwitch;
        this.secondImage = secondImage;
        this.fragmentContainerCreatorProfileImage = fragmentContainerCreatorProfileImage;
        this.thirdImage = thirdImage;
        this.fourthContainer = fourthContainer;
        this.fourthImage = fourthImage;
        this.seventhInputLayout = seventhInputLayout;
        this.eighthTextInput = eighthTextInput;
        this.eighthInputLayout = eighthInputLayout;
        this.ninthTextInput = ninthTextInput;
    }
}
