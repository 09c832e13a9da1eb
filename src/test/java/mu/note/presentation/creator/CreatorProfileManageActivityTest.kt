/*
 * Exercises the signed-in user's profile editor against the note stub. Saving sends the form to
 * the server: a refused name keeps the screen open with the server's message, and an accepted one
 * finishes it and changes the stored user. The header image test walks the real cropper. The
 * editor's image click starts the crop activity for a result, the test gives it a generated
 * picture and runs the crop, then hands the cropper's result back to the editor before saving.
 */
package mu.note.presentation.creator

import android.net.Uri
import android.view.View
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageView
import mu.note.R
import mu.note.testing.Gpu
import mu.note.testing.noteStub
import mu.note.testing.shownTexts
import mu.note.testing.signIn
import mu.note.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.widget.EditText
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class CreatorProfileManageActivityTest {
    @Test
    fun anEmptyNameShowsTheServersMessageAndAGoodOneIsSaved() {
        signIn("ken@example.com", "password2")
        val activity = Robolectric.buildActivity(CreatorProfileManageActivity::class.java).setup().get()
        val name = activity.findViewById<EditText>(R.id.first_text_input)
        // Waits for the stored name to load, so the edits below are not made on an empty form.
        waitUntil { name.text.toString() == "Ken" }
        name.setText("")
        activity.findViewById<android.view.View>(R.id.action_button).performClick()
        waitUntil { activity.shownTexts().any { it.contains("The name needs 1 to 50 characters") } }
        // A refused save leaves the activity open for correction.
        assertFalse(activity.isFinishing)
        name.setText("Ken R")
        activity.findViewById<android.view.View>(R.id.action_button).performClick()
        waitUntil { activity.isFinishing }
        // The change is checked in the stub's store, not only on screen.
        assertEquals("Ken R", noteStub.store.userByUrl("ken")!!.nickname)
    }

    @Test
    @Config(shadows = [Gpu::class])
    fun aHeaderImageCroppedFromAPictureIsUploadedAndSaved() {
        signIn("ken@example.com", "password2")
        val activity = Robolectric.buildActivity(CreatorProfileManageActivity::class.java).setup().get()
        waitUntil { activity.findViewById<EditText>(R.id.first_text_input).text.toString() == "Ken" }
        activity.findViewById<View>(R.id.first_image).performClick()
        // Takes the crop request the click started; its intent is filled in and later answered.
        val crop = shadowOf(activity).nextStartedActivityForResult
        // A 400 by 300 RGB PNG, black because the image's pixels were never set, is written to the
        // cache directory as the chosen picture.
        val picture = File(activity.cacheDir, "picture.png").also { ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", it) }
        crop.intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!.putParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, Uri.fromFile(picture)) // picked from the gallery
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get()
        // Cropping waits until the view has loaded the picture and knows its bounds.
        waitUntil { cropper.findViewById<CropImageView>(com.canhub.cropper.R.id.cropImageView).wholeImageRect != null }
        cropper.cropImage()
        waitUntil { cropper.isFinishing }
        // Robolectric does not route results between activities, so the cropper's result code and
        // data are delivered to the editor as the answer to its request.
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        activity.findViewById<View>(R.id.action_button).performClick()
        waitUntil { activity.isFinishing }
        // The stored user now has a header URL from the uploaded crop.
        assertNotNull(noteStub.store.userByUrl("ken")!!.headerUrl)
    }
}
