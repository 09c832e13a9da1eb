package mu.note.repository

import android.content.Context
import mu.note.model.api.ApiResponse
import mu.note.model.editor.AudioUploadResponse
import mu.note.net.NoteClient
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Part

/** Audio uploads of sound notes. Reached through [NoteClient] with this [context]. */
class FileUploadRepositoryImpl(val context: Context) : FileUploadRepository {
    /**
     * The part is passed through as given, with no size or type check here.
     */
    override suspend fun uploadAudio(file: MultipartBody.Part): ApiResponse<AudioUploadResponse> =
        NoteClient.builder(context).uploadAudio(file)
}
