package mu.note.model.point

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * 포인트 상품
 * @property id 상품 고유번호
 * @property point 기본 포인트
 * @property additionalPoint 추가 포인트
 * @property price 가격
 * @property description 설명
 */
@JsonClass(generateAdapter = true)
data class PointProduct(
    @Json(name = "product_id") var id: String,
    @Json(name = "point") var point: Int,
    @Json(name = "additional_point") var additionalPoint: Int,
    @Json(name = "price") var price: Int,
    @Json(name = "description") var description: String?,
) : Serializable
