package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import mu.note.R;
import mu.note.presentation.editor.web.NoteEditorWebBrowserViewModel;
import mu.note.util.VisibilityUtil;

public class ActivityNoteEditorWebBrowserBindingImpl extends ActivityNoteEditorWebBrowserBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    static {
        String[] progressLayouts = {"main_progress"};
        sIncludes.a(0,
            new int[] {3},
            progressLayouts,
            new int[] {R.layout.main_progress});
        String[] toolbarLayouts = {"include_toolbar"};
        sIncludes.a(1,
            new int[] {2},
            toolbarLayouts,
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 4);
    }

    public ActivityNoteEditorWebBrowserBindingImpl(View root) {
        this(root, ViewDataBinding.k(root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNoteEditorWebBrowserBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (mu.note.databinding.MainProgressBinding) bindings[3]
            , (mu.note.databinding.IncludeToolbarBinding) bindings[2]
            , (WebView) bindings[4]
            );
        ViewDataBinding progressBinding = progress;
        if (progressBinding != null) {
            progressBinding.w = this;
        }
        ViewDataBinding toolbarBinding = toolbar;
        if (toolbarBinding != null) {
            toolbarBinding.w = this;
        }
        ((FrameLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final void h() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        toolbar.h();
        progress.h();
        n();
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.f()) {
            return true;
        }
        if (progress.f()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((mu.note.databinding.IncludeToolbarBinding) object, fieldId);
            case 1 :
                return onChangeProgress((mu.note.databinding.MainProgressBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsError((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(mu.note.databinding.IncludeToolbarBinding toolbarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProgress(mu.note.databinding.MainProgressBinding progressBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsError(MutableLiveData viewModelIsError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void a() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NoteEditorWebBrowserViewModel viewModel = mViewModel;
        long isErrorFlags = dirtyFlags & 0x1cL;
        int progressVisibility;
        if (isErrorFlags != 0L) {
            Boolean nullValue = null;
            MutableLiveData viewModelIsError;
            if (viewModel != null) {
                viewModelIsError = viewModel.isError;
            } else {
                viewModelIsError = null;
            }
            s(2, viewModelIsError);
            progressVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.p(viewModelIsError != null ? (Boolean) viewModelIsError.d() : nullValue));
        } else {
            progressVisibility = 0;
        }
        if (isErrorFlags != 0L) {
            progress.f.setVisibility(progressVisibility);
        }
        toolbar.b();
        progress.b();
    }

    @Override
    public final void q(LifecycleOwner owner) {
        super.q(owner);
        toolbar.q(owner);
        progress.q(owner);
    }

    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): progress
        flag 2 (0x4L): viewModel.isError
        flag mapping end*/
}
