package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import mu.note.R;

public class ActivityPurchasedNoteListBindingImpl extends ActivityPurchasedNoteListBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.a(0, new int[] {1}, new String[] {"include_toolbar"}, new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.page, 3);
    }
    
    public long dirtyFlags = -1;

    public ActivityPurchasedNoteListBindingImpl(View view) {
        this(view, ViewDataBinding.k(view, 4, sIncludes, sViewsWithIds));
    }

    private ActivityPurchasedNoteListBindingImpl(View view, Object[] bindings) {
        super(null, view, (IncludeToolbarBinding) bindings[1], (ViewPager2) bindings[3], (TabLayout) bindings[2]);
        ViewDataBinding binding = toolbar;
        if (binding != null) {
            binding.w = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final void a() {
        synchronized(this) {
                dirtyFlags = 0;
            }
        this.toolbar.b();
    }

    @Override
    public final boolean f() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
        if (toolbar.f()) { 
                return true;
            }
        return false;
    }

    @Override
    public final void h() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        toolbar.h();
        n();
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object obj) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((IncludeToolbarBinding) obj, fieldId);
            default: 
                return false;
        }
    }
    private boolean onChangeToolbar(IncludeToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    public final void q(LifecycleOwner lifecycleOwner) {
        super.q(lifecycleOwner);
        toolbar.q(lifecycleOwner);
    }
}
