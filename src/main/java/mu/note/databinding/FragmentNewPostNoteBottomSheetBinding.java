/*
 * Abstract binding for a note-creation bottom sheet. It holds an image, five buttons and a
 * RecyclerView taken from the layout, plus the sheet's view model, and leaves setViewModel and the
 * binding logic to a subclass.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.presentation.creation.fragment.NoteCreationBottomSheetDialogViewModel;

//<editor-fold desc="데이터 바인딩 관련">
public abstract class FragmentNewPostNoteBottomSheetBinding extends ViewDataBinding {

    // Static -------------------------------------------------------------------------------------
    public static final int DEFAULT_VALUE = 0;
    // Data Binding -------------------------------------------------------------------------------
    public NoteCreationBottomSheetDialogViewModel mViewModel;

    /**
     * Abstract, so each subclass decides how storing a model marks its bindings dirty and
     * schedules a rebind.
     */
    public abstract void setViewModel(NoteCreationBottomSheetDialogViewModel viewModel);

    public NoteCreationBottomSheetDialogViewModel getViewModel() {
        return mViewModel;
    }
    // Views --------------------------------------------------------------------------------------
    public final ImageView imageView;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final RecyclerView recyclerView;
    public final AppCompatButton thirdButton;
    public final AppCompatButton fourthButton;
    public final AppCompatButton fifthButton;


    public FragmentNewPostNoteBottomSheetBinding(final Object bindingComponent, final View root, final ImageView imageView,
                                                 final AppCompatButton firstButton, final AppCompatButton secondButton, final RecyclerView recyclerView,
                                                 final AppCompatButton thirdButton, final AppCompatButton fourthButton, final AppCompatButton fifthButton) {
        // Eight observable local field slots are reserved for the subclass to register.
        super(bindingComponent, root, 8);

        // The views are final and set once here from whatever the subclass mapped from the layout;
        // none is checked for null.
        this.imageView = imageView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.recyclerView = recyclerView;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
    }


}

//</editor-fold>
