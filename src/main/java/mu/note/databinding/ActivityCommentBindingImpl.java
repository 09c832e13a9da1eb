/*
 * Keeps the comment screen's views in step with the LiveData fields of a CommentListViewModel.
 * Each observed field owns one bit in dirtyFlags. A change reported through onFieldChange sets
 * that bit. executeBindings later snapshots and clears the flags, reads only the fields whose bits
 * are set, registers them for observation and pushes their values into the input, hint, send
 * button, list and included layouts. Text typed into commentInput flows back into
 * viewModel.inputText through commentInputAttrChanged, and setLifecycleOwner must be given an
 * owner for LiveData changes to be observed.
 */
package mu.note.databinding;

import mu.note.BR;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.R;
import mu.note.adapter.comment.CommentListAdapter;
import mu.note.presentation.comment.CommentListViewModel;
import mu.note.util.VisibilityUtil;

public class ActivityCommentBindingImpl extends ActivityCommentBinding {

	/**
	 * Nine binding slots: the toolbar include sits in slot 5 inside the root (slot 0), and the
	 * empty-state and progress includes sit in slots 6 and 7 inside the frame container (slot 1).
	 */
	public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
	public static final SparseIntArray viewIdToIndex;

	static {
		includedLayouts.setIncludes(0, new String[] {"include_toolbar"}, new int[] {5}, new int[] {R.layout.include_toolbar});
		includedLayouts.setIncludes(1, new String[] {"include_empty_comment", "main_progress"}, new int[] {6, 7}, new int[] {R.layout.include_empty_comment, R.layout.main_progress});
		viewIdToIndex = new SparseIntArray();
		// comment_container has no public field, so it is found by id into slot 8 and only cast in
		// the constructor.
		viewIdToIndex.put(R.id.comment_container, 8);
	}

	// Writes the edited text back into viewModel.inputText
	public final InverseBindingListener commentInputAttrChanged = new InverseBindingListener() {
		@Override
		public final void onChange() {
			String callbackArg_0 = TextViewBindingAdapter.getTextString(commentInput);
			CommentListViewModel viewModel = mViewModel;
			// A null view model or null inputText field silently drops the edit.
			if (viewModel != null) {
				MutableLiveData inputText = viewModel.inputText;
				if (inputText != null) {
					inputText.setValue(callbackArg_0);
				}
			}
		}
	};

	/**
	 * Bits 0x4 to 0x1000 match LiveData slots 2 to 12, and 0x8000 and 0x10000 record which hint
	 * branch was taken. Starting at -1 sets every bit.
	 */
	public long dirtyFlags = -1L;

	/**
	 * Remembers which TextWatcher from viewModel.textWatcher is attached, so it can be removed
	 * when the model supplies a different one.
	 */
	private TextWatcher addedTextWatcher = null;

	public ActivityCommentBindingImpl(View root) {
		// mapBindings walks the inflated tree and fills a nine-element array using includedLayouts
		// and viewIdToIndex.
		this(root, ViewDataBinding.mapBindings(null, root, 9, includedLayouts, viewIdToIndex));
	}

	// bindings holds the views of the layout, indexed as in includedLayouts and viewIdToIndex
	private ActivityCommentBindingImpl(View root, Object[] bindings) {
		super(null, root, (AppCompatEditText) bindings[3], (FrameLayout) bindings[1], (IncludeEmptyCommentBinding) bindings[6], (IncludeToolbarBinding) bindings[5], (MainProgressBinding) bindings[7], (RecyclerView) bindings[2], (AppCompatButton) bindings[4]);
		LinearLayout commentContainer = (LinearLayout) bindings[8];

		// mapBindings has already used the layout tags to find these views, so they are cleared.
		this.commentInput.setTag(null);
		this.frameContainer.setTag(null);
		// Each include is linked to this binding as its container.
		if ((includeEmptyComment) != null) {
			setContainedBinding(includeEmptyComment);
		}
		if ((includeToolbar) != null) {
			setContainedBinding(includeToolbar);
		}

		((LinearLayout) bindings[0]).setTag(null);
		if ((mainProgress) != null) {
			setContainedBinding(mainProgress);
		}

		this.commentList.setTag(null);
		this.sendButton.setTag(null);

		View view = root;
		// Tagging the root lets this binding be found again from the view.
		view.setTag(R.id.dataBinding, this);
		// The initial dirty bit makes the first pass read every field and install the inverse text
		// listener.
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		// Snapshot and clear under the lock, so a change reported while this pass runs sets fresh
		// bits for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// With a null view model every read below is skipped, and the defaults (false, 0, null)
		// are applied to the views whose bits are set.
		CommentListViewModel viewModel = mViewModel;
		boolean inputEnableGetValue = false;
		boolean sendEnableGetValue = false;
		int loadingVisibility = 0;
		int emptyVisibility = 0;
		CommentListAdapter listAdapter = null;
		View.OnClickListener sendListener = null;
		TextWatcher textWatcher = null;
		boolean hintIsEmpty = false;
		String hintGetValue = null;
		String inputTextGetValue = null;
		String remoteReplyHintGetValue = null;
		String commentHint = null;

		// Example: only inputEnable changed, so onFieldChange set 0x4. 0x4 & 0x7fec is nonzero,
		// only the 0x6004 branch matches, and only commentInput.setEnabled runs below.
		if ((dirtyFlags & 0x7fecL) != 0) {

			if ((dirtyFlags & 0x6004L) != 0) {
				// read viewModel.inputEnable
				MutableLiveData inputEnable = null;
				if (viewModel != null) {
					inputEnable = viewModel.inputEnable;
				}
				// Registering slot 2 keeps this LiveData observed, and moves the observer off the
				// previous object when the model changed.
				updateLiveDataRegistration(2, inputEnable);
				// safeUnbox turns a null Boolean into false.
				inputEnableGetValue = ViewDataBinding.safeUnbox(inputEnable != null ? (Boolean) inputEnable.getValue() : null);
			}
			if ((dirtyFlags & 0x6008L) != 0) {
				// read viewModel.sendEnable
				MutableLiveData sendEnable = null;
				if (viewModel != null) {
					sendEnable = viewModel.sendEnable;
				}
				updateLiveDataRegistration(3, sendEnable);
				sendEnableGetValue = ViewDataBinding.safeUnbox(sendEnable != null ? (Boolean) sendEnable.getValue() : null);
			}
			if ((dirtyFlags & 0x6020L) != 0) {
				// read viewModel.loading
				MutableLiveData loading = null;
				if (viewModel != null) {
					loading = viewModel.loading;
				}
				updateLiveDataRegistration(5, loading);
				loadingVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null));
			}
			if ((dirtyFlags & 0x6040L) != 0) {
				// read viewModel.list
				MutableLiveData list = null;
				if (viewModel != null) {
					list = viewModel.list;
				}
				updateLiveDataRegistration(6, list);
				if (list != null) {
					// The LiveData holds the adapter itself, so a new value replaces the
					// RecyclerView adapter outright.
					listAdapter = (CommentListAdapter) list.getValue();
				}
			}
			if ((dirtyFlags & 0x6080L) != 0) {
				// read viewModel.listener
				MutableLiveData listener = null;
				if (viewModel != null) {
					listener = viewModel.listener;
				}
				updateLiveDataRegistration(7, listener);
				if (listener != null) {
					sendListener = (View.OnClickListener) listener.getValue();
				}
			}
			// 0x7100 includes both hint (0x100) and remoteReplyHint (0x1000), since either can
			// change the displayed hint.
			if ((dirtyFlags & 0x7100L) != 0) {
				// read viewModel.hint
				MutableLiveData hint = null;
				if (viewModel != null) {
					hint = viewModel.hint;
				}
				updateLiveDataRegistration(8, hint);
				if (hint != null) {
					hintGetValue = (String) hint.getValue();
				}
				hintIsEmpty = TextUtils.isEmpty(hintGetValue);
				// an empty hint falls back to viewModel.remoteReplyHint
				if (hintIsEmpty) {
					// Example: a null or "" hint sets 0x10000, so remoteReplyHint is read below. A
					// hint of "Reply" sets 0x8000 instead, and remoteReplyHint is then neither
					// read nor re-registered.
					dirtyFlags |= 0x10000L;
				} else {
					dirtyFlags |= 0x8000L;
				}
			}
			if ((dirtyFlags & 0x6200L) != 0) {
				// read viewModel.empty
				MutableLiveData empty = null;
				if (viewModel != null) {
					empty = viewModel.empty;
				}
				updateLiveDataRegistration(9, empty);
				emptyVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(empty != null ? (Boolean) empty.getValue() : null));
			}
			if ((dirtyFlags & 0x6400L) != 0) {
				// read viewModel.textWatcher
				MutableLiveData watcher = null;
				if (viewModel != null) {
					watcher = viewModel.textWatcher;
				}
				updateLiveDataRegistration(10, watcher);
				if (watcher != null) {
					textWatcher = (TextWatcher) watcher.getValue();
				}
			}
			if ((dirtyFlags & 0x6800L) != 0) {
				// read viewModel.inputText
				MutableLiveData inputText = null;
				if (viewModel != null) {
					inputText = viewModel.inputText;
				}
				updateLiveDataRegistration(11, inputText);
				if (inputText != null) {
					inputTextGetValue = (String) inputText.getValue();
				}
			}
		}
		// Reached when the hint was empty in this pass, or when setViewModel set every bit,
		// including this one.
		if ((dirtyFlags & 0x10000L) != 0) {
			// read viewModel.remoteReplyHint
			MutableLiveData remoteReplyHint = null;
			if (viewModel != null) {
				remoteReplyHint = viewModel.remoteReplyHint;
			}
			updateLiveDataRegistration(12, remoteReplyHint);
			if (remoteReplyHint != null) {
				remoteReplyHintGetValue = (String) remoteReplyHint.getValue();
			}
		}

		// Resolved after the fallback read so commentHint picks up remoteReplyHint's fresh value.
		if ((dirtyFlags & 0x7100L) != 0) {
			if (hintIsEmpty) {
				commentHint = remoteReplyHintGetValue;
			} else {
				commentHint = hintGetValue;
			}
		}
		if ((dirtyFlags & 0x6004L) != 0) {
			this.commentInput.setEnabled(inputEnableGetValue);
		}
		if ((dirtyFlags & 0x7100L) != 0) {
			this.commentInput.setHint(commentHint);
		}
		if ((dirtyFlags & 0x6800L) != 0) {
			// TextViewBindingAdapter.setText leaves the view alone when the text already matches,
			// so the write-back from commentInputAttrChanged does not reset the text or loop.
			TextViewBindingAdapter.setText(this.commentInput, inputTextGetValue);
		}
		if ((dirtyFlags & 0x6400L) != 0) {
			// Comparing by identity means the same watcher is never attached twice. A new one
			// replaces the old one, and null only removes it.
			if (addedTextWatcher != textWatcher) {
				if (addedTextWatcher != null) {
					this.commentInput.removeTextChangedListener(addedTextWatcher);
				}
				if (textWatcher != null) {
					this.commentInput.addTextChangedListener(textWatcher);
				}
				addedTextWatcher = textWatcher;
			}
		}
		if ((dirtyFlags & 0x4000L) != 0) {
			// Runs only when bit 0x4000 is set, by invalidateAll or setViewModel. setTextWatcher
			// replaces the watcher it added before, so repeated installs do not stack.
			TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, null, commentInputAttrChanged);
		}
		if ((dirtyFlags & 0x6200L) != 0) {
			this.includeEmptyComment.getRoot().setVisibility(emptyVisibility);
		}
		if ((dirtyFlags & 0x6020L) != 0) {
			this.mainProgress.getRoot().setVisibility(loadingVisibility);
		}
		if ((dirtyFlags & 0x6040L) != 0) {
			this.commentList.setAdapter(listAdapter);
		}
		if ((dirtyFlags & 0x6008L) != 0) {
			this.sendButton.setEnabled(sendEnableGetValue);
		}
		if ((dirtyFlags & 0x6080L) != 0) {
			this.sendButton.setOnClickListener(sendListener);
		}

		// Included layouts run their own pending bindings in the same pass.
		executeBindingsOn(includeToolbar);
		executeBindingsOn(includeEmptyComment);
		executeBindingsOn(mainProgress);
	}

	@Override
	public final boolean hasPendingBindings() {
		// Own flags are read under the same lock executeBindings uses; after that, any include
		// with pending work also counts.
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (includeToolbar.hasPendingBindings()) {
			return true;
		}
		if (includeEmptyComment.hasPendingBindings()) {
			return true;
		}
		if (mainProgress.hasPendingBindings()) {
			return true;
		}
		return false;
	}

    /**
     * Setting every bit forces a full re-read, so each LiveData is registered against the new
     * model. requestRebind then schedules executeBindings.
     */
    public void setViewModel(CommentListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

	@Override
	public boolean setVariable(int variableId, Object variable) {
	    return false;
	}

	@Override
	public final void invalidateAll() {
		// 0x4000 is in every field mask, so this one bit refreshes all fields and re-installs the
		// inverse text listener. The includes are invalidated as well.
		synchronized (this) {
			dirtyFlags = 0x4000L;
		}
		includeToolbar.invalidateAll();
		includeEmptyComment.invalidateAll();
		mainProgress.invalidateAll();
		requestRebind();
	}

	// Marks the dirty bit of the local field whose whole value changed
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Cases 2, 3 and 5 to 12 are the LiveData slots registered in executeBindings. Each
		// handler sets one bit; for example, slot 8 (hint) sets 0x100.
		switch (localFieldId) {
			case 0: {
				return onChangeViewModelIncludeToolbar((IncludeToolbarBinding) object, fieldId);
			}
			case 1: {
				return onChangeViewModelMainProgress((MainProgressBinding) object, fieldId);
			}
			case 2: {
				return onChangeViewModelInputEnable((MutableLiveData<Boolean>) object, fieldId);
			}
			case 3: {
				return onChangeViewModelSendEnable((MutableLiveData<Boolean>) object, fieldId);
			}
			case 4: {
				return onChangeViewModelIncludeEmptyComment((IncludeEmptyCommentBinding) object, fieldId);
			}
			case 5: {
				return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
			}
			case 6: {
				return onChangeViewModelList((MutableLiveData<CommentListAdapter>) object, fieldId);
			}
			case 7: {
				return onChangeViewModelListener((MutableLiveData<View.OnClickListener>) object, fieldId);
			}
			case 8: {
				return onChangeViewModelHint((MutableLiveData<String>) object, fieldId);
			}
			case 9: {
				return onChangeViewModelEmpty((MutableLiveData<Boolean>) object, fieldId);
			}
			case 10: {
				return onChangeViewModelTextWatcher((MutableLiveData<TextWatcher>) object, fieldId);
			}
			case 11: {
				return onChangeViewModelInputTextText((MutableLiveData<String>) object, fieldId);
			}
			case 12: {
				return onChangeViewModelRemoteReplyHint((MutableLiveData<String>) object, fieldId);
			}
		}
		return false;
	}

	private boolean onChangeViewModelIncludeToolbar(IncludeToolbarBinding ViewModelIncludeToolbar, int fieldId) {
		// fieldId 0 is the whole-value change that LiveData reports. Returning true makes the base
		// class request a rebind.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelMainProgress(MainProgressBinding ViewModelMainProgress, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelInputEnable(MutableLiveData<Boolean> ViewModelInputEnable, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelSendEnable(MutableLiveData<Boolean> ViewModelSendEnable, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelIncludeEmptyComment(IncludeEmptyCommentBinding ViewModelIncludeEmptyComment, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelList(MutableLiveData<CommentListAdapter> ViewModelList, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelListener(MutableLiveData<View.OnClickListener> ViewModelListener, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelHint(MutableLiveData<String> ViewModelHint, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelEmpty(MutableLiveData<Boolean> ViewModelEmpty, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelTextWatcher(MutableLiveData<TextWatcher> ViewModelTextWatcher, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelInputTextText(MutableLiveData<String> ViewModelInputTextText, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x800L;
			}
			return true;
		}
		return false;
	}

	/**
	 * remoteReplyHint is only registered when the hint fallback is read, so this fires only after
	 * such a pass.
	 */
	private boolean onChangeViewModelRemoteReplyHint(MutableLiveData<String> ViewModelRemoteReplyHint, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1000L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		// LiveData slots observe through this owner, so the includes are given it too. Without an
		// owner, LiveData changes are not picked up.
		super.setLifecycleOwner(lifecycleOwner);
		includeToolbar.setLifecycleOwner(lifecycleOwner);
		includeEmptyComment.setLifecycleOwner(lifecycleOwner);
		mainProgress.setLifecycleOwner(lifecycleOwner);
	}
}
