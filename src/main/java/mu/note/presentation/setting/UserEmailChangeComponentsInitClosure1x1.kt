/*
 * Returns a composable lambda that draws the top app bar on an elevated Surface. Pressing back
 * does not close anything here; it only sets the view model's screenState to Close, so closing is
 * signalled through that state.
 */
package mu.note.presentation.setting

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import mu.note.R
import mu.note.compose.ui.ComposeTopAppBar

/**
 * 上部バーのSurface
 *
 * @param viewModel メールアドレス変更ViewModel
 */
fun UserEmailChangeComponentsInitClosure1x1(
    viewModel: UserEmailChangeViewModel,
): @Composable () -> Unit = {
        Surface(
            shadowElevation = dimensionResource(R.dimen.tab_bar_elevation)
        ) {
            ComposeTopAppBar.NoteTopAppBar(
                id = R.string.UserEmailChangeActivity_title,
                onBackPressed = {
                    // 閉じる処理
                    viewModel.screenState.value = UserEmailChangeScreenState.Close
                }
            )
        }
}
