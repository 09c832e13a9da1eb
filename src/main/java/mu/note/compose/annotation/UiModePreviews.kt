package mu.note.compose.annotation

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * annotation for light and night previews.
 */
@Retention(AnnotationRetention.RUNTIME)
@Preview(group = "ui modes", name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(group = "ui modes", name = "Night Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class UiModePreviews
