package mu.note.presentation.reaction

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.adapter.reaction.ReactionPresetWithPickerAdapter
import mu.note.model.preset.ReactionPreset

// The preset reaction images to pick from, the one picked, and the button that returns it.
class ReactionSettingImageViewModel : ViewModel() {
    val adapter = MutableLiveData<ReactionPresetWithPickerAdapter>()
    /**
     * Null until an item is selected; the presenter's adapter observer sets it.
     */
    val preset = MutableLiveData<ReactionPreset>()
    val clickListener = MutableLiveData<View.OnClickListener>()
}
