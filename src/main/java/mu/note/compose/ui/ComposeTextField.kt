/*
 * Builds themed, filled Material 3 text fields on one shared base composable that all three public
 * variants call with their own settings. The base keeps the typed text in its own remembered
 * state, seeded once from the caller's default, and reports each edit through the callback. A
 * non-empty error message turns on the field's error colours and adds a line of danger-coloured
 * text beneath it. The password variant adds a remembered visibility flag that switches between
 * masked and plain text, along with a trailing icon that either toggles the flag or marks an
 * error.
 */
package mu.note.compose.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import mu.note.R
import mu.note.compose.theme.NoteTheme
import mu.note.compose.theme.bodyStyle
import mu.note.compose.theme.toTextStyle

object ComposeTextField {

    /** ## 自定义非轮廓文本框 */
    @Composable
    fun BaseFilledTextField(
        modifier: Modifier = Modifier,
        textModifier: Modifier = Modifier,
        label: String,
        default: String,
        errorMessage: String?,
        keyboardActions: KeyboardActions,
        keyboardOptions: KeyboardOptions,
        singleLine: Boolean = true,
        textStyle: TextStyle = LocalTextStyle.current,
        visualTransformation: VisualTransformation = VisualTransformation.None,
        trailingIcon: (@Composable () -> Unit)? = null,
        onValueChanged: (String) -> Unit,
    ) {
        // The default is read only when this state is first created, because remember has no key.
        // If the caller later passes a different default, the field does not show it. The field,
        // not the caller, owns the current text.
        val text = remember { mutableStateOf(default) }

        // Both null and "" count as no error. For example, errorMessage = "" leaves the field in
        // its normal state and shows no message line.
        val hasError = !errorMessage.isNullOrEmpty()

        Column(modifier = modifier) {
            // fillMaxWidth comes first, so any size or padding in the caller's textModifier is
            // applied after the full-width constraint.
            val textModifierDefault = Modifier.fillMaxWidth().then(textModifier)

            // In the error state the cursor, indicator and icons use the danger border colour and
            // the label uses danger text. Supporting text stays secondary, since the error message
            // is drawn as a separate Text below the field rather than through the supporting-text
            // slot.
            val colors = TextFieldDefaults.colors(
                /*文本颜色*/
                focusedTextColor = NoteTheme.colors.text.primary,
                unfocusedTextColor = NoteTheme.colors.text.primary,
                disabledTextColor = NoteTheme.colors.text.secondary,
                errorTextColor = NoteTheme.colors.text.primary,
                /*文本框颜色*/
                focusedContainerColor = NoteTheme.colors.background.secondary,
                unfocusedContainerColor = NoteTheme.colors.background.secondary,
                disabledContainerColor = NoteTheme.colors.background.secondary,
                errorContainerColor = NoteTheme.colors.background.secondary,
                /*光标*/
                cursorColor = NoteTheme.colors.border.focus,
                errorCursorColor = NoteTheme.colors.border.danger,
                selectionColors = TextSelectionColors(
                    handleColor = NoteTheme.colors.border.focus,
                    backgroundColor = NoteTheme.colors.border.focus.copy(alpha = 0.4f)
                ),
                /*文本框下边线颜色*/
                focusedIndicatorColor = NoteTheme.colors.border.focus,
                unfocusedIndicatorColor = NoteTheme.colors.text.secondary,
                disabledIndicatorColor = NoteTheme.colors.surface.disabled,
                errorIndicatorColor = NoteTheme.colors.border.danger,
                /*前置图标内容颜色*/
                focusedLeadingIconColor = NoteTheme.colors.border.focus,
                unfocusedLeadingIconColor = NoteTheme.colors.text.secondary,
                disabledLeadingIconColor = NoteTheme.colors.surface.disabled,
                errorLeadingIconColor = NoteTheme.colors.border.danger,
                /*尾部图标内容颜色*/
                focusedTrailingIconColor = NoteTheme.colors.border.focus,
                unfocusedTrailingIconColor = NoteTheme.colors.text.secondary,
                disabledTrailingIconColor = NoteTheme.colors.surface.disabled,
                errorTrailingIconColor = NoteTheme.colors.border.danger,
                /*主要标签内容*/
                focusedLabelColor = NoteTheme.colors.border.focus,
                unfocusedLabelColor = NoteTheme.colors.text.secondary,
                disabledLabelColor = NoteTheme.colors.surface.disabled,
                errorLabelColor = NoteTheme.colors.text.danger,
                /*占位内容颜色*/
                focusedPlaceholderColor = NoteTheme.colors.text.secondary,
                unfocusedPlaceholderColor = NoteTheme.colors.text.secondary,
                disabledPlaceholderColor = NoteTheme.colors.text.secondary,
                errorPlaceholderColor = NoteTheme.colors.text.danger,
                /*辅助文字内容颜色*/
                focusedSupportingTextColor = NoteTheme.colors.text.secondary,
                unfocusedSupportingTextColor = NoteTheme.colors.text.secondary,
                disabledSupportingTextColor = NoteTheme.colors.text.secondary,
                errorSupportingTextColor = NoteTheme.colors.text.secondary,
                /*前置标识内容颜色*/
                focusedPrefixColor = NoteTheme.colors.text.primary,
                unfocusedPrefixColor = NoteTheme.colors.text.primary,
                disabledPrefixColor = NoteTheme.colors.text.secondary,
                errorPrefixColor = NoteTheme.colors.text.primary,
                /*尾置标识内容颜色*/
                focusedSuffixColor = NoteTheme.colors.text.primary,
                unfocusedSuffixColor = NoteTheme.colors.text.primary,
                disabledSuffixColor = NoteTheme.colors.text.secondary,
                errorSuffixColor = NoteTheme.colors.text.primary
            )

            // Keying on onValueChanged rebuilds this lambda only when the caller passes a
            // different callback instance. The local state is updated before the caller is
            // notified, so the field shows the new text even if the caller's handler ignores it.
            val onValueChange: (String) -> Unit = remember(onValueChanged) {
                { newValue: String ->
                    text.value = newValue
                    onValueChanged(newValue)
                }
            }

            // The value always comes from the local state, so edits appear only through
            // onValueChange writing text.value. The label is always given, even when empty, so
            // Material reserves space for it.
            TextField(
                value = text.value,
                onValueChange = onValueChange,
                modifier = textModifierDefault,
                textStyle = textStyle,
                isError = hasError,
                trailingIcon = trailingIcon,
                visualTransformation = visualTransformation,
                keyboardActions = keyboardActions,
                keyboardOptions = keyboardOptions,
                singleLine = singleLine,
                colors = colors,
                label = { baseFilledTextFieldLabel(label = label) }
            )

            // This line appears only when hasError is true, so its height adds to the Column only
            // while a message exists. It is offset from the field by the spacing_4dp dimension.
            if (hasError) {
                Text(
                    text = errorMessage ?: "",
                    modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.spacing_4dp)),
                    style = bodyStyle().copy(color = NoteTheme.colors.text.danger)
                )
            }
        }
    }

    /** ## 自定义非轮廓文本框 */
    @Composable
    fun FilledTextField(
        modifier: Modifier = Modifier,
        textModifier: Modifier = Modifier,
        label: String,
        default: String,
        errorMessage: String?,
        keyboardActions: KeyboardActions,
        keyboardOptions: KeyboardOptions,
        onValueChanged: (String) -> Unit,
    ) {
        // The full-width, wrap-height modifiers come before the caller's modifier. Single-line
        // input, the ambient text style, no visual transformation and no trailing icon all come
        // from the base defaults.
        BaseFilledTextField(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().then(modifier),
            textModifier = textModifier,
            label = label,
            default = default,
            errorMessage = errorMessage,
            keyboardActions = keyboardActions,
            keyboardOptions = keyboardOptions,
            onValueChanged = onValueChanged
        )
    }

    /** ## 自定义多行非轮廓文本框 */
    @Composable
    fun MultilineTextField(
        modifier: Modifier = Modifier,
        textModifier: Modifier = Modifier,
        label: String,
        default: String,
        errorMessage: String? = null,
        keyboardActions: KeyboardActions,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        textStyle: TextStyle = NoteTheme.typography.toTextStyle(),
        onValueChanged: (String) -> Unit,
    ) {
        // This is the only variant that sets singleLine = false, so the field grows with its
        // content. errorMessage defaults to null, so without it no error state or message line
        // appears. The text style defaults to one converted from the theme typography rather than
        // the ambient LocalTextStyle.
        BaseFilledTextField(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().then(modifier),
            textModifier = textModifier,
            label = label,
            default = default,
            errorMessage = errorMessage,
            keyboardActions = keyboardActions,
            keyboardOptions = keyboardOptions,
            textStyle = textStyle,
            onValueChanged = onValueChanged,
            singleLine = false
        )
    }


    /** ## 密码形式的自定义非轮廓文本框 */
    @Composable
    fun PasswordFilledTextField(
        modifier: Modifier = Modifier,
        textModifier: Modifier = Modifier,
        label: String,
        default: String,
        errorMessage: String?,
        keyboardActions: KeyboardActions,
        keyboardOptions: KeyboardOptions,
        onValueChanged: (String) -> Unit,
    ) {
        /*开关密码可读性*/
        val isReadability = remember { mutableStateOf(false) }

        // This uses the same non-empty rule as the base. It is computed here as well so that the
        // trailing icon can switch to the error mark.
        val hasError = !errorMessage.isNullOrEmpty()

        /*使用密码键盘，其余选项沿用调用方的设置*/
        val keyboardOptionsDefault = KeyboardOptions(
            capitalization = keyboardOptions.capitalization,
            autoCorrect = keyboardOptions.autoCorrect,
            keyboardType = KeyboardType.Password,
            imeAction = keyboardOptions.imeAction
        )


        // isReadability is read here during composition, so flipping it recomposes this function
        // and hands the base a new transformation. false gives masked input and true gives plain
        // text.
        val visualTransformation = if (isReadability.value) VisualTransformation.None
        else PasswordVisualTransformation()

        /*尾置图标*/
        val trailingIcon: @Composable () -> Unit = {
            passwordFilledTextFieldTrailing(
                hasError = hasError,
                isReadability = isReadability
            )
        }

        // This variant passes its rebuilt keyboard options instead of the caller's, along with the
        // chosen transformation and the trailing icon. The typed text still lives in the base
        // composable's state, so toggling visibility does not reset it.
        BaseFilledTextField(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().then(modifier),
            textModifier = textModifier,
            label = label,
            default = default,
            errorMessage = errorMessage,
            keyboardOptions = keyboardOptionsDefault,
            keyboardActions = keyboardActions,
            visualTransformation = visualTransformation,
            trailingIcon = trailingIcon,
            onValueChanged = onValueChanged
        )
    }

    /**
     * This wraps the label text so the base composable's label slot renders the given string in
     * the field's label style.
     */
    @Composable
    private fun baseFilledTextFieldLabel(label: String) {
        Text(text = label)
    }

    /** The password field's end: an error mark while the input is wrong, else the show/hide toggle. */
    @Composable
    private fun passwordFilledTextFieldTrailing(hasError: Boolean, isReadability: MutableState<Boolean>) {
        // While an error is present the toggle button is replaced by the error mark, so visibility
        // cannot be changed and the last chosen state stays in effect.
        if (hasError) {
            Icon(imageVector = Icons.Filled.Error, contentDescription = null)
        } else {
            // The icon shows the action the button would take next: VisibilityOff while the text
            // is readable and Visibility while it is masked.
            IconButton(onClick = { isReadability.value = !isReadability.value }) {
                Icon(
                    imageVector = if (isReadability.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                    contentDescription = null
                )
            }
        }
    }
}
