/*
 * Previews SimpleDialog inside noteTheme with isShowing forced true so the open dialog renders,
 * and clicks do nothing.
 */
package mu.note.compose.ui

import androidx.compose.runtime.Composable
import mu.note.compose.annotation.UiModePreviews
import mu.note.compose.theme.noteTheme

@UiModePreviews
@Composable
fun SimpleDialogPreview() {
    noteTheme {
        ComposeDialog.SimpleDialog(
            text = "test",
            isShowing = true,
            onClick = {})
    }
}
