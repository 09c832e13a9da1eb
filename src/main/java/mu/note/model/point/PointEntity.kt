/*
 * Pairs a Play Billing product with its point product, exposing the point count, the description
 * and the formatted one-time price, or an empty string when there is no one-time offer.
 */
package mu.note.model.point

import com.android.billingclient.api.ProductDetails

data class PointEntity(
    val productDetails: ProductDetails,
    val pointProduct: PointProduct,
){
    val description: String?
        get() = pointProduct.description

    val point: Int
        get() = pointProduct.point

    val priceWithYen
        get() =productDetails?.oneTimePurchaseOfferDetails?.formattedPrice
                    ?:""
}
