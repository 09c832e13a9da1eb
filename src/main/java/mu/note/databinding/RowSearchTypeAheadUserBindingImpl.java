/*
 * Fills a type-ahead user row from a User. setUser stores the user, marks every dirty bit and
 * schedules executeBindings. executeBindings loads the avatar through
 * DataBindingAttribute.loadUserIcon and writes getNickname() to nicknameView. The dirty flags are
 * the only shared state and are read and cleared together under the instance lock; the
 * constructor's invalidateAll ensures a first pass even if setUser is never called.
 */
package mu.note.databinding;

import mu.note.BR;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mu.note.DataBindingAttribute;
import mu.note.R;
import mu.note.model.creator.User;

public class RowSearchTypeAheadUserBindingImpl extends RowSearchTypeAheadUserBinding {

    public RowSearchTypeAheadUserBindingImpl(View root) {
        // With no id map, mapBindings fills its 3 slots from the layout's binding tags; the
        // constructor reads slots 0 to 2.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }
    private RowSearchTypeAheadUserBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.userImage.setTag(null);
        this.nicknameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bit 0x2 falls inside executeBindings' 0x3 mask, so the first pass runs with mUser null:
        // loadUserIcon receives null and the nickname text is set to null.
        invalidateAll();
    }

    public void setUser(User user) {
        this.mUser = user;
        synchronized(this) {
            // Setting -1L marks all bits instead of or-ing in one, and that also passes the 0x3
            // check.
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, so a user passed by variable id is not stored.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen in one lock, so a concurrent setUser raises the flags
        // again and gets a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userNickname = null;
        User user = mUser;

        // For example, a lone 0x1 bit or a lone 0x2 bit passes; flags of 0, as after a second
        // executeBindings with no change in between, rewrite nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            if (user != null) {
                userNickname = user.getNickname();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingAttribute.loadUserIcon(this.userImage, user);
            TextViewBindingAdapter.setText(this.nicknameView, userNickname);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
