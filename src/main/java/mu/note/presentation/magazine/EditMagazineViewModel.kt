package mu.note.presentation.magazine

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.model.magazine.Magazine

// The magazine being created or edited, with its paid settings in [includePaidItemsViewModel].
class EditMagazineViewModel : ViewModel() {
    /**
     * The activity always sets a value, a blank Magazine in create mode.
     */
    @JvmField val magazine = MutableLiveData<Magazine>()
    @JvmField val includePaidItemsViewModel = MutableLiveData<EditMagazinePaidViewModel>()
    @JvmField val magazineImage = MutableLiveData<String>()
    @JvmField val isNew = MutableLiveData(false)
    @JvmField val isPaid = MutableLiveData(false)
    @JvmField val isPaidContentVisible = MutableLiveData(false)
    @JvmField val isFrameVisible = MutableLiveData(false)
    /**
     * The layout starts shown. setNonMember is what hides it.
     */
    @JvmField val isLayoutVisible = MutableLiveData(true)
    @JvmField val magazineContentClickListener = MutableLiveData<View.OnClickListener>()
    @JvmField val saveListener = MutableLiveData<View.OnClickListener>()
    @JvmField val isSaving = MutableLiveData(false)
    @JvmField val isPrivate = MutableLiveData(false)
    @JvmField val isLoading = MutableLiveData(false)
    @JvmField val isManager = MutableLiveData(false)
    @JvmField val isMember = MutableLiveData(false)
    @JvmField val coverImageUrl = MutableLiveData<String?>()

    // The code names the same two values under these names too.
    val magazineLiveData: MutableLiveData<Magazine> get() = magazine
    val paidLiveData: MutableLiveData<EditMagazinePaidViewModel> get() = includePaidItemsViewModel
    val paidViewModel: MutableLiveData<EditMagazinePaidViewModel> get() = includePaidItemsViewModel

    // A loaded magazine brings its paid state and price into the paid settings.
    fun updateMagazine(magazine: Magazine) {
        this.magazine.value = magazine
        // Paid is the opposite of isFree, so the switch reflects the magazine as loaded.
        isPaid.value = !magazine.isFree()
        // Example: a price of 500 shows "500", while 0 or null leaves the field empty. If no paid
        // view model is set yet, the price is skipped.
        includePaidItemsViewModel.value?.priceLive?.value = magazine.price?.takeIf { it > 0 }?.toString()
    }

    // Tells the bindings the magazine's fields changed in place.
    fun notifyUpdated() {
        // Reassigning the same object makes LiveData notify observers of in-place changes.
        magazine.value = magazine.value
    }

    // A user who is not a member of a shared magazine may not edit it.
    fun setNonMember(nonMember: Boolean) {
        // true hides the editing layout, false shows it.
        isLayoutVisible.value = !nonMember
    }
}
