package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import mu.note.R;

public class IncludeWidgetLoginSuggestionBindingImpl extends IncludeWidgetLoginSuggestionBinding
{
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.signup, 1);
        sViewsWithIds.put(R.id.login, 2);
    }

    public IncludeWidgetLoginSuggestionBindingImpl(View view) {
        Object[] bindings = ViewDataBinding.k(view, 3, null, sViewsWithIds);
        Button loginButton = (Button) bindings[2];
        Button signupButton = (Button) bindings[1];
        super(0, view, null);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void a() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void h() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        n();
    }
}
