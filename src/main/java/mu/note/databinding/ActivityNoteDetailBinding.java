/*
 * Abstract view binding for the note detail screen. It holds final references to a custom view
 * container, the swipe-to-refresh layout and the note detail web view, plus the current view
 * model. ActivityNoteDetailBindingImpl fills these fields and keeps the refresh layout in step
 * with that model.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityNoteDetailBinding extends ViewDataBinding {

    public final mu.note.view.WebViewCustomViewContainer customViewContainer;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    public final mu.note.widget.web.NoteDetailWebView webView;
    public mu.note.presentation.web.noteDetail.NoteDetailViewModel mViewModel;

    public abstract void setViewModel(mu.note.presentation.web.noteDetail.NoteDetailViewModel viewModel);

    public mu.note.presentation.web.noteDetail.NoteDetailViewModel getViewModel() {
        return mViewModel;
    }

    public ActivityNoteDetailBinding(Object _bindingComponent, View _root, mu.note.view.WebViewCustomViewContainer customViewContainer, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, mu.note.widget.web.NoteDetailWebView webView) {
        // Three observable slots, ids 0 to 2, are used for the refresh listener, the
        // refresh-enabled and the refreshing LiveData.
        super(_bindingComponent, _root, 3);
        this.customViewContainer = customViewContainer;
        this.refreshLayout = refreshLayout;
        this.webView = webView;
    }
}
