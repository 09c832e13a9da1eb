/*
 * Checks that IntentExtension.getFileChooserUris returns every URI of a chooser result's ClipData,
 * in order, and null when the chooser was canceled.
 */
package mu.note.extension

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IntentExtensionTest {
    @Test
    fun fileChooserTakesEveryPickedFileOnlyWhenConfirmed() {
        val first = Uri.parse("content://media/1")
        val second = Uri.parse("content://media/2")
        val intent = Intent().apply {
            // The second URI joins as a further item of the same ClipData, as a chooser returns
            // several picks.
            clipData = ClipData.newRawUri("", first).apply { addItem(ClipData.Item(second)) }
        }
        assertArrayEquals(arrayOf(first, second), IntentExtension.getFileChooserUris(Activity.RESULT_OK, intent))
        // Cancelling yields null even though the intent still holds both files.
        assertNull(IntentExtension.getFileChooserUris(Activity.RESULT_CANCELED, intent))
    }
}
