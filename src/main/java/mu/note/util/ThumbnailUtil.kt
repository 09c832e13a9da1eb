package mu.note.util

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import mu.note.model.image.ImageRatio
import mu.note.model.image.SocialImageResponse
import mu.note.model.note.Note
import mu.note.model.note.NoteType
import mu.note.repository.NotesRepositoryImpl
import mu.note.service.FirebaseService
import timber.log.Timber

/** Thumbnail URLs of notes: the header image, or a text note's social image, resized by the image CDN. */
object ThumbnailUtil {
    /**
     * Shares a name with the blocking bitmap loader below, but this one returns a URL.
     */
    suspend fun loadThumbnail(
        context: Context,
        imageUrl: String?,
        noteKey: String?,
        noteType: NoteType,
        size: Int,
        ratio: ImageRatio,
        cropRegion: FastlyConfiguration.CropRegion,
    ): String? {
        // The social image is fetched only for a text note with a key and no header image.
        // Otherwise imageUrl is used as given, even if empty.
        val url = if (imageUrl.isNullOrEmpty() && noteType == NoteType.TEXT && !noteKey.isNullOrEmpty()) {
            try {
                (NotesRepositoryImpl(context).getNoteSocialImage(noteKey).data as SocialImageResponse?)?.url
            } catch (e: Exception) {
                // A failed fetch is logged and gives a null URL; it does not throw to the caller.
                Timber.e(e)
                null
            }
        } else {
            imageUrl
        }
        return FastlyConfiguration.buildImageUrl(url, size, ratio, cropRegion, FirebaseService.defaultOptions())
    }

    /** A published note's thumbnail URL: its header image, or a text note's social image. */
    suspend fun createThumbnail(note: Note, context: Context, size: Int, ratio: ImageRatio, cropRegion: FastlyConfiguration.CropRegion): String? =
        loadThumbnail(context, note.eyeCatch, note.key, NoteType.find(note) ?: NoteType.TEXT, size, ratio, cropRegion)

    /** A draft's thumbnail URL: its header image only (a draft has no social image yet). */
    fun getThumbnail(note: Note, context: Context, size: Int, ratio: ImageRatio, cropRegion: FastlyConfiguration.CropRegion): String? =
        FastlyConfiguration.buildImageUrl(note.eyeCatch, size, ratio, cropRegion, FirebaseService.defaultOptions())

    /** Loads the thumbnail image with rounded corners (blocking: widgets build their rows off the main thread). */
    fun loadThumbnail(radius: Int, context: Context, url: String?): Bitmap =
        Glide.with(context).asBitmap().load(url).transform(CenterCrop(), RoundedCorners(radius)).submit().get()
}
