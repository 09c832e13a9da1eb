package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import mu.note.R;

public class ActivityPhotoListBindingImpl extends ActivityPhotoListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.a(
            0, new int[] {1},
                new String[] {"include_toolbar"},
                new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.page, 3);
    }
    public long mDirtyFlags = -1;
    public ActivityPhotoListBindingImpl(View root) {
        this(root, ViewDataBinding.k(root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoListBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (IncludeToolbarBinding) bindings[1]
            , (ViewPager2) bindings[3]
            , (TabLayout) bindings[2]
        );
        if (this.includeToolbar != null) {
            this.includeToolbar.w = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final void h() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includeToolbar.h();
        n();
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.f()) {
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(IncludeToolbarBinding IncludeToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public final void a() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        includeToolbar.b();
    }
    /* dirty flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): full rebind
    */
}
