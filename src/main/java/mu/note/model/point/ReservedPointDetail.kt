package mu.note.model.point

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * 포인트 예약 내역
 */
@JsonClass(generateAdapter = true)
data class ReservedPointDetail(
    /** 포인트 */
    @Json(name = "point")
    var point: Int,
    /** 거래 일시 */
    @Json(name = "transaction_date")
    var transactionDate: String,
) : Serializable
