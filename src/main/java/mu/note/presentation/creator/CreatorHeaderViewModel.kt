package mu.note.presentation.creator

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// The creator page's header: cover image, whether the follow counts are shown, the follow and super-follow state.
class CreatorHeaderViewModel : ViewModel() {
    /**
     * Every flag starts false: counts hidden, not following, not super-followed, until set.
     */
    val headerImage = MutableLiveData<Drawable?>()
    val followCountVisible = MutableLiveData(false)
    val followerCountVisible = MutableLiveData(false)
    val isFollowing = MutableLiveData(false)
    val isSuperFollowed = MutableLiveData(false)
}
