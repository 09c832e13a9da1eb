/*
 * Works out a note's header image URL as a suspend block run in a coroutine. A note with its own
 * header image has that URL passed through FastlyConfiguration.buildImageUrl with the stored
 * width, ratio and crop region. A text note with a key but no header image fetches its social
 * image URL from the repository and builds from that, logging any failure and yielding null. Every
 * other note yields null.
 */
package mu.note.util

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import mu.note.model.image.ImageRatio
import mu.note.model.image.SocialImageResponse
import mu.note.model.note.Note
import mu.note.model.note.NoteType
import mu.note.repository.NotesRepositoryImpl
import mu.note.service.FirebaseService
import timber.log.Timber

internal class SharableContentExecutorFetchHeaderUrlClosure2(
    private val note: Note,
    private val context: Context,
    private val width: Int,
    private val ratio: ImageRatio,
    private val cropRegion: FastlyConfiguration.CropRegion
) : suspend (CoroutineScope) -> String? {

    override suspend fun invoke(scope: CoroutineScope): String? {
        // A type string that matches no NoteType leaves this null, so the note never counts as
        // text.
        val noteType = NoteType.values().firstOrNull {
            it.type == note.type
        }
        return if (note.headerImageUrl.isEmpty() && note.key.isNotEmpty() && (noteType == NoteType.TEXT)) {
            try {
                // ヘッダー画像が無いテキストノートはソーシャル画像のURLを取得して使う
                val repository = NotesRepositoryImpl(context)
                val response = repository.fetchSocialImage(note.key)
                // A null response body or URL throws here and is caught below, giving null.
                val url = (response.data as SocialImageResponse?)?.url!!

                FastlyConfiguration.buildImageUrl(url, width, ratio, cropRegion, FirebaseService.defaultOptions())
            } catch (throwable: Throwable) {
                Timber.e(throwable)
                null
            }
        } else if (note.headerImageUrl.isNotEmpty()) {
            FastlyConfiguration.buildImageUrl(note.headerImageUrl, width, ratio, cropRegion, FirebaseService.defaultOptions())
        } else null
    }
}
