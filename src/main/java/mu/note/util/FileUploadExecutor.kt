/*
 * Uploads an image picked by Uri. Each public entry point copies the content into one fixed cache
 * file and may downscale or rotate that file in place. It then launches a coroutine on the main
 * dispatcher that calls the repository, and reports the outcome through a callback given either a
 * response or an error. ImageMediaType turns the content resolver's MIME type into the upload
 * media type, the form file name and the re-encoding format. A failure while copying reaches the
 * callback synchronously, before any coroutine starts, while upload errors arrive later on the
 * main thread.
 */
package mu.note.util

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.model.image.ImageUploadType
import mu.note.model.image.UploadImageKind
import mu.note.model.image.UploadImageResponse
import mu.note.presentation.magazine.EditMagazineActivity
import mu.note.repository.ImageUploadRepositoryImpl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber

object FileUploadExecutor {

    /**
     * MIME types accepted for upload; anything else is treated as JPEG by fromType.
     */
    enum class ImageMediaType(val type: String) {
        JPEG("image/jpeg"),
        PNG("image/png"),
        GIF("image/gif");

        private val identifier: String

        init {
            // Enum entries are built once per process, so every file name shares the timestamp of
            // the enum's first use and differs only by extension.
            val dateFormat = SimpleDateFormat("yyyyMMddhhmmss", Locale.getDefault())
            identifier = dateFormat.format(Date())
        }

        fun compressFormat(): Bitmap.CompressFormat {
            return when (this) {
                JPEG -> Bitmap.CompressFormat.JPEG
                PNG -> Bitmap.CompressFormat.PNG
                GIF -> Bitmap.CompressFormat.JPEG
            }
        }

        fun fileName(): String {
            return when (this) {
                JPEG -> "upload_$identifier.jpg"
                PNG -> "upload_$identifier.png"
                GIF -> "upload_$identifier.gif"
            }
        }

        fun mediaType(): MediaType? {
            return type.toMediaTypeOrNull()
        }

        companion object {
            /**
             * For example, "image/png" gives PNG, and null or "image/webp" gives JPEG. "image/gif"
             * gives GIF only when animated GIFs are allowed, otherwise JPEG, so the resize branch
             * may then re-encode it as JPEG.
             */
            fun fromType(mimeType: String?, isAnimatedGifAllowed: Boolean): ImageMediaType {

                val mediaType = values().find { it.type == mimeType } ?: return JPEG

                return if (isAnimatedGifAllowed || mediaType != GIF) {
                    mediaType
                } else JPEG
            }
        }

    }

    /**
     * Creator image path: animated GIFs are not allowed, and the repository receives the File and
     * media type rather than a prepared multipart part.
     */
    fun uploadCreatorImage(
        application: Application,
        imageUri: Uri,
        kind: UploadImageKind,
        size: Int,
        callback: (UploadImageResponse?, Throwable?) -> Unit
    ) {
        // All three entry points use this same cache path, so each call overwrites the previous
        // file.
        val tmp = File(application.cacheDir, "tmp_image_directory")

        val mimeType = application.contentResolver.getType(imageUri)
        val mediaType = ImageMediaType.fromType(mimeType, false)

        try {
            compressImageToFile(application, imageUri, tmp, size, mediaType)

        } catch (e: IOException) {
            callback(null, e)
            return
        }

        // The body runs on the main thread, so the callback is always invoked there, whether with
        // data or with the caught Throwable.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val repo = ImageUploadRepositoryImpl(application)
                val response = repo.uploadImage(tmp, mediaType.mediaType(), kind)
                callback(response.data, null)

            } catch (t: Throwable) {
                callback(null, t)
            }

        }

    }

    /**
     * The only entry point that keeps GIFs as GIF, which skips resizing and rotation in
     * compressImageToFile.
     */
    fun uploadImage(
        context: Context,
        imageUri: Uri,
        imageUploadType: ImageUploadType,
        size: Int,
        callback: (UploadImageResponse?, Throwable?) -> Unit
    ) {

        val tmp = File(context.cacheDir, "tmp_image_directory")

        val mimeType = context.contentResolver.getType(imageUri)
        val mediaType = ImageMediaType.fromType(mimeType, true)

        try {
            compressImageToFile(context, imageUri, tmp, size, mediaType)

        } catch (e: IOException) {
            callback(null, e)
            return
        }

        // The body streams from tmp when the request is written, so the file must stay in place
        // until the upload has finished.
        val requestBody = tmp.asRequestBody(mediaType.mediaType())
        val part = MultipartBody.Part.createFormData("file", mediaType.fileName(), requestBody)

        CoroutineScope(Dispatchers.Main).launch {
            try {
                val repo = ImageUploadRepositoryImpl(context)
                val response = repo.uploadImage(part, imageUploadType)
                callback(response.data, null)

            } catch (t: Throwable) {
                callback(null, t)
            }

        }

    }

    /**
     * Magazine cover path with the size limit fixed at 1920 and the upload type fixed to
     * MAGAZINE_COVER.
     */
    fun uploadMagazineImage(
        context: EditMagazineActivity,
        imageUri: Uri,
        callback: (UploadImageResponse?, Throwable?) -> Unit
    ) {
        val tmp = File(context.cacheDir, "tmp_image_directory")

        val mimeType = context.contentResolver.getType(imageUri)
        val mediaType = ImageMediaType.fromType(mimeType, false)

        try {
            compressImageToFile(context, imageUri, tmp, 1920, mediaType)

        } catch (e: IOException) {
            callback(null, e)
            return
        }

        val requestBody = tmp.asRequestBody(mediaType.mediaType())
        val part = MultipartBody.Part.createFormData("file", mediaType.fileName(), requestBody)
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val repo = ImageUploadRepositoryImpl(context)
                val response = repo.uploadMagazineImage(part, ImageUploadType.MAGAZINE_COVER)
                callback(response.data, null)

            } catch (t: Throwable) {
                callback(null, t)
            }

        }

    }

    /**
     * Copies the Uri content to outputFile, then rewrites it only for non-GIF types that exceed
     * maxImageSize on either side or carry an EXIF rotation. Otherwise the raw copy is left as it
     * is.
     */
    @Throws(IOException::class)
    private fun compressImageToFile(
        context: Context,
        imageUri: Uri,
        outputFile: File,
        maxImageSize: Int,
        mediaType: ImageMediaType
    ) {
        context.contentResolver.openInputStream(imageUri).use { stream ->
            FileOutputStream(outputFile).use { outputStream ->
                copyStream(stream, outputStream)
            }
        }

        val options = BitmapFactory.Options()
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(outputFile.path, options)

        val exif = ExifInterface(outputFile.path)
        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        FirebaseCrashlytics.getInstance().log(
            "FileUploadExecutor orientationRotate : $orientation"
        )
        val orientationRotate: Int
        // Only the three rotations are honoured; mirrored or transposed EXIF values fall back to
        // normal, so no rotation is applied for them.
        when (orientation) {
            ExifInterface.ORIENTATION_NORMAL,
            ExifInterface.ORIENTATION_ROTATE_180,
            ExifInterface.ORIENTATION_ROTATE_270,
            ExifInterface.ORIENTATION_ROTATE_90 -> orientationRotate = orientation
            else -> orientationRotate = ExifInterface.ORIENTATION_NORMAL
        }
        val oversized = options.outWidth > maxImageSize || options.outHeight > maxImageSize
        if (mediaType != ImageMediaType.GIF && (oversized || orientationRotate != ExifInterface.ORIENTATION_NORMAL)) {
            options.inJustDecodeBounds = false

            val srcWidth = options.outWidth
            val srcHeight = options.outHeight
            var scale = 1.0f
            var newWidth = srcWidth
            var newHeight = srcHeight

            if (oversized) {
                // The sample size comes from the shorter side against 1920: for a 6000x4000
                // source, floor(4000/1920) = 2 decodes about 3000x2000.
                options.inSampleSize = Math.floor(Math.min(srcWidth, srcHeight) / 1920.0).toInt()
            }

            val src = BitmapFactory.decodeFile(outputFile.path, options)
            // When decoding fails, the unmodified copy stays in outputFile and no error is raised.
            if (src == null) {
                FirebaseCrashlytics.getInstance().log("FIle decoded from file but bitmap is empty.")
                return
            }
            // Fit within maxImageSize while keeping the aspect ratio. For a 4000x3000 decode with
            // a limit of 1920, the result is 1920x1440 and scale is 0.48. For 3000x4000, the
            // height of 2560 exceeds the limit, so it becomes 1440x1920 with scale 0.48.
            if (oversized) {
                newWidth = maxImageSize
                newHeight = newWidth * src.height / src.width
                if (newHeight > maxImageSize) {
                    newHeight = maxImageSize
                    newWidth = newHeight * src.width / src.height
                }
                scale = newWidth.toFloat() / src.width
            }

            // A quarter turn swaps the output dimensions
            if (orientationRotate == ExifInterface.ORIENTATION_ROTATE_90 || orientationRotate == ExifInterface.ORIENTATION_ROTATE_270) {
                val tmp = newWidth
                newWidth = newHeight
                newHeight = tmp
            }

            Timber.d("画像が大きすぎるのでリサイズする ${srcWidth}x$srcHeight sampleSize:${options.inSampleSize} => ${src.width}x${src.height} => ${newWidth}x$newHeight")

            val matrix = Matrix()

            // Rotation followed by a uniform scale; because both axes use the same factor, the
            // order of the two does not change the result.
            matrix.postRotate(
                when (orientationRotate) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                    else -> 0f
                }
            )

            matrix.postScale(scale, scale)

            val dest = Bitmap.createBitmap(src, 0, 0, src.width, src.height, matrix, true)
            // createBitmap can return the source itself when the matrix changes nothing, so the
            // source is recycled only when a new bitmap was made.
            if (src != dest) {
                src.recycle()
            }
            dest.compress(mediaType.compressFormat(), 100, FileOutputStream(outputFile))
            dest.recycle()
        }
    }

    /**
     * Closes both streams in finally, logging close failures instead of throwing them. A null
     * input stream raises NullPointerException from the !! on the first read.
     */
    private fun copyStream(inputStream: InputStream?, outputStream: FileOutputStream) {
        try {
            val buffer = ByteArray(32 * 1024)
            var len: Int
            // read returns -1 at end of stream, which ends the loop; each chunk writes only the
            // len bytes actually read.
            while (inputStream!!.read(buffer).also { len = it } > 0) {
                outputStream.write(buffer, 0, len)
            }
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                Timber.d(e)
            }
            try {
                outputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

}
