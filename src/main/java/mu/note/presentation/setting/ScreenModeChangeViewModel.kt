package mu.note.presentation.setting

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mu.note.model.setting.ScreenUIState
import mu.note.service.DeviceService

// Light, dark or as the device: kept on the device and applied at once, as NoteApp applies it at start.
class ScreenModeChangeViewModel : ViewModel() {
    val navigationState = MutableLiveData<ScreenModeChangeScreenState>(ScreenModeChangeScreenState.None)
    val screenUIState = MutableLiveData(
        ScreenUIState.find(DeviceService.localDataSource?.readStore()?.screenUIState) ?: ScreenUIState.DEVICE_SYNC
    )

    fun save(state: ScreenUIState) {
        screenUIState.value = state
        viewModelScope.launch { DeviceService.localDataSource?.setScreenUIState(state.state) }
        AppCompatDelegate.setDefaultNightMode(
            when (state) {
                ScreenUIState.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                ScreenUIState.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                ScreenUIState.DEVICE_SYNC -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                } else {
                    AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
                }
            }
        )
    }
}
