/*
 * Abstract view binding for the note editor's web browser screen. It holds final references to two
 * included bindings, a MainProgressBinding and an IncludeToolbarBinding, plus the web view and the
 * current view model. A concrete subclass sets the view model through setViewModel.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityNoteEditorWebBrowserBinding extends ViewDataBinding {

    public final mu.note.databinding.MainProgressBinding progressBinding;
    public final mu.note.databinding.IncludeToolbarBinding toolbarBinding;
    public final android.webkit.WebView webView;
    public mu.note.presentation.editor.web.NoteEditorWebBrowserViewModel mViewModel;

    public abstract void setViewModel(mu.note.presentation.editor.web.NoteEditorWebBrowserViewModel viewModel);

    public mu.note.presentation.editor.web.NoteEditorWebBrowserViewModel getViewModel() {
        return mViewModel;
    }

    public ActivityNoteEditorWebBrowserBinding(Object _bindingComponent, View _root, mu.note.databinding.MainProgressBinding progressBinding, mu.note.databinding.IncludeToolbarBinding toolbarBinding, android.webkit.WebView webView) {
        // Reserves three observable slots for the field ids a subclass tracks through
        // onFieldChange.
        super(_bindingComponent, _root, 3);
        this.progressBinding = progressBinding;
        this.toolbarBinding = toolbarBinding;
        this.webView = webView;
    }
}
