/*
 * Lets the user pick a free or a paid note and type its price. onFinishInflate finds the child
 * views, makes the two check boxes mirror each other and attaches a text watcher that runs
 * updatePriceState and then priceChangedListener on each edit. updatePriceState enables the price
 * field only while paid is checked, sets or clears its range error and shows or hides the charge
 * group. Callers read hasInvalidPrice and computedPrice to validate and store the result. The
 * child views stay null until inflation finishes, so updatePriceState must not run before then.
 */
package mu.note.view.editor.publish

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import mu.note.R
import mu.note.model.note.NoteConstant
import mu.note.service.AccountService
import timber.log.Timber

class NotePriceEditRow : LinearLayout {
    private var isFreeCheck: CheckBox? = null
    var chargeGroupView: View? = null
        private set
    private var isChargeCheck: CheckBox? = null
    private var priceEdit: EditText? = null
    internal var priceChangedListener: Runnable? = null

    constructor(context: Context?, attributeSet: AttributeSet?) : super(
        context,
        attributeSet,
    )

    /**
     * Empty or non-numeric text fails to parse, is logged and reads as 0, so "" and "abc" both
     * give 0; a missing field parses "null" and also gives 0.
     */
    private val price: Int
        get() {
            var price: Int? = null
            try {
                price = priceEdit?.text.toString().toInt()
            } catch(e: Exception) {
                Timber.e(e)
            }
            return price ?: 0
        }

    val isChargeChecked: Boolean
        get() = isChargeCheck?.isChecked ?: false

    fun updatePriceState() {
        val priceEdit = priceEdit!!
        priceEdit.isEnabled = isChargeChecked
        val isPremium = AccountService.isPremium

        if (!NoteConstant.isValidPrice(price, isPremium)) {
            // The error shows only while the field is enabled, so switching to free clears a stale
            // message even when the typed price is out of range.
            if (priceEdit.isEnabled) {
                priceEdit.error = context.getString(
                    R.string.price_set_error_format,
                    100,
                    NoteConstant.purchasePriceMax(isPremium),
                )
            } else {
                priceEdit.error = null
            }
        } else {
            priceEdit.error = null
        }

        val visibility = if (isChargeChecked) View.VISIBLE else View.GONE
        // Visibility is written only when it differs; with no charge group the safe call does
        // nothing.
        if (chargeGroupView == null || visibility != chargeGroupView!!.visibility) {
            chargeGroupView?.visibility = visibility
        }
    }

    val hasInvalidPrice: Boolean
        get() {
            return if (isChargeChecked) {
                val isPremium = AccountService.isPremium
                !NoteConstant.isValidPrice(price, isPremium)
            } else {
                false
            }
        }

    /**
     * A free note reports 0 whatever text is still left in the field.
     */
    val computedPrice: Int
        get() = if (isChargeChecked) price else 0

    override fun onFinishInflate() {
        super.onFinishInflate()

        isFreeCheck = findViewById(R.id.isFree)
        chargeGroupView = findViewById(R.id.chargeGroup)
        isChargeCheck = findViewById(R.id.isCharge)
        priceEdit = findViewById(R.id.price)
        priceEdit?.addTextChangedListener(NotePriceEditRowSetEditableClosure3(this))
        // Free and paid exclude each other; the price field shows while paid is checked
        isFreeCheck?.setOnCheckedChangeListener { _, checked -> isChargeCheck?.isChecked = !checked }
        // A check box fires its listener only when its state really changes, so the two listeners
        // settle after one round; unchecking free reaches updatePriceState through this listener.
        isChargeCheck?.setOnCheckedChangeListener { _, checked -> isFreeCheck?.isChecked = !checked; updatePriceState() }
    }

    fun setOnPriceChangedListener(listener: Runnable?) {
        priceChangedListener = listener
    }
}
