/*
 * Provides ready-made composable lambdas that render sample text fields, each held as a property
 * of a singleton so one instance is reused by every caller. The labeled and error samples both
 * call passwordFilledTextField with the fixed value "Default" and label "Label". They differ in
 * the error argument, null versus "Error", and in the value-change handler. The multiline sample
 * adds a minimum height and a three-line value. Each lambda reads dimension resources, so it can
 * only run inside composition.
 */
package mu.note.compose.ui

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import mu.note.R
import mu.note.compose.theme.NoteTheme
import mu.note.compose.theme.toTextStyle

/**
 * Composable Lambda Singletons for Compose TextField.
 *
 * サンプルコンテンツをLambda形式で提供します。
 */
object ComposableSingletonsComposeTextField {

    /**
     * Unlike the inline lambdas below, this value is an instance of
     * ComposableSingletonsComposeTextFieldKtClosure, so what it draws is defined by that class. It
     * is built once, on first access to the object.
     */
    val defaultTextFieldContent: @Composable () -> Unit = ComposableSingletonsComposeTextFieldKtClosure()

    /**
     * As with defaultTextFieldContent, its content comes from
     * ComposableSingletonsComposeTextFieldKtClosure2.
     */
    val textFieldAltContent: @Composable () -> Unit = ComposableSingletonsComposeTextFieldKtClosure2()

    /** ラベル付きTextFieldコンテンツ */
    val labeledTextFieldContent: @Composable () -> Unit = {
        ComposeTextField.passwordFilledTextField(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.spacing_16dp)),
            value = "Default",
            label = "Label",
            error = null,
            keyboardActions = KeyboardActions.Default,
            keyboardOptions = KeyboardOptions.Default,
            onValueChange = ComposableSingletonsComposeTextFieldKtClosure3x1(),
        )
    }

    /** ラベル付きError */
    val errorTextFieldContent: @Composable () -> Unit = {
        ComposeTextField.passwordFilledTextField(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.spacing_16dp)),
            value = "Default",
            label = "Label",
            error = "Error",
            keyboardActions = KeyboardActions.Default,
            keyboardOptions = KeyboardOptions.Default,
            onValueChange = {},
        )
    }

    /** 複数行TextField */
    val multilineTextFieldContent: @Composable () -> Unit = {
        ComposeTextField.multilineTextField(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.spacing_16dp)),
            textFieldModifier = Modifier.defaultMinSize(
                minHeight = dimensionResource(
                    R.dimen.multiline_text_field_minimum_height,
                ),
            ),
            value = "Default\nDefault\nDefault",
            label = "Label",
            error = null,
            keyboardActions = KeyboardActions.Default,
            keyboardOptions = KeyboardOptions.Default,
            textStyle = NoteTheme.typography.toTextStyle(),
            onValueChange = {},
        )
    }
}
