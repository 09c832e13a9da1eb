package mu.note.model.point

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * 포인트 내역
 * @property title 포인트 내역 제목
 * @property description 포인트 내역 설명
 * @property variationPrice 포인트 변동 금액
 * @property purchasedAt 포인트 내역 날짜
 */
@JsonClass(generateAdapter = true)
data class PointHistory(
    @Json(name = "title") var title: String?,
    @Json(name = "description") var description: String?,
    @Json(name = "variation_price") var variationPrice: Int?,
    @Json(name = "purchased_at") var purchasedAt: String?,
) : Serializable
