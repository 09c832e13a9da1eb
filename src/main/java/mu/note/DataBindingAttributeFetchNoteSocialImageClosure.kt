/*
 * Suspend closure that ignores its scope, fetches the note's social image through a new repository
 * instance and forwards a non-null URL to the callback.
 */
package mu.note

import android.content.Context

import kotlinx.coroutines.CoroutineScope

import mu.note.model.image.SocialImageResponse
import mu.note.repository.NotesRepositoryImpl

import timber.log.Timber

/**
 * Loads the social image of a note and passes its URL to [callback]; failures are only logged.
 */
internal class DataBindingAttributeFetchNoteSocialImageClosure(
    private val context: Context,
    private val noteKey: String,
    private val callback: (String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val res = NotesRepositoryImpl(context).getNoteSocialImage(noteKey)
            // Null data or a null URL skips the callback; data of another type throws
            // ClassCastException, which this catch logs.
            try {
                (res.data as SocialImageResponse?)?.let {
                    it.url?.let(callback)
                }
            } catch (e: Throwable) {
                Timber.e(e)
            }
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }
}
