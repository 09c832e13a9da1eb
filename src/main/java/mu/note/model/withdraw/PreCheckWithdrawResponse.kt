/*
 * Holds three flags decoded from JSON by the generated Moshi adapter, where only the
 * remaining-point flag may be absent and then defaults to false.
 */
package mu.note.model.withdraw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreCheckWithdrawResponse(
        @Json(name = "is_unpaid_sales_existed")
        val isUnpaidSalesExisted: Boolean,

        @Json(name = "is_current_month_sales_existed")
        val isCurrentMonthSalesExisted: Boolean,

        @Json(name = "is_remaining_point_existed")
        val isRemainingPointExisted: Boolean = false
)
