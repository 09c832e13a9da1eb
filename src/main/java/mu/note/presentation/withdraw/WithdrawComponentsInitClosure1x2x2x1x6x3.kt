/*
 * A single shared link handler whose tap changes nothing, neither focus nor screen state.
 */
package mu.note.presentation.withdraw


/**
 * 無視テキストハンドラ
 */
internal object WithdrawComponentsInitClosure1x2x2x1x6x3 : Function1<String, Unit> {
    override fun invoke(url: String) {
        // ignore
    }
}
