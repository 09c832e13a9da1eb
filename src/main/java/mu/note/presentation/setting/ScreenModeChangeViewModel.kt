package mu.note.presentation.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mu.note.model.setting.ScreenUIState
import mu.note.service.DeviceService

// Light, dark or as the device: kept on the device (ScreenModeChangeComponents applies it at once), as NoteApp applies it at start.
class ScreenModeChangeViewModel : ViewModel() {
    val navigationState = MutableLiveData<ScreenModeChangeScreenState>(ScreenModeChangeScreenState.None)
    /**
     * A stored value that is missing or unknown, or a missing data source, falls back to
     * DEVICE_SYNC.
     */
    internal val _screenUIState = MutableLiveData(
        ScreenUIState.find(DeviceService.localDataSource?.readStore()?.screenUIState) ?: ScreenUIState.DEVICE_SYNC
    )
    val screenUIState: LiveData<ScreenUIState> = _screenUIState

    fun updateScreenMode(state: ScreenUIState) {
        // Writes the value to the device store. With no data source, nothing is stored.
        viewModelScope.launch { DeviceService.localDataSource?.setScreenUIState(state.state) }
    }
}
