/*
 * Three suspend uploads: one from a raw File with its media type and kind, two from a ready
 * multipart part with an ImageUploadType.
 */
package mu.note.repository

import java.io.File
import mu.note.model.api.ApiResponse
import mu.note.model.image.ImageUploadType
import mu.note.model.image.UploadImageKind
import mu.note.model.image.UploadImageResponse
import okhttp3.MediaType
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Part

/** Image uploads. */
interface ImageUploadRepository {
    /**
     * A null mediaType is allowed; the file is then sent with no content type.
     */
    suspend fun uploadImage(file: File, mediaType: MediaType?, kind: UploadImageKind): ApiResponse<UploadImageResponse>

    suspend fun uploadImage(file: MultipartBody.Part, imageUploadType: ImageUploadType): ApiResponse<UploadImageResponse>

    suspend fun uploadMagazineImage(file: MultipartBody.Part, imageUploadType: ImageUploadType): ApiResponse<UploadImageResponse>
}
