package mu.note.databinding;

import mu.note.BR;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import mu.note.R;
import mu.note.model.creator.User;
import mu.note.presentation.search.SearchInputRowViewModel;
import mu.note.util.VisibilityUtil;

public class RowSearchInputBindingImpl extends RowSearchInputBinding {

    public RowSearchInputBindingImpl(View root) {
        // Three slots and no id map: the root FrameLayout at 0, the search edit text at 1 and the
        // clear button at 2, all found by binding tag.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private RowSearchInputBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (ImageView) bindings[2]
            , (AppCompatEditText) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.clearButton.setTag(null);
        this.searchEditText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setViewModel(SearchInputRowViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Sets every bit, including 0x80, so the next pass re-reads all six fields and
            // re-attaches the inverse text listener.
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id and always returns false; the view model can only be supplied
        // through setViewModel.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the initial-binding bit is set here. Every field mask below (0xc1, 0xc2,
                // 0xc4, 0xc8, 0xd0, 0xe0) includes 0x80, so this one bit still makes the pass read
                // every field and attach searchTextListener.
                mDirtyFlags = 0x80L;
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
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings; an
        // unknown id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelEditorActionListener((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelClickListener((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelSearchText((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelVisibility((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelTextWatcher((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUser(MutableLiveData ViewModelUser, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. That sets bit 0x1, and returning true
        // tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each handler follows the same pattern, setting one of the bits 0x1 to 0x20 listed in the
     * table at the end of the class.
     */
    private boolean onChangeViewModelEditorActionListener(MutableLiveData ViewModelEditorActionListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClickListener(MutableLiveData ViewModelClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(MutableLiveData ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(MutableLiveData ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextWatcher(MutableLiveData ViewModelTextWatcher, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchInputRowViewModel viewModel = mViewModel;
        TextView.OnEditorActionListener viewModelEditorActionListenerGetValue;
        int viewModelVisibilityGetValueVisibility;
        TextWatcher viewModelTextWatcherGetValue;
        View.OnClickListener viewModelClickListenerGetValue;
        boolean hasUser;
        User viewModelUserGetValue;
        String viewModelSearchTextGetValue;

        // 0xff covers the six field bits and 0x80. If none is set, nothing is read and every value
        // falls to the null, false or 0 default in the else branch.
        if ((dirtyFlags & 0xffL) != 0) {
            // Masks the user bit 0x1 together with higher bits, including the initial-binding bit
            // 0x80, so the user is read on its own change or on a full pass.
            long userFlags = dirtyFlags & 0xc1L;
            if (userFlags != 0) {
                MutableLiveData viewModelUser;
                if (viewModel != null) {
                    viewModelUser = viewModel.user;
                } else {
                    viewModelUser = null;
                }
                // Registers the current user LiveData under id 0 in place of any earlier
                // registration, so after a model swap the new model's LiveData is the one
                // observed.
                updateLiveDataRegistration(0, viewModelUser);
                if (viewModelUser != null) {
                    viewModelUserGetValue = (User) viewModelUser.getValue();
                } else {
                    viewModelUserGetValue = null;
                }
                hasUser = viewModelUserGetValue != null;
                // Example: a first pass with flags 0x80 and a null user gives hasUser false, so
                // the flags become 0x180 and only the default hint string is loaded.
                if (userFlags != 0) {
                    // 0x200: creator search hint, 0x100: default search hint
                    if (hasUser) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                hasUser = false;
                viewModelUserGetValue = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                MutableLiveData viewModelEditorActionListener;
                if (viewModel != null) {
                    viewModelEditorActionListener = viewModel.editorActionListener;
                } else {
                    viewModelEditorActionListener = null;
                }
                updateLiveDataRegistration(1, viewModelEditorActionListener);
                if (viewModelEditorActionListener != null) {
                    viewModelEditorActionListenerGetValue = (TextView.OnEditorActionListener) viewModelEditorActionListener.getValue();
                } else {
                    viewModelEditorActionListenerGetValue = null;
                }
            } else {
                viewModelEditorActionListenerGetValue = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                MutableLiveData viewModelClickListener;
                if (viewModel != null) {
                    viewModelClickListener = viewModel.clickListener;
                } else {
                    viewModelClickListener = null;
                }
                updateLiveDataRegistration(2, viewModelClickListener);
                if (viewModelClickListener != null) {
                    viewModelClickListenerGetValue = (View.OnClickListener) viewModelClickListener.getValue();
                } else {
                    viewModelClickListenerGetValue = null;
                }
            } else {
                viewModelClickListenerGetValue = null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                MutableLiveData viewModelSearchText;
                if (viewModel != null) {
                    viewModelSearchText = viewModel.searchText;
                } else {
                    viewModelSearchText = null;
                }
                updateLiveDataRegistration(3, viewModelSearchText);
                if (viewModelSearchText != null) {
                    viewModelSearchTextGetValue = (String) viewModelSearchText.getValue();
                } else {
                    viewModelSearchTextGetValue = null;
                }
            } else {
                viewModelSearchTextGetValue = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                MutableLiveData viewModelVisibility;
                if (viewModel != null) {
                    viewModelVisibility = viewModel.visibility;
                } else {
                    viewModelVisibility = null;
                }
                updateLiveDataRegistration(4, viewModelVisibility);
                // A null LiveData or a null value unboxes to false, so the clear button gets
                // whatever visibleOrGone returns for false.
                viewModelVisibilityGetValueVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelVisibility != null ? (Boolean) viewModelVisibility.getValue() : null));
            } else {
                // This 0 is never applied: setVisibility below runs only under the same 0xd0 mask.
                viewModelVisibilityGetValueVisibility = 0;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                MutableLiveData viewModelTextWatcher;
                if (viewModel != null) {
                    viewModelTextWatcher = viewModel.textWatcher;
                } else {
                    viewModelTextWatcher = null;
                }
                updateLiveDataRegistration(5, viewModelTextWatcher);
                if (viewModelTextWatcher != null) {
                    viewModelTextWatcherGetValue = (TextWatcher) viewModelTextWatcher.getValue();
                } else {
                    viewModelTextWatcherGetValue = null;
                }
            } else {
                viewModelTextWatcherGetValue = null;
            }
        } else {
            viewModelTextWatcherGetValue = null;
            viewModelEditorActionListenerGetValue = null;
            hasUser = false;
            viewModelClickListenerGetValue = null;
            viewModelSearchTextGetValue = null;
            viewModelUserGetValue = null;
            viewModelVisibilityGetValueVisibility = 0;
        }
        String searchHint;
        if ((dirtyFlags & 0x200L) != 0) {
            // A non-null user's display name fills creator_article_search_hint_format; a null
            // display name is passed to the format as null.
            String viewModelUserGetValueDisplayName = viewModelUserGetValue != null ? viewModelUserGetValue.getDisplayName() : null;
            searchHint = getRoot().getContext().getString(R.string.creator_article_search_hint_format, viewModelUserGetValueDisplayName);
        } else {
            searchHint = null;
        }
        // Loaded only when 0x100 was added, that is, when the user was read and found null.
        String androidStringSearchEditHint = (dirtyFlags & 0x100L) != 0 ? getRoot().getContext().getString(R.string.search_edit_hint) : null;
        long userFlags = dirtyFlags & 0xc1L;
        // When the user was read and is absent, the default hint replaces the creator hint. When
        // the user was not read, the hint stays null and setHint below is skipped.
        if (userFlags != 0) {
            if (!hasUser) {
                searchHint = androidStringSearchEditHint;
            }
        } else {
            searchHint = null;
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // A null listener from the model removes the button's click handling.
            this.clearButton.setOnClickListener(viewModelClickListenerGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.clearButton.setVisibility(viewModelVisibilityGetValueVisibility);
        }
        if (userFlags != 0) {
            this.searchEditText.setHint(searchHint);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so text
            // written back by searchTextListener does not re-set the same content.
            TextViewBindingAdapter.setText(this.searchEditText, viewModelSearchTextGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Removes the watcher attached on the previous pass before adding the new one. A
            // replaced TextWatcher then stops receiving edits, and a repeated pass does not attach
            // the same watcher twice.
            if (mBoundTextWatcher != null) this.searchEditText.removeTextChangedListener(mBoundTextWatcher);
            mBoundTextWatcher = viewModelTextWatcherGetValue;
            if (viewModelTextWatcherGetValue != null) this.searchEditText.addTextChangedListener(viewModelTextWatcherGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.searchEditText.setOnEditorActionListener(viewModelEditorActionListenerGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Attaches searchTextListener only on the initial-binding bit, so typed text is
            // written back to viewModel.searchText; the three nulls attach no before, on or after
            // text callbacks.
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, searchTextListener);
        }
    }
    // writes the edited text back into viewModel.searchText
    public final InverseBindingListener searchTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the field's current text as a String. A null model or a null searchText
            // LiveData causes the edit to be dropped.
            String callbackArg0 = TextViewBindingAdapter.getTextString(searchEditText);
            SearchInputRowViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData viewModelSearchText = viewModel.searchText;
                if (viewModelSearchText != null) {
                    // LiveData.setValue must run on the main thread; that holds here because
                    // text-change callbacks are delivered on it.
                    viewModelSearchText.setValue(callbackArg0);
                }
            }
        }
    };
    /* dirty flags
        0x1L: viewModel.user
        0x2L: viewModel.editorActionListener
        0x4L: viewModel.clickListener
        0x8L: viewModel.searchText
        0x10L: viewModel.visibility
        0x20L: viewModel.textWatcher
        0x80L: initial binding
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Holds the TextWatcher currently attached to searchEditText, so the next pass can remove it;
     * it is null when none is attached.
     */
    private TextWatcher mBoundTextWatcher;
}
