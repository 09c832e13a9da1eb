package mu.note.model.point

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mu.note.model.guest.GuestTokenResponse

/**
 * 포인트 구매 응답
 * @property pointBalance 포인트 잔액
 * @property guestAccessToken 게스트 액세스 토큰
 */
@JsonClass(generateAdapter = true)
data class PointPurchaseResponse(
    @Json(name = "point_balance") val pointBalance: PointBalance,
    @Json(name = "guest_access_token") val guestAccessToken: GuestTokenResponse?,
)
