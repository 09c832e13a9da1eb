/*
 * Declares the QR code screen's binding: a toolbar include and the qrCode image, with no view
 * model.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityCreatorQrcodeBinding extends ViewDataBinding  {

    public final IncludeToolbarBinding includeToolbar;
    public final ImageView qrCode;

    public ActivityCreatorQrcodeBinding(Object _bindingComponent,
                                        View _root,
                                        IncludeToolbarBinding includeToolbar,
                                        ImageView qrCode
    ) {
        // 1 local field slot, used for the toolbar as id 0.
        super(_bindingComponent, _root, 1);
        this.includeToolbar = includeToolbar;
        this.qrCode = qrCode;
    }
}
