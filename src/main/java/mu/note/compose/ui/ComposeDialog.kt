/*
 * Shows a Material 3 alert dialog with one OK button and a caption-styled message, and draws it
 * only while isShowing is true. The caller owns that flag: a tap on OK reports CONFIRM and a
 * dismiss request, such as a tap outside or back, reports DISMISS, both through onClick. The
 * dialog stays on screen until the caller sets isShowing to false.
 */
package mu.note.compose.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import mu.note.R
import mu.note.compose.model.ComposeDialogType
import mu.note.compose.theme.captionStyle

object ComposeDialog {

    @Composable
    fun SimpleDialog(
        text: String,
        isShowing: Boolean,
        onClick: (ComposeDialogType) -> Unit
    ) {

        // When isShowing is false, nothing is emitted, so the dialog leaves composition and holds
        // no state of its own.
        if (isShowing) {
            // The corner radius comes from a dimension resource so all dialogs share one rounding.
            val shape = RoundedCornerShape(dimensionResource(id = R.dimen.dialog_corner_radius))
            AlertDialog(
                onDismissRequest = {
                    onClick(ComposeDialogType.DISMISS)
                },
                confirmButton = {
                    TextButton(
                        onClick = {
                            onClick(ComposeDialogType.CONFIRM)
                        },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Unspecified,
                            contentColor = colorResource(id = R.color.text_primary),
                            disabledContentColor = colorResource(id = R.color.text_invert),
                            disabledContainerColor = Color.Unspecified,
                        )
                    ) { Text(text = "OK") }
                },
                text = {
                    Text(
                        text = text,
                        style = captionStyle()
                    )
                },
                shape = shape
            )
        }
    }

}
