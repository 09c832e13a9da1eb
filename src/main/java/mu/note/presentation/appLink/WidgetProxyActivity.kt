package mu.note.presentation.appLink

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import mu.note.model.appwidget.WidgetAction
import mu.note.presentation.home.HomeActivity

// Home screen widgets open the app through here: the home screen gets the widget's action and note.
class WidgetProxyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the intent has no action; otherwise whatever WidgetAction.find returns.
        val widgetAction = intent?.action?.let { WidgetAction.find(it) }
        val widgetNoteKey = intent?.getStringExtra("widget_note_key")
        startActivity(
            HomeActivity.createIntent(
                context = this,
                launchFrom = null,
                registerFrom = null,
                referrer = "widget",
                widgetNoteKey = widgetNoteKey,
                widgetAction = widgetAction,
            )
        )
        // Finished at once, so this activity leaves nothing on the back stack.
        finish()
    }
}
