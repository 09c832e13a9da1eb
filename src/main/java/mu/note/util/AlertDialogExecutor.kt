package mu.note.util

import android.content.Context
import androidx.appcompat.app.AlertDialog
import mu.note.R

/** Shows the app's alert and confirm dialogs; the button tapped is handed to the callback. */
object AlertDialogExecutor {
    enum class ButtonType { POSITIVE, NEUTRAL, NEGATIVE }

    /** Run when the OK button is tapped. */
    fun interface PositiveAlertDialogExecutable {
        fun execute()
    }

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

    fun show(context: Context, cancelable: Boolean, messageRes: Int, callback: ((ButtonType) -> Unit)? = null) =
        show(context, cancelable, context.getString(messageRes), null, callback)

    fun show(context: Context, messageRes: Int, positiveRes: Int, neutralRes: Int?, negativeRes: Int?, callback: (ButtonType) -> Unit) =
        show(context, context.getString(messageRes), positiveRes, neutralRes, negativeRes, callback)

    // The names the screens call these dialogs by.
    fun showAlert(context: Context, cancelable: Boolean, messageRes: Int, callback: (ButtonType) -> Unit) =
        show(context, cancelable, messageRes, callback)

    fun showAlert(context: Context, cancelable: Boolean, message: String?, title: String?) = show(context, cancelable, message, title)

    fun showAlert(context: Context, message: String?, callback: (ButtonType) -> Unit) = show(context, true, message, null, callback)

    fun showAlertDialog(context: Context, cancelable: Boolean, messageRes: Int, callback: (ButtonType) -> Unit) =
        show(context, cancelable, messageRes, callback)

    fun showAlertDialog(context: Context, cancelable: Boolean, message: String?, title: String?) =
        show(context, cancelable, message, title)

    fun showErrorDialog(context: Context, cancelable: Boolean, messageRes: Int, callback: (ButtonType) -> Unit) =
        show(context, cancelable, messageRes, callback)

    fun showMessageDialog(context: Context, cancelable: Boolean, messageRes: Int, callback: (ButtonType) -> Unit) =
        show(context, cancelable, messageRes, callback)

    fun showDialogWithRes(context: Context, cancelable: Boolean, messageRes: Int, executable: PositiveAlertDialogExecutable) =
        show(context, cancelable, messageRes) { executable.execute() }

    fun showDialogWithMessage(context: Context, cancelable: Boolean, message: String?, executable: PositiveAlertDialogExecutable) =
        show(context, cancelable, message, null) { executable.execute() }

    fun showDialog(context: Context, messageRes: Int, positiveRes: Int, neutralRes: Int?, negativeRes: Int?, callback: (ButtonType) -> Unit) =
        show(context, messageRes, positiveRes, neutralRes, negativeRes, callback)

    fun showDialog(context: Context, message: String, positiveRes: Int, neutralRes: Int?, negativeRes: Int?, callback: (ButtonType) -> Unit) =
        show(context, message, positiveRes, neutralRes, negativeRes, callback)

    fun showConfirm(context: Context, messageRes: Int, positiveRes: Int, neutralRes: Int?, negativeRes: Int?, callback: (ButtonType) -> Unit) =
        show(context, messageRes, positiveRes, neutralRes, negativeRes, callback)

    fun showConfirmDialog(context: Context, messageRes: Int, positiveRes: Int, neutralRes: Int?, negativeRes: Int?, callback: (ButtonType) -> Unit) =
        show(context, messageRes, positiveRes, neutralRes, negativeRes, callback)

    /** A message with OK and Cancel. */
    fun showConfirm(context: Context, message: String?, callback: (ButtonType) -> Unit) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback(ButtonType.POSITIVE) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> callback(ButtonType.NEGATIVE) }
            .show()
    }

    /** The draft has been saved: OK closes the editor (true), backing out stays (false). */
    fun showDraftSavedDialog(context: Context, callback: (Boolean) -> Unit) {
        AlertDialog.Builder(context)
            .setMessage(R.string.note_draft_save_complete)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback(true) }
            .setOnCancelListener { callback(false) }
            .show()
    }
}
