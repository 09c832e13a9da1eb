/*
 * Abstract binding type for the claim objection layout. It holds the toolbar child binding and the
 * TextInputEditText passed to the constructor, plus the ClaimObjectionViewModel that the Impl's
 * setViewModel stores.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import mu.note.presentation.claimObjection.ClaimObjectionViewModel;

public abstract class ActivityClaimObjectionBinding extends ViewDataBinding {
    public final IncludeToolbarBinding includeToolbar;
    public final TextInputEditText messageText;
    public ClaimObjectionViewModel mViewModel;

    public abstract void setViewModel(ClaimObjectionViewModel viewModel);

    public ClaimObjectionViewModel getViewModel() {
        return mViewModel;
    }

    public ActivityClaimObjectionBinding(Object _bindingComponent, View _root
        , IncludeToolbarBinding includeToolbar
        , TextInputEditText messageText
    ) {
        // 3 local field ids, matching cases 0 to 2 in the Impl's onFieldChange.
        super(_bindingComponent, _root, 3);
        this.includeToolbar = includeToolbar;
        this.messageText = messageText;
    }
}
