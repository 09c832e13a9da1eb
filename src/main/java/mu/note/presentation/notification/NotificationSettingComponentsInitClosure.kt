/*
 * Builds the notification settings screen as a composable lambda bound to the view model. It lays
 * out a Scaffold whose top bar and snackbar host come from helper closures, with a horizontal
 * pager holding one page per NoticeSettingType entry. Each page observes the view model's LiveData
 * and shows either a permission suggestion or the list of settings. Each page also re-checks the
 * notification permission on resume. Loading and error state are drawn over every page.
 */
package mu.note.presentation.notification

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import mu.note.R
import mu.note.compose.ui.ComposeIndicator
import mu.note.compose.ui.ComposeSnackBar
import mu.note.model.notice.NoticeSettingType

/**
 * The snackbar state, pager state and scope are remembered so they survive recomposition; the
 * scope is shared by the top bar and the snackbar.
 */
internal fun NotificationSettingComponentsInitClosure(
    viewModel: NotificationSettingViewModel
): @Composable () -> Unit = {
        val snackState = remember { SnackbarHostState() }
        val pagerState = rememberPagerState(
            pageCount = {
                NoticeSettingType.entries.size
            }
        )
        val scope = rememberCoroutineScope()

        Scaffold(
            topBar = NotificationSettingComponentsInitClosure1x1(pagerState, viewModel, scope),
            snackbarHost = NotificationSettingComponentsInitClosure1x2(snackState),
            content = { values: PaddingValues ->
                val errorMessage by viewModel.errorMessage.observeAsState()
                val isLoading by viewModel.isLoading.observeAsState()

                Box(
                    modifier = Modifier
                        .padding(
                            paddingValues = values,
                        )
                        .fillMaxSize()
                ) {
                    // Each page gets its notice type from its index through
                    // NoticeSettingType.find, so page order follows that lookup.
                    HorizontalPager(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                bottom = dimensionResource(R.dimen.spacing_16dp),
                            ),
                        state = pagerState,
                        verticalAlignment = Alignment.CenterVertically,
                    ) { position ->
                        val noticeType = NoticeSettingType.find(position)
                        // One LiveData is shared by all pages, so a value written by any page is
                        // seen by every page; the initial false shows the list until a value
                        // arrives.
                        val isUpdating by viewModel.isUpdating.observeAsState(initial = false)
                        // Push pages read pushNoticeList and every other type reads
                        // mailNoticeList; the empty initial value lets the list render before the
                        // first emission.
                        val noticeSettingList by (if (noticeType.isPush) viewModel.pushNoticeList else viewModel.mailNoticeList)
                            .observeAsState(initial = emptyList())

                        // While isUpdating is true the suggestion replaces the list, so no toggle
                        // can be changed until it turns false.
                        if (isUpdating) {
                            NotificationSettingComponents.PushNotificationPermissionSuggestion(
                                onClicked = NotificationSettingComponentsInitClosure1x3x1x1x1(viewModel),
                            )
                        } else {
                            // Each toggle is passed on with this page's noticeType, so the view
                            // model knows whether the change is for push or mail.
                            NotificationSettingComponents.NotificationList(
                                noticeCategoryList = noticeSettingList,
                                onCheckedChanged = { notice, isChecked ->
                                    viewModel.onNoticeMenuStateChanged(notice, isChecked, noticeType)
                                },
                            )
                        }

                        // Re-check the system notification permission whenever the screen resumes
                        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
                            // On push pages this is true only when the manager exists and reports
                            // notifications disabled; a null manager gives false, because null ==
                            // false is false. Other pages always write false, and since every
                            // composed page writes the same LiveData, the last write wins.
                            viewModel.isUpdating.value =
                                if (noticeType.isPush) viewModel.notificationManager?.areNotificationsEnabled() == false else false
                        }
                    }

                    // Without an initial value isLoading is a nullable Boolean, so null, meaning
                    // nothing observed yet, counts as not loading.
                    if (isLoading == true) {
                        ComposeIndicator.OverlayProgressIndicator()
                    }

                    // The snackbar comes after the pager in the Box and so is drawn above it,
                    // using the same host state that the Scaffold's snackbar host receives.
                    ComposeSnackBar.SimpleSnackBar(
                        snackBarMessage = errorMessage,
                        scope = scope,
                        snackBarHostState = snackState,
                    )
                }
            }
        )
}
