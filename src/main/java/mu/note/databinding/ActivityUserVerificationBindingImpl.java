package mu.note.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;

import mu.note.presentation.setting.UserVerificationViewModel;
import mu.note.util.VisibilityUtil;

public class ActivityUserVerificationBindingImpl extends ActivityUserVerificationBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        String[] layouts = new String[]{"include_toolbar"};
        int[] indexes = new int[]{7};
        int[] layoutIds = new int[]{mu.note.R.layout.include_toolbar};
        sIncludes.a(1, indexes, layouts, layoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(mu.note.R.id.scroll_view, 8);
        sViewsWithIds.put(mu.note.R.id.password_input, 9);
    }

    // Writes the message text back into the view model (two-way binding)
    public final InverseBindingListener codeMessageListener = new InverseBindingListener() {
        @Override
        public final void a() {
            ActivityUserVerificationBinding binding = ActivityUserVerificationBindingImpl.this;
            String text = TextViewBindingAdapter.a(binding.codeMessage);
            UserVerificationViewModel model = binding.vm;
            if (model != null) {
                MutableLiveData message = model.codeMessage;
                if (message != null) {
                    message.k(text);
                }
            }
        }
    };

    // Writes the typed code back into the view model (two-way binding)
    public final InverseBindingListener codeInputListener = new InverseBindingListener() {
        @Override
        public final void a() {
            ActivityUserVerificationBinding binding = ActivityUserVerificationBindingImpl.this;
            String text = TextViewBindingAdapter.a(binding.codeInput);
            UserVerificationViewModel model = binding.vm;
            if (model != null) {
                MutableLiveData code = model.code;
                if (code != null) {
                    code.k(text);
                }
            }
        }
    };

    public long mDirtyFlags = -1L;

    public ActivityUserVerificationBindingImpl(@Nullable View view) {
        this(view, ViewDataBinding.k(view, 10, sIncludes, sViewsWithIds));
    }

    private ActivityUserVerificationBindingImpl(@Nullable View view, @NonNull Object[] bindings) {
        super(null, view, (TextView) bindings[2], (IncludeToolbarBinding) bindings[7], (FrameLayout) bindings[6], (TextInputEditText) bindings[3], (TextView) bindings[4], (AppCompatButton) bindings[5]);
        this.codeMessage.setTag(null);
        ViewDataBinding toolbarBinding = this.toolbar;
        if (toolbarBinding != null) {
            toolbarBinding.w = this;
        }

        this.progressLayout.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        ((LinearLayoutCompat) bindings[1]).setTag(null);
        this.codeInput.setTag(null);
        this.actionText.setTag(null);
        this.submitButton.setTag(null);
        view.setTag(mu.note.R.id.dataBinding, this);
        this.h();
    }

    @Override
    public final void a() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        UserVerificationViewModel model = this.vm;
        int codeMessageVisibility = 0;
        String codeText = null;
        int loadingVisibility;
        boolean submitEnabled;
        String codeMessageText;
        View.OnClickListener submitClickListener;
        View.OnClickListener actionClickListener;
        TextWatcher codeWatcher;
        if ((dirtyFlags & 2046L) != 0L) {
            if ((dirtyFlags & 1538L) != 0L) {
                MutableLiveData loadingData;
                if (model != null) {
                    loadingData = model.isLoading;
                } else {
                    loadingData = null;
                }

                this.s(1, loadingData);
                loadingVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.p(loadingData != null ? (Boolean) loadingData.d() : null));
            } else {
                loadingVisibility = 0;
            }

            if ((dirtyFlags & 1540L) != 0L) {
                MutableLiveData watcherData;
                if (model != null) {
                    watcherData = model.codeWatcher;
                } else {
                    watcherData = null;
                }

                this.s(2, watcherData);
                if (watcherData != null) {
                    codeWatcher = (TextWatcher) watcherData.d();
                } else {
                    codeWatcher = null;
                }
            } else {
                codeWatcher = null;
            }

            if ((dirtyFlags & 1544L) != 0L) {
                MediatorLiveData enabledData;
                if (model != null) {
                    enabledData = model.isSubmitEnabled;
                } else {
                    enabledData = null;
                }

                this.s(3, enabledData);
                submitEnabled = ViewDataBinding.p(enabledData != null ? (Boolean) enabledData.d() : null);
            } else {
                submitEnabled = false;
            }

            if ((dirtyFlags & 1552L) != 0L) {
                MutableLiveData actionClickData;
                if (model != null) {
                    actionClickData = model.onActionTextClick;
                } else {
                    actionClickData = null;
                }

                this.s(4, actionClickData);
                if (actionClickData != null) {
                    actionClickListener = (View.OnClickListener) actionClickData.d();
                } else {
                    actionClickListener = null;
                }
            } else {
                actionClickListener = null;
            }

            if ((dirtyFlags & 1568L) != 0L) {
                MediatorLiveData visibleData;
                if (model != null) {
                    visibleData = model.isCodeMessageVisible;
                } else {
                    visibleData = null;
                }

                this.s(5, visibleData);
                codeMessageVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.p(visibleData != null ? (Boolean) visibleData.d() : null));
            }

            if ((dirtyFlags & 1600L) != 0L) {
                MutableLiveData messageData;
                if (model != null) {
                    messageData = model.codeMessage;
                } else {
                    messageData = null;
                }

                this.s(6, messageData);
                if (messageData != null) {
                    codeMessageText = (String) messageData.d();
                } else {
                    codeMessageText = null;
                }
            } else {
                codeMessageText = null;
            }

            if ((dirtyFlags & 1664L) != 0L) {
                MutableLiveData submitClickData;
                if (model != null) {
                    submitClickData = model.onSubmitClick;
                } else {
                    submitClickData = null;
                }

                this.s(7, submitClickData);
                if (submitClickData != null) {
                    submitClickListener = (View.OnClickListener) submitClickData.d();
                } else {
                    submitClickListener = null;
                }
            } else {
                submitClickListener = null;
            }

            if ((dirtyFlags & 1792L) != 0L) {
                MutableLiveData codeData;
                if (model != null) {
                    codeData = model.code;
                } else {
                    codeData = null;
                }

                this.s(8, codeData);
                if (codeData != null) {
                    codeText = (String) codeData.d();
                }
            }
        } else {
            codeMessageVisibility = 0;
            loadingVisibility = 0;
            submitEnabled = false;
            codeText = null;
            codeWatcher = null;
            codeMessageText = null;
            actionClickListener = null;
            submitClickListener = null;
        }

        if ((dirtyFlags & 1600L) != 0L) {
            TextViewBindingAdapter.b(this.codeMessage, codeMessageText);
        }

        if ((dirtyFlags & 1568L) != 0L) {
            this.codeMessage.setVisibility(codeMessageVisibility);
        }

        if ((dirtyFlags & 1024L) != 0L) {
            TextViewBindingAdapter.c(this.codeMessage, this.codeMessageListener);
            TextViewBindingAdapter.c(this.codeInput, this.codeInputListener);
        }

        if ((dirtyFlags & 1538L) != 0L) {
            this.progressLayout.setVisibility(loadingVisibility);
        }

        if ((dirtyFlags & 1792L) != 0L) {
            TextViewBindingAdapter.b(this.codeInput, codeText);
        }

        if ((dirtyFlags & 1540L) != 0L) {
            this.codeInput.addTextChangedListener(codeWatcher);
        }

        if ((dirtyFlags & 1552L) != 0L) {
            this.actionText.setOnClickListener(actionClickListener);
        }

        if ((dirtyFlags & 1544L) != 0L) {
            this.submitButton.setEnabled(submitEnabled);
        }

        if ((dirtyFlags & 1664L) != 0L) {
            this.submitButton.setOnClickListener(submitClickListener);
        }

        this.toolbar.b();
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.toolbar.f();
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.mDirtyFlags = 1024L;
        }

        this.toolbar.h();
        this.n();
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        boolean changed = true;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 64L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 128L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 256L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            default:
                return false;
        }
    }

    @Override
    public final void q(@Nullable LifecycleOwner owner) {
        super.q(owner);
        this.toolbar.q(owner);
    }
}
