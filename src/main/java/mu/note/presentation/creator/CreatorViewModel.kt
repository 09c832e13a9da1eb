package mu.note.presentation.creator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.adapter.creator.RelationCreatorAdapter
import mu.note.model.creator.SocialContents
import mu.note.model.creator.User

// The creator page: the creator, their social links, related creators and the header.
class CreatorViewModel : ViewModel() {
    val creator = MutableLiveData<User>()
    val profileName = MutableLiveData<String>()
    val creatorHeader = MutableLiveData<CreatorHeaderViewModel>()
    val creatorMenu = MutableLiveData(false)
    val creatorSocial = MutableLiveData<SocialContents>()
    val noteListAdapter = MutableLiveData<RelationCreatorAdapter>()
    val relationsVisible = MutableLiveData(false)
    val referrerId = MutableLiveData<String>()
    val followButtonVisible = MutableLiveData(false)
    val headerVisible = MutableLiveData(true)

    val headerViewModel get() = creatorHeader

    fun getUser(): User? = creator.value

    fun getSocialContents(): SocialContents? = creatorSocial.value

    fun setHeaderVisible(visible: Boolean) {
        headerVisible.value = visible
    }
}
