package mu.note.model.note

/** Limits of a note's settings. */
object NoteConstant {

    private const val PURCHASE_PRICE_MIN = 100
    private const val PURCHASE_PRICE_MAX = 10000
    private const val PREMIUM_PURCHASE_PRICE_MAX = 50000

    /** The highest price a note can be sold at: premium members may set a higher one. */
    fun purchasePriceMax(isPremium: Boolean): Int =
        if (isPremium) PREMIUM_PURCHASE_PRICE_MAX else PURCHASE_PRICE_MAX

    /**
     * Both bounds are inclusive. 100 and 10000 pass for everyone, 99 never passes, and 10001 up to
     * 50000 passes only for premium.
     */
    fun isValidPrice(price: Int, isPremium: Boolean): Boolean =
        price in PURCHASE_PRICE_MIN..purchasePriceMax(isPremium)
}
