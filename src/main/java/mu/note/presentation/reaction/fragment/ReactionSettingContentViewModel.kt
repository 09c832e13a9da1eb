package mu.note.presentation.reaction.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.adapter.reaction.ReactionSettingAdapter

// One reaction kind's pane: its title and the reactions set for it.
class ReactionSettingContentViewModel : ViewModel() {
    /**
     * The fragment sets this from the kind's description().
     */
    @JvmField val navigationTitleId = MutableLiveData<Int>()
    @JvmField val adapter = MutableLiveData<ReactionSettingAdapter>()
}
