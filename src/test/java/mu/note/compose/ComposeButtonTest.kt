/*
 * Renders ComposeButton.PrimaryButton inside NoteTheme in a bare ComponentActivity and checks that
 * the theme's primary text color matches the app's text_primary resource and that the button's
 * click action runs onClick once.
 */
package mu.note.compose

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import mu.note.R
import mu.note.compose.theme.NoteTheme
import mu.note.compose.ui.ComposeButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposeButtonTest {

    @Test
    fun primaryButtonInTheNoteThemeTakesTheAppColorsAndClicks() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var clicks = 0
        // Set from inside the composition, so it holds the theme's color only after the main
        // looper has run.
        var textColor = Color.Unspecified
        activity.setContent {
            NoteTheme {
                textColor = NoteTheme.colors.text.primary
                ComposeButton.PrimaryButton(Modifier, "Save", onClick = { clicks++ })
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Color(activity.getColor(R.color.text_primary)), textColor)
        // setContent puts a ComposeView as the content view's first child; its own first child is
        // the Compose root that exposes the semantics tree.
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val root = composeView.getChildAt(0) as ViewRootForTest
        val button = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .single { SemanticsActions.OnClick in it.config }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, clicks)
    }
}
