/*
 * Holds the point balance parsed from the server and derives display values from it. The balance
 * property copies total, paid and free, and leaves the reserved count out. The two pair lists turn
 * each free or reserved detail into its point and a yyyy/MM/dd date string. Both lists share the
 * same fallbacks: a date that DateFormatter.parseDate cannot parse is kept as the raw string, a
 * null date becomes an empty string, and a null detail list yields null.
 */
package mu.note.model.point

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mu.note.util.DateFormatter
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * サーバーから取得したポイントバランスの内容を保持するクラス
 */
@JsonClass(generateAdapter = true)
data class PointBalanceSummary(
    /** 総ポイント数 */
    @Json(name = "total")
    val total: Int,
    /** 有料ポイント数 */
    @Json(name = "paid")
    val paid: Int,
    /** 無料ポイント数 */
    @Json(name = "free")
    val free: Int,
    /** 仮ポイント数 */
    @Json(name = "reserved")
    val reserved: Int,
    /** 無料ポイントの期限リスト */
    @Json(name = "free_details")
    val freePointDetailList: List<FreePointDetail>?,
    /** 仮ポイントの詳細リスト */
    @Json(name = "reserved_details")
    val reservedPointDetailList: List<ReservedPointDetail>?,
): Serializable {
    val balance: PointBalance
        get() = PointBalance(
            total = total,
            paid = paid,
            free = free,
        )

    /**
     * Recomputed on every access, so each call maps the whole list again; the point stays null
     * when the detail has none.
     */
    val freePointDetailPairList: List<Pair<Int?, String>>?
        get() = freePointDetailList?.map { detail ->
            val point: Int? = detail.point
            // Example: if parseDate returns null for a raw string, that raw string is shown
            // unchanged; if expirationDate itself is null the entry gets an empty string.
            val expirationDate: String = detail.expirationDate?.let { dateTimeStr ->
                DateFormatter.parseDate(dateTimeStr)?.let {
                    // A new formatter is built for each element, using the device default locale.
                    SimpleDateFormat(
                        "yyyy/MM/dd",
                        Locale.getDefault(),
                    ).format(it)
                } ?: dateTimeStr
            } ?: ""
            Pair(point, expirationDate)
        }

    val reservedPointDetailPairList: List<Pair<Int?, String>>?
        get() = reservedPointDetailList?.map { detail ->
            val point: Int? = detail.point
            // Same fallback chain as the expiration date above, applied to the transaction date.
            val transactionDate: String = detail.transactionDate?.let { dateTimeStr ->
                DateFormatter.parseDate(dateTimeStr)?.let {
                    SimpleDateFormat(
                        "yyyy/MM/dd",
                        Locale.getDefault(),
                    ).format(it)
                } ?: dateTimeStr
            } ?: ""
            Pair(point, transactionDate)
        }
}
