/*
 * Returns the composable header for the notification settings screen: an elevated Surface holding
 * the top app bar and a tab row bound to the pager. The app bar's back action closes the screen by
 * writing Close into the view model's state. One tab is built for each NoticeSettingType entry in
 * declaration order, so an entry's position must match its pager page index.
 */
package mu.note.presentation.notification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.compose.ui.ComposeTab
import mu.note.compose.ui.ComposeTopAppBar
import mu.note.model.notice.NoticeSettingType

internal fun NotificationSettingComponentsInitClosure1x1(
    pagerState: PagerState,
    viewModel: NotificationSettingViewModel,
    scope: CoroutineScope,
): @Composable () -> Unit = {
        Surface(
            shadowElevation = dimensionResource(R.dimen.tab_bar_elevation)
        ) {
            Column {
                ComposeTopAppBar.NoteTopAppBar(R.string.notification, {
                    viewModel.state.value = NotificationSettingState.Close
                })
                ComposeTab.TabLayout(pagerState.currentPage) {
                    // animateScrollToPage is a suspend call, so each click launches it in the
                    // supplied scope, and the highlighted tab is read from pagerState.currentPage.
                    NoticeSettingType.entries.forEachIndexed { index, type ->
                        ComposeTab.TabItem(
                            stringResource(type.titleResourceId()),
                            pagerState.currentPage == index,
                            { scope.launch { pagerState.animateScrollToPage(index) } }
                        )
                    }
                }
            }
        }
}
