/*
 * Returns a lazy-list item lambda that draws a category's label as a heading, with 30dp top
 * padding and the theme's secondary text color.
 */
package mu.note.presentation.notification

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import mu.note.R
import mu.note.compose.theme.NoteTheme
import mu.note.compose.theme.bodyStyle
import mu.note.model.notice.NoticeCategory

/**
 * The LazyItemScope argument is unused; only the captured category is read.
 */
internal fun NotificationSettingComponentsNotificationListClosure1x1x1(noticeCategory: NoticeCategory): @Composable (LazyItemScope) -> Unit = { scope ->
        Text(text = noticeCategory.categoryLabel, modifier = Modifier.padding(
            top = dimensionResource(R.dimen.spacing_30dp)), style = bodyStyle().copy(color = NoteTheme.colors.text.secondary))
}
