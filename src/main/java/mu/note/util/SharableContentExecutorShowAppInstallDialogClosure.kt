package mu.note.util

import android.app.Activity

/** Opens the store page of the app to share to when the user agrees to install it. */
internal class SharableContentExecutorShowAppInstallDialogClosure(
    private val activity: Activity,
    private val packageName: String,
) : (AlertDialogExecutor.ButtonType) -> Unit {
    override fun invoke(buttonType: AlertDialogExecutor.ButtonType) {
        // Only the positive button opens the store page; any other button does nothing here.
        if (buttonType == AlertDialogExecutor.ButtonType.POSITIVE) {
            ExternalAppOpener.openAppInstallPage(activity, packageName)
        }
    }
}
