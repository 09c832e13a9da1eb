/*
 * Sends every upload to NoteClient.uploadImage, taking the client from NoteClient.builder(context)
 * each time and passing the upload kind as a separate argument before the body.
 */
package mu.note.repository

import android.content.Context
import java.io.File
import mu.note.model.api.ApiResponse
import mu.note.model.image.ImageUploadType
import mu.note.model.image.UploadImageKind
import mu.note.model.image.UploadImageResponse
import mu.note.net.NoteClient
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import retrofit2.http.Part

/** Image uploads. Reached through [NoteClient] with this [context]. */
class ImageUploadRepositoryImpl(val context: Context) : ImageUploadRepository {
    /**
     * asRequestBody reads the file only when the request is written, so the file must still exist
     * then; kind.uploadKind selects the upload kind.
     */
    override suspend fun uploadImage(file: File, mediaType: MediaType?, kind: UploadImageKind): ApiResponse<UploadImageResponse> =
        NoteClient.builder(context).uploadImage(kind.uploadKind, file.asRequestBody(mediaType))

    override suspend fun uploadImage(file: MultipartBody.Part, imageUploadType: ImageUploadType): ApiResponse<UploadImageResponse> =
        NoteClient.builder(context).uploadImage(imageUploadType.type, file)

    /**
     * Goes to the same client call as the multipart uploadImage, with imageUploadType.type as the
     * kind.
     */
    override suspend fun uploadMagazineImage(file: MultipartBody.Part, imageUploadType: ImageUploadType): ApiResponse<UploadImageResponse> =
        NoteClient.builder(context).uploadImage(imageUploadType.type, file)
}
