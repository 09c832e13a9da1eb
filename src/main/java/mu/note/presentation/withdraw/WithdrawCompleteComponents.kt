/*
 * Builds the withdraw-complete screen as one scrollable column holding an illustration, a title, a
 * description and a button back to home. The button is the only interaction. It writes
 * WithdrawCompleteScreenState.Close into the view model's screenState LiveData and does nothing
 * else with that state, so whatever observes screenState decides what Close leads to.
 */
package mu.note.presentation.withdraw

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.viewmodel.compose.viewModel
import mu.note.R
import mu.note.compose.theme.NoteTheme
import mu.note.compose.theme.bodyStyle
import mu.note.compose.theme.headlineStyle
import mu.note.compose.theme.noteTheme
import mu.note.compose.ui.ComposeButton

object WithdrawCompleteComponents {

    /**
     * The opt-in is required because testTagsAsResourceId is an experimental Compose UI API. The
     * default viewModel() call returns the instance scoped to the nearest ViewModelStoreOwner, so
     * recompositions reuse one view model instead of creating new ones.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun Init(
        viewModel: WithdrawCompleteViewModel = viewModel()
    ) {
        noteTheme {
            // Vertical scrolling keeps every element reachable when the content is taller than the
            // screen, for example on small displays or with large font settings.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState())
                    // Exposes the test tags below as resource ids for UI tests
                    .semantics { testTagsAsResourceId = true },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null contentDescription marks the illustration as decorative for accessibility
                // services. ContentScale.Fit scales it to the padded full width without cropping
                // and keeps its aspect ratio.
                Image(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.spacing_16dp),
                            top = dimensionResource(R.dimen.spacing_32dp),
                            end = dimensionResource(R.dimen.spacing_16dp)
                        )
                        .fillMaxWidth(),
                    painter = painterResource(id = R.drawable.withdraw_complete_background),
                    contentDescription = null,
                    contentScale = ContentScale.Fit
                )

                // The withdraw_complete_title tag is exposed as a resource id by the column's
                // semantics, so UI tests can find the title.
                Text(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.spacing_16dp),
                            top = dimensionResource(R.dimen.spacing_16dp),
                            end = dimensionResource(R.dimen.spacing_16dp)
                        )
                        .testTag("withdraw_complete_title"),
                    text = stringResource(R.string.WithdrawCompleteActivity_title),
                    color = NoteTheme.colors.text.primary,
                    style = headlineStyle()
                )

                // The colour is set through a copy of bodyStyle and not through the color
                // argument. Text falls back to the style's colour when that argument is left
                // unspecified.
                Text(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.spacing_16dp),
                            top = dimensionResource(R.dimen.spacing_16dp),
                            end = dimensionResource(R.dimen.spacing_16dp)
                        ),
                    text = stringResource(R.string.WithdrawCompleteActivity_description),
                    style = bodyStyle().copy(
                        color = NoteTheme.colors.text.secondary,
                    )
                )

                // Padding on all sides keeps a gap below the button, while the texts above leave
                // their bottoms unpadded. The click only sets screenState to Close and does not
                // navigate by itself.
                ComposeButton.FlatButton(
                    modifier = Modifier
                        .padding(dimensionResource(R.dimen.spacing_16dp))
                        .fillMaxWidth()
                        .testTag("home_button"),
                    label = stringResource(R.string.back_to_home),
                    onClick = {
                        viewModel.screenState.value = WithdrawCompleteScreenState.Close
                    }
                )
            }
        }
    }
}
