/*
 * Acts only on a Note. It first checks that an activity resolves the Instagram Stories intent, and
 * offers the store page otherwise. On the IO dispatcher it then fetches the header URL, downloads
 * the image as a bitmap and writes it as a PNG into a cache folder that it empties first, exposed
 * through the FileProvider. The content URI is attached to the intent, read access is granted to
 * Instagram, and the activity is started. The share is then recorded in history, tracking and
 * GlobalRelay. A missing URL or bitmap ends silently, and any thrown failure is logged and shown
 * as a snackbar.
 */
package mu.note.util

import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mu.note.R
import mu.note.model.image.ImageRatio
import mu.note.model.note.Note
import mu.note.notification.GlobalRelay
import mu.note.receiver.SharableContent
import mu.note.receiver.ShareHistoryConstants.Provider
import mu.note.receiver.ShareHistoryConstants.ShareFrom
import timber.log.Timber

/** Shares a note to Instagram Stories with its header image as the story's background. */
internal class SharableContentExecutorShareByInstagramStoriesClosure(
    private val content: SharableContent,
    private val activity: ComponentActivity,
    private val shareFrom: ShareFrom,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any other SharableContent does nothing.
        if (content !is Note) return
        val provider = Provider.INSTAGRAM_STORIES
        val intent = Intent(provider.packageName).apply {
            putExtra("source_application", activity.getString(R.string.facebook_app_id))
            // Lets the receiving activity read the content URI set later.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        try {
            if (activity.packageManager.resolveActivity(intent, 0) == null) {
                SharableContentExecutor.showAppInstallDialog(activity, activity.getString(R.string.instagram), "com.instagram.android")
                return
            }
            // The block returns null when the header URL or bitmap is missing, and the elvis below
            // then returns without a message.
            val uri = withContext(Dispatchers.IO) {
                val headerUrl = SharableContentExecutorFetchHeaderUrlClosure2(
                    content, activity, ImageRatio.NoteEyecatch.width, ImageRatio.NoteEyecatch,
                    FastlyConfiguration.CropRegion.CENTER
                ).invoke(this) ?: return@withContext null
                // submit().get() blocks this IO thread until the image loads, and it throws if
                // loading fails. That throw is caught below.
                val bitmap = GlideUtil.getRequestManager(activity)?.asBitmap()?.load(headerUrl)?.submit()?.get()
                    ?: return@withContext null
                val folder = File(activity.cacheDir, "instagram").apply { mkdirs() }
                // Deleting earlier exports keeps only the image being shared, under a fresh random
                // name.
                folder.listFiles()?.forEach { it.delete() }
                val file = File(folder, "${UUID.randomUUID()}.png")
                // PNG is lossless, so Bitmap.compress ignores the quality value.
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 95, it) }
                FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)
            } ?: return
            intent.setDataAndType(uri, "image/png")
            // Grants the Instagram package read access explicitly, in addition to the intent flag.
            activity.grantUriPermission("com.instagram.android", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivityForResult(intent, 0)
            // History, tracking and the relay are updated only after the activity has started
            // without throwing.
            SharableContentExecutor.registerShareHistory(activity, content, provider.packageName)
            SharableContentExecutor.trackNoteShare(activity, content, provider.packageName, shareFrom)
            GlobalRelay.contentShared.accept(content)
        } catch (ex: Throwable) {
            Timber.d(ex)
            SnackBarExecutor.show(activity, activity.getString(R.string.share_instagram_stories_failure))
        }
    }
}
