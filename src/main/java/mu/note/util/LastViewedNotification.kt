/*
 * Posts a single "last viewed note" notification that opens the note's detail screen when tapped.
 * show first checks the notification permission. It then builds the PendingIntent and the
 * NotificationCompat builder and registers the channel on the caller's thread. The large icon is
 * loaded by a blocking Glide call, so a coroutine on Dispatchers.Default resolves a thumbnail URL
 * through ThumbnailUtil, renders it into a center-cropped, rounded bitmap, and only then posts.
 * Because the notification id and PendingIntent request code are fixed, each call replaces the
 * previous notification rather than adding another.
 */
package mu.note.util

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.model.image.ImageRatio
import mu.note.model.note.NoteType
import mu.note.model.pushNotification.PushNotificationChannel
import mu.note.model.pushNotification.PushNotificationType
import mu.note.presentation.web.noteDetail.NoteDetailActivity

object LastViewedNotification {
    fun show(
        context: Context,
        title: String?,
        imageUrl: String?,
        noteId: String?,
        noteType: NoteType,
    ) {
        // Without POST_NOTIFICATIONS granted the call returns silently and nothing is posted.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent and
        // overwrite its extras, so a tap opens the most recently shown note; a null noteId is
        // passed as an empty string.
        val contentIntent = NoteDetailActivity.createIntent(context, noteId.orEmpty(), null, null).let { intent ->
            PendingIntent.getActivity(
                context,
                0,
                intent,
                (PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT),
            )
        }

        // The builder is left without a large icon here; the coroutine below adds it just before
        // build is called.
        val builder = NotificationCompat.Builder(
            context,
            PushNotificationChannel.LAST_VIEWED_CHANNEL.channel
        ).apply {
            // Small status bar icon resource
            setSmallIcon(R.drawable.ic_logo)
            setContentTitle(context.getString(R.string.last_viewed_note_title))
            setContentIntent(contentIntent)
            setColor(ContextCompat.getColor(context, R.color.text_primary))
            // Defaults and the high priority below control alerting on devices before Android 8;
            // from then on, the channel importance set further down decides it.
            setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
            setStyle(NotificationCompat.BigTextStyle().bigText(title))
            setAutoCancel(true)
            setTicker(context.getString(R.string.last_viewed_note_title))
            setContentText(title)
            priority =
                NotificationCompat.PRIORITY_HIGH
            setWhen(System.currentTimeMillis())
        }

        val channel = PushNotificationChannel.LAST_VIEWED_CHANNEL
        val channelTitle =
            context.getString(R.string.last_viewed_note_title)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val notificationChannel = NotificationChannel(channel.channel, channelTitle, importance)
        val notificationManager =
            context.getSystemService(NotificationManager::class.java) as NotificationManager
        // Creating the channel on every call is allowed: for an existing id the system keeps the
        // importance it already has.
        notificationManager.createNotificationChannel(notificationChannel)
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        // The system large-icon width is the size requested from ThumbnailUtil, while Glide later
        // scales to the ImageRatio.Notification width and height.
        val iconSize =
            context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width)
        // Glide's submit().get() blocks until the bitmap is ready and must not run on the main
        // thread, so loading and posting run here; the scope is not tied to any lifecycle, so the
        // notification can appear after show has returned.
        CoroutineScope(Dispatchers.Default).launch {
            (
                ThumbnailUtil.loadThumbnail(
                    context,
                    imageUrl,
                    noteId,
                    noteType,
                    iconSize,
                    ImageRatio.Notification,
                    FastlyConfiguration.CropRegion.CENTER,
                )
                    ?: ""
                )
                .let { thumbnail ->
                    val radius =
                        context.resources.getDimensionPixelSize(R.dimen.notification_large_icon_radius)
                    val res = ImageRatio.Notification
                    val transformation = MultiTransformation(CenterCrop(), RoundedCorners(radius))
                    builder.setLargeIcon(
                        (
                                runCatching {
                                    Glide.with(context)
                                        .asBitmap()
                                        .override(res.width, res.height)
                                        .apply(RequestOptions().transform(transformation))
                                        .let {
                                            // A null thumbnail URL became "" above, so an empty
                                            // string selects the bundled ic_note_empty drawable.
                                            if (!thumbnail.isEmpty()) it.load(thumbnail)
                                            else it.load(R.drawable.ic_note_empty)
                                        }
                                        .submit()
                                        .get()
                                }.getOrNull()
                                    ?: Glide.with(context)
                                        .asBitmap()
                                        .override(res.width, res.height)
                                        .apply(RequestOptions().transform(transformation))
                                        .load(R.drawable.ic_note_empty)
                                        .submit()
                                        .get()
                                )
                    )
                    // Posting under the fixed LAST_VIEWED_NOTE id replaces any earlier last-viewed
                    // notification still showing.
                    notificationManagerCompat.notify(
                        PushNotificationType.LAST_VIEWED_NOTE.id,
                        builder.build(),
                    )
                }
        }
    }
}
