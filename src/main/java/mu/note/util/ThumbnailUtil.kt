package mu.note.util

import android.content.Context
import mu.note.model.image.ImageRatio
import mu.note.model.image.SocialImageResponse
import mu.note.model.note.NoteType
import mu.note.repository.NotesRepositoryImpl
import mu.note.service.FirebaseService
import timber.log.Timber

/** Thumbnail URLs of notes: the header image, or a text note's social image, resized by the image CDN. */
object ThumbnailUtil {
    suspend fun loadThumbnail(
        context: Context,
        imageUrl: String?,
        noteKey: String?,
        noteType: NoteType,
        size: Int,
        ratio: ImageRatio,
        cropRegion: FastlyConfiguration.CropRegion,
    ): String? {
        val url = if (imageUrl.isNullOrEmpty() && noteType == NoteType.TEXT && !noteKey.isNullOrEmpty()) {
            try {
                (NotesRepositoryImpl(context).getNoteSocialImage(noteKey).data as SocialImageResponse?)?.url
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        } else {
            imageUrl
        }
        return FastlyConfiguration.buildImageUrl(url, size, ratio, cropRegion, FirebaseService.defaultOptions())
    }
}
