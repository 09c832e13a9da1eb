/*
 * Copies the bound Comment's message into the comment input whenever a comment is set or the
 * binding is invalidated. setComment and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits and, when any bit in mask 3 is set, writes
 * the message text. Nothing is observed, so later edits to the Comment object appear only after
 * another setComment or invalidateAll.
 */
package mu.note.databinding;

import mu.note.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;

import mu.note.R;
import mu.note.model.comment.Comment;

public class FragmentCommentEditBottomSheetBindingImpl extends FragmentCommentEditBottomSheetBinding {
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Maps layout ids to slots in the seven-entry array from mapBindings. The constructor
		// reads the close button from slot 3, the save button from slot 6 and the comment input
		// from slot 1.
		sViewsWithIds.put(R.id.nob, 2);
		sViewsWithIds.put(R.id.close, 3);
		sViewsWithIds.put(R.id.comment_input, 4);
		sViewsWithIds.put(R.id.divider, 5);
		sViewsWithIds.put(R.id.save, 6);
	}

	public long mDirtyFlags = -1L;

	public FragmentCommentEditBottomSheetBindingImpl(View view) {
		this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
	}

	/** Constructor for DataBinding. */
	private FragmentCommentEditBottomSheetBindingImpl(View root, Object[] bindings) {
		super(null, root, (ImageView) bindings[3], (TextInputEditText) bindings[1],
				(AppCompatButton) bindings[6]);
		this.commentInput.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		Comment comment = this.mComment;
		String commentMessage = null;
		// Example: after invalidateAll the flags are 2, and 2 & 3 is nonzero, so the message is
		// written. A null comment leaves the message null, so the input is given null text; the
		// text adapter skips the write when the shown text already matches.
		if ((dirtyFlags & 3) != 0L && comment != null)
			commentMessage = comment.getMessage();
		if ((dirtyFlags & 3) != 0L)
			TextViewBindingAdapter.setText(this.commentInput, commentMessage);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

    public void setComment(Comment comment) {
        this.mComment = comment;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }

	@Override
	public boolean setVariable(int variableId, Object variable) {
	    return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
