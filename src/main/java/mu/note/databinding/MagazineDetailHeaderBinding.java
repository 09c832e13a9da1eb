/*
 * Declares the header views of a magazine detail screen and holds the MagazineDetailViewModel they
 * show. Subclasses implement setViewModel to store the model and schedule a rebind. The
 * constructor only copies the views it is handed into final fields, so each view must already be
 * resolved by the caller.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import mu.note.presentation.magazine.MagazineDetailViewModel;
import mu.note.widget.button.MagazineFollowButton;

public abstract class MagazineDetailHeaderBinding extends ViewDataBinding {
    protected MagazineDetailViewModel viewModel;
    public MagazineDetailViewModel getViewModel() { return viewModel; }

    public abstract void setViewModel(MagazineDetailViewModel viewModel);
    public final ImageView coverImage;
    public final AppCompatButton editButton;
    public final FrameLayout editorRowLayout;
    public final MagazineFollowButton followButton;
    public final FrameLayout statusRowLayout;
    public final TextView titleText;

    public MagazineDetailHeaderBinding(Object bindingComponent, View rootView
    , ImageView coverImage, AppCompatButton editButton, FrameLayout editorRowLayout
    , MagazineFollowButton followButton, FrameLayout statusRowLayout, TextView titleText
    ) {
        // The 4 is the number of observable local fields. It matches the LiveData ids 0 to 3 that
        // the implementation registers for the magazine, the editor click listener, the
        // description extra and the edit click listener.
        super(bindingComponent, rootView, 4);
        this.coverImage = coverImage;
        this.editButton = editButton;
        this.editorRowLayout = editorRowLayout;
        this.followButton = followButton;
        this.statusRowLayout = statusRowLayout;
        this.titleText = titleText;
    }
}
