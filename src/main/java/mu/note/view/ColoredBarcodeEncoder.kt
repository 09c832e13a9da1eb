package mu.note.view

import android.content.Context

import com.journeyapps.barcodescanner.BarcodeEncoder

import mu.note.R
import mu.note.presentation.creator.CreatorQRCodeActivity

/**
 * Barcode encoder that keeps the text and background color resources for the QR code.
 */
class ColoredBarcodeEncoder(activity: CreatorQRCodeActivity) : BarcodeEncoder() {

    /**
     * The context is the activity itself. The two colors are resource IDs, not resolved color
     * values.
     */
    val context = activity as Context
    val textPrimaryColor = R.color.text_primary
    val backgroundSecondaryColor = R.color.background_secondary
}
