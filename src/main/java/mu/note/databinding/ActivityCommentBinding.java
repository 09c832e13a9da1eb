/*
 * Declares the view handles and view-model slot for the comment screen layout: an input field, a
 * send button, a list, a frame container and three included layouts for the toolbar, empty state
 * and progress. ActivityCommentBindingImpl fills these final fields from its view lookup and
 * implements setViewModel, which stores the model in mViewModel for getViewModel to return.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.presentation.comment.CommentListViewModel;

public abstract class ActivityCommentBinding extends ViewDataBinding {

	public final AppCompatEditText commentInput;

	public final FrameLayout frameContainer;

	/**
	 * Null until setViewModel is called; the implementation reads every LiveData from it on each
	 * binding pass.
	 */
	public CommentListViewModel mViewModel;

    public abstract void setViewModel(CommentListViewModel viewModel);

    public CommentListViewModel getViewModel() {
        return mViewModel;
    }

	public final IncludeEmptyCommentBinding includeEmptyComment;

	public final IncludeToolbarBinding includeToolbar;

	public final MainProgressBinding mainProgress;

	public final RecyclerView commentList;

	public final AppCompatButton sendButton;

	public ActivityCommentBinding(Object _bindingComponent, View _root, AppCompatEditText commentInput, FrameLayout frameContainer, IncludeEmptyCommentBinding includeEmptyComment, IncludeToolbarBinding includeToolbar, MainProgressBinding mainProgress, RecyclerView commentList, AppCompatButton sendButton) {
		// 13 is the number of observable local field slots, matching ids 0 to 12 handled in
		// ActivityCommentBindingImpl.onFieldChange.
		super(_bindingComponent, _root, 13);
		this.commentInput = commentInput;
		this.frameContainer = frameContainer;
		this.includeEmptyComment = includeEmptyComment;
		this.includeToolbar = includeToolbar;
		this.mainProgress = mainProgress;
		this.commentList = commentList;
		this.sendButton = sendButton;
	}
}
