/*
 * Holds four fixed composable lambdas that draw ComposeButton's primary and danger variants, each
 * in an enabled and a disabled state. Every lambda pads the button by the spacing_16dp dimension,
 * labels it "Button" and passes an empty click handler, so a tap triggers nothing.
 */
package mu.note.compose.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import mu.note.R

/**
 * The padding is resolved inside the lambda body because dimensionResource is itself composable
 * and reads the current resources, so it can only run during composition.
 */
val buttonEnabledLambda: @Composable () -> Unit =
    {
        ComposeButton.primaryButton(
            modifier =
                Modifier.padding(
                    dimensionResource(R.dimen.spacing_16dp),
                ),
            text = "Button",
            enabled = true,
            onClick = {},
        )
    }

val buttonDisabledLambda: @Composable () -> Unit =
    {
        ComposeButton.primaryButton(
            modifier =
                Modifier.padding(
                    dimensionResource(R.dimen.spacing_16dp),
                ),
            text = "Button",
            enabled = false,
            onClick = {},
        )
    }

val secondButtonEnabledLambda: @Composable () -> Unit =
    {
        ComposeButton.dangerButton(
            modifier =
                Modifier.padding(
                    dimensionResource(R.dimen.spacing_16dp),
                ),
            text = "Button",
            enabled = true,
            onClick = {},
        )
    }

/**
 * Same call as secondButtonEnabledLambda except enabled is false.
 */
val secondButtonDisabledLambda: @Composable () -> Unit =
    {
        ComposeButton.dangerButton(
            modifier =
                Modifier.padding(
                    dimensionResource(R.dimen.spacing_16dp),
                ),
            text = "Button",
            enabled = false,
            onClick = {},
        )
    }
