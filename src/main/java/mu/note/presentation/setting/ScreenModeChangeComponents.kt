/*
 * Builds the screen-mode settings page in Compose: a top bar over a scrollable list of three radio
 * rows, one for each ScreenUIState. Init observes the view model's screenUIState and passes it
 * down to ScreenModeSection, which draws one ScreenModeSectionRadio per mode. A tap on any row
 * calls back up to the private save extension. save switches the AppCompat night mode, calls
 * updateScreenMode, and then writes the new value into _screenUIState, which re-renders the
 * selected radio. The top bar's back action only sets navigationState to Close and leaves the
 * actual closing to whoever observes it.
 */
package mu.note.presentation.setting

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import mu.note.R
import mu.note.compose.theme.NoteTheme
import mu.note.compose.theme.bodyStyle
import mu.note.compose.theme.headlineStyle
import mu.note.compose.theme.noteTheme
import mu.note.compose.ui.ComposeTopAppBar
import mu.note.model.setting.ScreenUIState

/**
 * Stateless holder for the composables; all state lives in ScreenModeChangeViewModel.
 */
object ScreenModeChangeComponents {
    /**
     * The default viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so
     * recompositions and callers that pass no argument share one view model.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Init(viewModel: ScreenModeChangeViewModel = viewModel()) {
        noteTheme {
            Scaffold(
                topBar = {
                    Surface(
                        shadowElevation = dimensionResource(id = R.dimen.tab_bar_elevation)
                    ) {
                        ComposeTopAppBar.NoteTopAppBar(
                            R.string.screen_mode,
                            {
                                // Only publishes the Close state; nothing here finishes the
                                // screen.
                                viewModel.navigationState.value = ScreenModeChangeScreenState.Close
                            }
                        )
                    }
                },
                containerColor = NoteTheme.colors.background.primary
            ) { paddingValues ->
                val screenUIState by viewModel.screenUIState.observeAsState()
                // screenUIState is null until the LiveData first emits, so the section accepts a
                // nullable value and shows no selected radio in that case.
                ScreenModeSection(
                    screenUIState,
                    paddingValues,
                    { state -> viewModel.save(state) }
                )
            }
        }
    }

    /**
     * Applies the app-wide night mode before recording the choice.
     * AppCompatDelegate.setDefaultNightMode can recreate started activities when the mode actually
     * changes. Calling it with the already-active mode reruns every step here without a visible
     * change.
     */
    private fun ScreenModeChangeViewModel.save(
        screenUIState: ScreenUIState
    ) {
        when (screenUIState) {
            ScreenUIState.LIGHT -> {
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_NO
                )
            }
            ScreenUIState.DARK -> {
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_YES
                )
            }
            ScreenUIState.DEVICE_SYNC -> {
                // API 29 (Q) and above: follow the system dark-theme setting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    )
                } else {
                    // Older releases have no system dark theme; follow battery saver instead
                    AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
                    )
                }
            }
        }
        // Runs after the night mode is set and before the observed state changes, so the radio
        // selection updates last.
        updateScreenMode(screenUIState)
        _screenUIState.value = screenUIState
    }

    @Composable
    fun ScreenModeSection(
        currentScreenUIState: ScreenUIState?,
        paddingValues: PaddingValues,
        onChanged: (ScreenUIState) -> Unit
    ) {
        // Padding comes before verticalScroll, so the Scaffold insets stay fixed and the scrolling
        // content starts below the top bar.
        Column(
            modifier = Modifier
                .padding(paddingValues = paddingValues)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = stringResource(id = R.string.visual_appearance_mode),
                style = bodyStyle().copy(
                    color = NoteTheme.colors.text.secondary
                ),
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.spacing_16dp),
                    top = dimensionResource(id = R.dimen.spacing_16dp),
                    bottom = dimensionResource(id = R.dimen.spacing_4dp)
                )
            )
            // The rows are listed in a fixed order, device sync first, independent of the enum's
            // declaration order.
            ScreenModeSectionRadio(
                ScreenUIState.DEVICE_SYNC,
                currentScreenUIState,
                onChanged
            )
            ScreenModeSectionRadio(
                ScreenUIState.LIGHT,
                currentScreenUIState,
                onChanged
            )
            ScreenModeSectionRadio(
                ScreenUIState.DARK,
                currentScreenUIState,
                onChanged
            )
        }
    }

    @Composable
    fun ScreenModeSectionRadio(
        itemState: ScreenUIState,
        selectedState: ScreenUIState?,
        onChanged: (ScreenUIState) -> Unit
    ) {
        // The whole row is clickable and tagged with Role.RadioButton, so accessibility services
        // announce it as a radio. Tapping the row or the RadioButton itself invokes onChanged with
        // the same itemState.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 56.dp)
                .background(
                    color = NoteTheme.colors.surface.primary,
                    shape = RectangleShape
                )
                .clickable(
                    role = Role.RadioButton,
                    onClick = {
                        onChanged.invoke(itemState)
                    }
                )
                .padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_16dp)
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The label comes from the enum's own titleResourceId, so each state carries its
            // display string.
            Text(
                text = stringResource(id = itemState.titleResourceId),
                style = headlineStyle().copy(
                    color = NoteTheme.colors.text.primary
                )
            )
            // A null selectedState equals no item, so all three radios render unselected until a
            // value arrives.
            val itemIsSelected = itemState == selectedState
            // Disabled colors are supplied even though the button is never disabled here, so it
            // matches the theme if enabled is ever passed.
            RadioButton(
                selected = itemIsSelected,
                onClick = {
                    onChanged.invoke(itemState)
                },
                colors = RadioButtonDefaults.colors(
                    selectedColor = NoteTheme.colors.text.primary,
                    unselectedColor = NoteTheme.colors.border.default,
                    disabledSelectedColor = NoteTheme.colors.surface.disabled,
                    disabledUnselectedColor = NoteTheme.colors.surface.disabled
                )
            )
        }
    }
}
