/*
 * Builds the content lambda for the withdraw confirmation dialog: a rounded surface with a title,
 * a scrollable reason area, an optional password field and a row with cancel and withdraw buttons.
 * The returned lambda keeps the isPasswordRegistered, reason and onClick values given to this
 * call, so showing different values needs a new lambda. The password text lives in a remembered
 * state that the text field writes to. The withdraw button's click handler receives that same
 * state, which is how the typed password can reach onClick.
 */
package mu.note.presentation.withdraw

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import mu.note.R
import mu.note.compose.model.ComposeDialogType
import mu.note.compose.theme.NoteTheme
import mu.note.compose.theme.bodyStyle
import mu.note.compose.theme.subtitle1
import mu.note.compose.ui.ComposeTextField
import mu.note.extension.verticalScrollbar

/** [WithdrawDialog.Confirm]의 컨텐츠 람다. */
internal fun WithdrawDialogConfirmClosure3(
  isPasswordRegistered: Boolean,
  reason: String,
  onClick: (ComposeDialogType, String?) -> Unit,
): @Composable () -> Unit = {
    Surface(
      modifier =
        Modifier.fillMaxWidth().wrapContentHeight().semantics(
          properties =
            WithdrawDialogConfirmClosure3x1,
        ),
      shape = RoundedCornerShape(dimensionResource(R.dimen.dialog_corner_radius)),
    ) {
      Column(
        modifier =
          Modifier
            .padding(
              all = dimensionResource(R.dimen.spacing_24dp),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        Text(
          modifier =
            Modifier
              .padding(bottom = dimensionResource(R.dimen.spacing_24dp))
              .testTag(
                tag = "withdraw_confirm_title",
              ),
          text = stringResource(R.string.WithdrawConfirmingDialogFragment_title),
          style =
            NoteTheme.typography.subtitle1.copy(
              color = NoteTheme.colors.text.primary,
            ),
        )

        // weight(1f) lets the reason area take the height left over after the title, password
        // field and buttons. This state scrolls it when its content is taller than that space.
        val reasonScrollState = rememberScrollState()
        Column(
          modifier =
            Modifier
              .weight(1f)
              .verticalScroll(reasonScrollState)
              .verticalScrollbar(reasonScrollState),
        ) {
          Text(
            text = stringResource(R.string.WithdrawConfirmingDialogFragment_reason_title),
            style = bodyStyle().copy(color = NoteTheme.colors.text.secondary),
          )

          // The reason box has a fixed 100dp height and its own scroll state, so a long reason
          // scrolls inside the box separately from the outer reason column.
          val smallScrollState = rememberScrollState()
          Surface(
            modifier =
              Modifier
                .padding(top = dimensionResource(R.dimen.spacing_8dp))
                .fillMaxWidth()
                .height(height = 100.dp)
                .verticalScroll(state = smallScrollState)
                .verticalScrollbar(scrollState = smallScrollState),
            color = NoteTheme.colors.surface.primary,
            shape = RoundedCornerShape(dimensionResource(R.dimen.dialog_corner_radius)),
            content = WithdrawDialogConfirmClosure3x2x1x1x1(reason),
          )
        }

        // This is remembered outside the if, so the state exists whether or not a password is
        // registered. With no registered password nothing writes to it, and it stays at its
        // initial empty value.
        val passwordState = remember { mutableStateOf("") }

        if (isPasswordRegistered) {
          val focusManager = LocalFocusManager.current
          // The field shows passwordState.value, so a keystroke appears only once onValueChanged
          // has written it into passwordState. The handler is remembered without keys because
          // passwordState is itself remembered and never replaced.
          ComposeTextField.PasswordFilledTextField(
            Modifier.padding(top = dimensionResource(R.dimen.spacing_16dp)),
            Modifier.testTag(tag = "withdraw_password"),
            stringResource(R.string.WithdrawConfirmingDialogFragment_password_hint),
            passwordState.value,
            null,
            keyboardActions =
              KeyboardActions(
                onDone = WithdrawDialogConfirmClosure3x2x1x2(focusManager),
              ),
            keyboardOptions =
              KeyboardOptions(
                imeAction = ImeAction.Done,
              ),
            onValueChanged = remember { WithdrawDialogConfirmClosure3x2x1x3x1(passwordState) },
          )
        }

        // SpaceBetween pushes the cancel button to the start edge and the withdraw button to the
        // end edge.
        Row(
          modifier =
            Modifier
              .padding(top = dimensionResource(R.dimen.spacing_24dp))
              .fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // Keyed on onClick, so a new callback rebuilds the handler instead of keeping a stale
          // one. The cancel handler is given no password state.
          Button(
            onClick =
              remember(onClick) { WithdrawDialogConfirmClosure3x2x1x4x1x1(onClick) },
          ) {
            Text(text = stringResource(R.string.action_cancel))
          }

          Button(
            onClick =
              remember(onClick) {
                // The handler is given the state object, not its current value. Text typed after
                // this remember runs is therefore still reachable when the button is pressed.
                WithdrawDialogConfirmClosure3x2x1x4x2x1(onClick, passwordState)
              },
          ) {
            Text(text = stringResource(R.string.action_withdraw))
          }
        }
      }
    }
}
