/*
 * Shows the title of a category's sub-category menu in the row's single TextView. setCategory sets
 * bit 0x1 and invalidateAll sets bit 0x2, and each is followed by a rebind request.
 * executeBindings swaps the flags out under the lock. When either bit is set, it walks from
 * category to menu to title and stops at the first null.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import mu.note.model.category.SubCategoryMenu;
import mu.note.model.category.CategoryEntity;

import androidx.databinding.ViewDataBinding;

import mu.note.BR;
import mu.note.R;

public class RowCategoryBindingImpl extends RowCategoryBinding {

    public RowCategoryBindingImpl(View root) {
        // Two slots: the FrameLayout root goes in 0 and the tagged TextView in 1, so no id map is
        // needed.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private RowCategoryBindingImpl(View root, Object[] bindings) {
        super(null, root, 0);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than category is rejected with false.
        if (BR.category == variableId) {
            setCategory((CategoryEntity) variable);
            return true;
        }
        return false;
    }

    public void setCategory(CategoryEntity category) {
        this.mCategory = category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryEntity category = mCategory;
        SubCategoryMenu categorySubCategoryMenu = null;
        String categorySubCategoryMenuTitle = null;
        // Example: if the category is present but getSubCategoryMenu returns null, the title stays
        // null and the TextView is given null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (category != null) {
                categorySubCategoryMenu = category.getSubCategoryMenu();
            }
            if (categorySubCategoryMenu != null) {
                categorySubCategoryMenuTitle = categorySubCategoryMenu.getTitle();
            }
            TextViewBindingAdapter.setText(this.mboundView1, categorySubCategoryMenuTitle);
        }
    }

    /**
     * Assigned once in the private constructor from slot 1 of the mapped views.
     */
    private final TextView mboundView1;

    public long mDirtyFlags = 0xffffffffffffffffL;
}
