package mu.note.presentation.creator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.adapter.creator.ProfileIconPresetAdapter
import mu.note.model.creator.ProfileIconPreset
import mu.note.model.creator.User

// The icon choice: the preset list, the icon shown on top (current, picked or preset) and the chosen preset.
class ProfileIconPresetViewModel : ViewModel() {
    @JvmField val adapter = MutableLiveData<ProfileIconPresetAdapter>()
    @JvmField val refreshing = MutableLiveData(false)
    @JvmField val userData = MutableLiveData<User>()
    /**
     * Null until a preset is picked; when set, it is what Send returns.
     */
    val selectedPreset = MutableLiveData<ProfileIconPreset>()
}
