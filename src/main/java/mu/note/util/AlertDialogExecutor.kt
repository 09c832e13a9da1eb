package mu.note.util

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Shows the app's alert and confirm dialogs; the button tapped is handed to the callback. */
object AlertDialogExecutor {
    enum class ButtonType { POSITIVE, NEUTRAL, NEGATIVE }

    /** A message with an OK button. */
    fun show(context: Context, cancelable: Boolean, message: String?, title: String?, callback: ((ButtonType) -> Unit)? = null) {
        AlertDialog.Builder(context)
            .setCancelable(cancelable)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback?.invoke(ButtonType.POSITIVE) }
            .show()
    }

    /** A message with up to three buttons (string resources; null leaves a button out). */
    fun show(
        context: Context,
        message: String,
        positiveRes: Int,
        neutralRes: Int?,
        negativeRes: Int?,
        callback: (ButtonType) -> Unit,
    ) {
        val builder = AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(positiveRes) { _, _ -> callback(ButtonType.POSITIVE) }
        neutralRes?.let { builder.setNeutralButton(it) { _, _ -> callback(ButtonType.NEUTRAL) } }
        negativeRes?.let { builder.setNegativeButton(it) { _, _ -> callback(ButtonType.NEGATIVE) } }
        builder.show()
    }

    /** A titled confirmation with a positive and a negative button. */
    fun showConfirmDialog(
        context: Context,
        cancelable: Boolean,
        title: String?,
        message: String?,
        positiveRes: Int,
        negativeRes: Int,
        callback: (ButtonType) -> Unit,
    ) {
        AlertDialog.Builder(context)
            .setCancelable(cancelable)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveRes) { _, _ -> callback(ButtonType.POSITIVE) }
            .setNegativeButton(negativeRes) { _, _ -> callback(ButtonType.NEGATIVE) }
            .show()
    }
}
