/*
 * Binds a search header's views to three inputs: a WordWarningContent, a SearchMode and a sort
 * index. Each typed setter stores its value, sets its own bit in dirtyFlags (0x1, 0x2 or 0x8) and
 * requests a rebind, while invalidateAll sets 0x10, which each input mask in executeBindings
 * includes. executeBindings takes and clears the bits under the lock, then updates only the views
 * whose masks match. The warning content drives the button, description, icon and help text, the
 * mode and purchase state drive the switch, and the mode plus the index drive the title.
 */
package mu.note.databinding

import android.text.SpannableStringBuilder
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import mu.note.setLinkifiedText
import mu.note.R
import mu.note.model.search.SearchMode
import mu.note.model.wordWarning.WordWarningContent
import mu.note.service.PurchaseService
import mu.note.util.VisibilityUtil

class SearchSortHeaderBindingImpl : SearchSortHeaderBinding  {

        /**
         * Bit set of pending changes, guarded by synchronized(this). It starts at -1 (all bits
         * set) until the constructor's invalidateAll resets it to 0x10.
         */
        var dirtyFlags : Long = -1

        companion object {
            /**
             * Maps view ids to slots in the array built by mapBindings; the constructor reads slot
             * 7 as warning_area and slot 9 as sort_type.
             */
            val sViewsWithIds : SparseIntArray = SparseIntArray()

            init {
                sViewsWithIds.put(R.id.warning_area, 7)
                sViewsWithIds.put(R.id.sort_area, 8)
                sViewsWithIds.put(R.id.sort_type, 9)
            }
        }

    /**
     * Collects 10 views from the layout tree into one array, each placed at the slot given by its
     * binding tag or by sViewsWithIds.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 10,
        null, SearchSortHeaderBindingImpl.sViewsWithIds)) {
    }

    private constructor(view: View, os: Array<Any?>) : super(null, view
        , os[5] as TextView?
        , os[6] as SwitchCompat?
        , os[9] as Spinner?
        , os[7] as ConstraintLayout?
        , os[4] as AppCompatButton?
        , os[3] as TextView?
        , os[1] as ImageView?
        , os[2] as TextView?
        ) {
        val sortArea = os[8] as ConstraintLayout?
        this.titleText.setTag(null)
        (os[0] as LinearLayout).setTag(null)
        // Clears the tags that mapBindings used to locate these views.
        sortSwitch.setTag(null)
        searchButton.setTag(null)
        sortLabel.setTag(null)
        sortIcon.setTag(null)
        helpText.setTag(null)
        // Registers this binding on the root so the binding can be looked up from the view.
        view.setTag(R.id.dataBinding, this)
        // Marks every input dirty so the first executeBindings pass fills every view.
        invalidateAll()

    }


    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Reports every variable id as unhandled, so values reach this binding only through the typed
     * setters below.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun invalidateAll(): Unit  {
        synchronized(this) {
            dirtyFlags = 16
        }
        requestRebind()
    }

    /**
     * Returns false for any field, so no field change ever asks for a rebind.
     */
    override fun onFieldChange( localFieldId:Int, ourObj:Any?, fieldId:Int) : Boolean {
        return false
    }

        /**
         * Each setter follows the same order: store the value, set its dirty bit under the lock,
         * notify property listeners, then schedule a rebind.
         */
        override fun setWordWarningContent( wordWarningContent:WordWarningContent?) : Unit{
        this.mWordWarningContent = wordWarningContent
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(6)
        requestRebind()
    }
        override fun setSearchMode( searchMode: SearchMode?) : Unit{
        this.mSearchMode = searchMode
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2
        }
        notifyPropertyChanged(22)
        requestRebind()
    }
        override fun setSortIndex( sortIndex:Int) : Unit{
        this.mSortIndex = sortIndex
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8
        }
        notifyPropertyChanged(37)
        requestRebind()
    }

        /**
         * Copies and clears the flags atomically, so a setter that runs during this pass sets its
         * bit again and causes another pass.
         */
        override fun executeBindings(): Unit{
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var wordWarningContentButtonLabel : String?
        var wordWarningContentSpannableDescription : SpannableStringBuilder?
        var wordWarningContentIsWarning : Boolean = false
        var wordWarningContentCanShowButton : Boolean = false
        var searchModeIsNote : Boolean = false
        var wordWarningContentTitle : String?
        var helpTextVisibility : Int = 0
        var sortSwitchVisibility : Int = 0
        var wordWarningContent: WordWarningContent? = this.wordWarningContent
        var searchMode: SearchMode? = this.searchMode
        val sortIndex: Int = this.sortIndex

        // Mask 0x11 means the content changed or everything was invalidated. With null content
        // both booleans stay false, so the button and icon get visibleOrGone(false) and all three
        // texts become null.
        if ((dirtyFlags and 0x11L) != 0L) {



                if (wordWarningContent != null) {
                    // read wordWarningContent.buttonLabel
                    wordWarningContentButtonLabel = wordWarningContent.buttonLabel
                    // read wordWarningContent.isWarning
                    wordWarningContentIsWarning = wordWarningContent.isWarning()
                    // read wordWarningContent.spannableDescription()
                    wordWarningContentSpannableDescription = wordWarningContent.spannableDescription()
                    // read wordWarningContent.canShowButton()
                    wordWarningContentCanShowButton = wordWarningContent.canShowButton()
                    // read wordWarningContent.title
                    wordWarningContentTitle = wordWarningContent.title
                }
                else {
                    wordWarningContentButtonLabel = null
                    wordWarningContentSpannableDescription = null
                    wordWarningContentTitle = null
                }

            // read VisibilityUtil.visibleOrGone(wordWarningContent.canShowButton())
            helpTextVisibility = VisibilityUtil.visibleOrGone(wordWarningContentCanShowButton)
            // read VisibilityUtil.visibleOrGone(wordWarningContent.isWarning)
            sortSwitchVisibility = VisibilityUtil.visibleOrGone(wordWarningContentIsWarning)
        }
        else {
            // These nulls are never applied, because the view writes at the end are guarded by the
            // same 0x11 mask.
            wordWarningContentButtonLabel = null
            wordWarningContentSpannableDescription = null
            wordWarningContentTitle = null
        }

        // Both tests reduce to 0x12, since 0x12 lies inside 0x1a. The mode result is recorded as
        // bit 0x40 for NOTE or 0x20 otherwise, so the purchase check below runs only in note mode.
        if (((dirtyFlags and 0x1aL) != 0L) && ((dirtyFlags and 0x12L) != 0L)) {



                // read searchMode === (SearchMode.NOTE)
                searchModeIsNote = (searchMode === (SearchMode.NOTE))
            if((dirtyFlags and 0x12L) != 0L) {
                if(searchModeIsNote) {
                        dirtyFlags = dirtyFlags or 0x40L
                }
                else {
                        dirtyFlags = dirtyFlags or 0x20L
                }
            }
        }
        // Reads PurchaseService only when bit 0x40 was set during this pass; otherwise the value
        // is false.
        val memShouldVisible = if ((dirtyFlags and 0x40L) != 0L) PurchaseService.isPurchaseEnabled else false
        // Runs on a mode, index or full change. It compares searchMode directly rather than using
        // searchModeIsNote, because a change to the index alone (0x8) leaves searchModeIsNote
        // false. Example: index 5 in NOTE mode formats roundingCountUnit with 5, while index 0 in
        // NOTE mode uses countUnit.
        if ((dirtyFlags and 0x1aL) != 0L) {
            val context = this.titleText.context
            if (context != null) {
                // the rounded unit is only used for a non-zero count in note mode
                if (sortIndex != 0 && searchMode === SearchMode.NOTE) {
                    this.titleText.setText(context.getString(R.string.roundingCountUnit, sortIndex))
                }
                else {
                    this.titleText.setText(context.getString(R.string.countUnit, sortIndex))
                }
            }
        }
        if ((dirtyFlags and 0x12L) != 0L) {

            // The switch is visible only when the mode is NOTE and purchases are enabled; in any
            // other mode it gets visibleOrGone(false).
            this.sortSwitch.setVisibility(VisibilityUtil.visibleOrGone(if((searchModeIsNote)) memShouldVisible else false))
        }
        if ((dirtyFlags and 0x11L) != 0L) {

            // searchButton visibility follows canShowButton and sortIcon follows isWarning,
            // helpText shows the title, and sortLabel receives the spannable description through
            // setLinkifiedText.
            TextViewBindingAdapter.setText(this.searchButton, wordWarningContentButtonLabel)
            this.searchButton.setVisibility(helpTextVisibility)
            setLinkifiedText(this.sortLabel, wordWarningContentSpannableDescription, null)
            this.sortIcon.setVisibility(sortSwitchVisibility)
            TextViewBindingAdapter.setText(this.helpText, wordWarningContentTitle)
        }
    }

}
