/*
 * One suspend call that uploads an already-built multipart audio part and returns the parsed
 * upload response.
 */
package mu.note.repository

import mu.note.model.api.ApiResponse
import mu.note.model.editor.AudioUploadResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Part

/** Audio uploads of sound notes. */
interface FileUploadRepository {
    suspend fun uploadAudio(file: MultipartBody.Part): ApiResponse<AudioUploadResponse>
}
