/*
 * The binding for an image note row in the editor. It holds the caption text, the content layout,
 * the picture view and two overlays for the uploading and upload-failed states. The constructor
 * stores these views and passes zero observed local fields to ViewDataBinding. A subclass decides
 * how setPicture maps the NotePicture kept in mPicture onto them.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import mu.note.model.note.NotePicture;

public abstract class RowImageNoteEditorBinding extends ViewDataBinding {
    public final TextView captionText;
    public final ConstraintLayout contentLayout;
    public final ImageView pictureView;
    public final FrameLayout uploadingLayout;
    public final FrameLayout uploadFailedLayout;
    public NotePicture mPicture;

    public abstract void setPicture(NotePicture picture);

    public NotePicture getPicture() {
        return mPicture;
    }

    public RowImageNoteEditorBinding(Object bindingComponent, View root, TextView captionText, ConstraintLayout contentLayout, ImageView pictureView, FrameLayout uploadingLayout, FrameLayout uploadFailedLayout) {
        super(bindingComponent, root, 0);
        this.captionText = captionText;
        this.contentLayout = contentLayout;
        this.pictureView = pictureView;
        this.uploadingLayout = uploadingLayout;
        this.uploadFailedLayout = uploadFailedLayout;
    }
}
