package mu.note.compose.ui

import androidx.compose.runtime.Composable

// Re-runs the dialog preview when its scope is recomposed.
internal class ComposeDialogSimpleDialogPreviewClosure(private val changed: Int) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        SimpleDialogPreview()
    }

}
