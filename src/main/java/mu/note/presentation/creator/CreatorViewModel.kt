/*
 * Holds the creator page's LiveData for data binding. The block-state closure writes the changed
 * user back into creator.
 */
package mu.note.presentation.creator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.adapter.creator.RelationCreatorAdapter
import mu.note.model.creator.SocialContents
import mu.note.model.creator.User

// The creator page: the creator, their social links, related creators and the header.
class CreatorViewModel : ViewModel() {
    @JvmField val creator = MutableLiveData<User>()
    @JvmField val profileName = MutableLiveData<String>()
    @JvmField val creatorHeader = MutableLiveData<CreatorHeaderViewModel>()
    @JvmField val creatorMenu = MutableLiveData(false)
    @JvmField val creatorSocial = MutableLiveData<SocialContents>()
    @JvmField val noteListAdapter = MutableLiveData<RelationCreatorAdapter>()
    val relationsVisible = MutableLiveData(false)
    val referrerId = MutableLiveData<String>()
    val followButtonVisible = MutableLiveData(false)
    val headerVisible = MutableLiveData(true)

    /**
     * Returns the creatorHeader LiveData itself, so both names share one value.
     */
    val headerViewModel get() = creatorHeader

    /**
     * Null until creator is set; the block-state closure then returns without doing anything.
     */
    fun getUser(): User? = creator.value

    fun getSocialContents(): SocialContents? = creatorSocial.value

    fun setHeaderVisible(visible: Boolean) {
        headerVisible.value = visible
    }
}
