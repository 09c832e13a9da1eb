/*
 * What the purchase presenter asks of its sheet: messages, errors and closing.
 */
package mu.note.presentation.point.fragment

interface NotePurchaseView {
    fun showError(message: Int, throwable: Throwable?)
    fun showMessage(message: Int)
    fun dismissWithResult()
}
