/*
 * Binds a layout with a sign-up button and a login button but no variables. The constructor finds
 * both buttons by id, tags the root view with this binding and marks it dirty. executeBindings
 * only clears the dirty flag, so no view property is ever set here.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import mu.note.R;

public class IncludeWidgetLoginSuggestionBindingImpl extends IncludeWidgetLoginSuggestionBinding
{
    /**
     * Maps view ids to their slots in the array built by mapBindings: signup goes to slot 1 and
     * login to slot 2, while slot 0 holds the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so the binding reports pending work until the first
     * executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.signup, 1);
        sViewsWithIds.put(R.id.login, 2);
    }

    public IncludeWidgetLoginSuggestionBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
    }

    private IncludeWidgetLoginSuggestionBindingImpl(View view, Object[] bindings) {
        super(null, view, 0);
        Button loginButton = (Button) bindings[2];
        Button signupButton = (Button) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
