/*
 * Watches the price field of a NotePriceEditRow: after each edit it revalidates the row with
 * updatePriceState and only then runs the row's priceChangedListener, so the listener sees the
 * updated state; the other two callbacks do nothing.
 */
package mu.note.view.editor.publish

import android.text.Editable
import android.text.TextWatcher

class NotePriceEditRowSetEditableClosure3(
    val row: NotePriceEditRow,
) : TextWatcher {
    override fun beforeTextChanged(
        charSequence: CharSequence,
        start: Int,
        count: Int,
        after: Int,
    ) {}

    override fun onTextChanged(
        charSequence: CharSequence,
        start: Int,
        before: Int,
        count: Int,
    ) {}

    override fun afterTextChanged(editable: Editable) {
        this.row.updatePriceState()

        val listener = this.row.priceChangedListener
        listener?.run()
    }
}
