/*
 * Dashboard sales views, picked by list position.
 */
package mu.note.model.dashboard

enum class SalesConfirmationCategory {

    /// 販売管理
    SALES_MANAGE,

    /// 振込履歴
    TRANSFER_HISTORY,

    /// 購入者一覧
    PURCHASER_LIST;

    companion object {

        fun fetch(position: Int): SalesConfirmationCategory {

            return try {
                // A position outside 0..2 throws and falls back to SALES_MANAGE; for example 2
                // gives PURCHASER_LIST and 5 gives SALES_MANAGE.
                values()[position]
            } catch (exception: Exception) {
                SALES_MANAGE
            }
        }

    }


}
