/*
 * Builds the notification settings screen pieces in Compose. Init gets a
 * NotificationSettingViewModel and renders a closure built from it inside NoteTheme. By default
 * that view model comes from viewModel(), which reuses the instance held by the nearest
 * ViewModelStoreOwner. NotificationList shows the given categories in a lazily composed column and
 * passes the check callback on unchanged. PushNotificationPermissionSuggestion is a stateless
 * prompt whose button only reports the click.
 */
package mu.note.presentation.notification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import mu.note.R
import mu.note.compose.theme.NoteTheme
import mu.note.compose.theme.bodyStyle
import mu.note.compose.theme.titleStyle
import mu.note.compose.ui.ComposeButton
import mu.note.model.notice.NoticeCategory
import mu.note.model.notice.NoticeItem

object NotificationSettingComponents {

    @Composable
    fun Init(
        viewModel: NotificationSettingViewModel = viewModel<NotificationSettingViewModel>(),
    ) {
        // The view model is captured by the closure object, so the content that closure builds
        // works against this one instance.
        NoteTheme(NotificationSettingComponentsInitClosure(viewModel))
    }

    @Composable
    fun NotificationList(
        noticeCategoryList: List<NoticeCategory>,
        onCheckedChanged: (NoticeItem, Boolean) -> Unit,
    ) {
        // Horizontal content padding insets every row by the 24dp spacing resource on both sides
        // and leaves the top and bottom edges of the list flush.
        LazyColumn(
            contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.spacing_24dp)),
            content = NotificationSettingComponentsNotificationListClosure(noticeCategoryList, onCheckedChanged)
        )
    }

    @Composable
    fun PushNotificationPermissionSuggestion(
        onClicked: () -> Unit,
    ) {
        // Positional padding runs start, top, end, bottom: 16 on the sides, 32 above and 24 below,
        // all from spacing resources.
        Column(
            modifier = Modifier.padding(
                dimensionResource(R.dimen.spacing_16dp),
                dimensionResource(R.dimen.spacing_32dp),
                dimensionResource(R.dimen.spacing_16dp),
                dimensionResource(R.dimen.spacing_24dp)
            )
        ) {
            Text(
                text = stringResource(R.string.notification_setting_suggestion_title),
                style = bodyStyle().copy(
                    fontSize = dimensionResource(R.dimen.text_size_20).value.sp,
                )
            )
            Text(
                text = stringResource(R.string.notification_setting_suggestion_description),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_8dp)),
                style = bodyStyle().copy(color = NoteTheme.colors.text.secondary)
            )
            Text(
                text = stringResource(R.string.notification_setting_process_1),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_24dp)),
                style = titleStyle()
            )
            Text(
                text = stringResource(R.string.notification_setting_process_2),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_16dp)),
                style = titleStyle()
            )
            // The click is only forwarded to onClicked, so any permission request or navigation is
            // left to the caller.
            ComposeButton.PrimaryButton(
                modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.spacing_24dp)),
                label = stringResource(R.string.notification_setting_suggestion_button),
                onClick = onClicked,
            )
        }
    }

}
