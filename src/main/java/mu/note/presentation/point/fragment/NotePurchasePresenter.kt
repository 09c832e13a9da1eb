/*
 * Starts the purchase sheet with the note, an optional balance and the social discount flag.
 */
package mu.note.presentation.point.fragment

import mu.note.model.note.Note
import mu.note.model.point.PointBalance

interface NotePurchasePresenter {
    fun init(note: Note, pointBalance: PointBalance?, socialDiscountApplied: Boolean)
}
