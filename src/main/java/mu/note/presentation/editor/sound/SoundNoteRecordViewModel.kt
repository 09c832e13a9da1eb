/*
 * LiveData state for the recording screen, read by its layout binding and by the activity. The
 * activity puts the click and wave listeners here in onCreate. The back and stop handlers act on
 * state.
 */
package mu.note.presentation.editor.sound

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.model.editor.SoundRecordState
import mu.note.view.editor.sound.SoundRecordVisualView

// The recording: its state, length and trimmed start, and what the wave view shows.
class SoundNoteRecordViewModel : ViewModel() {
    val state = MutableLiveData<SoundRecordState>()
    /**
     * Both names refer to one LiveData object, so a write through either name is seen through
     * both.
     */
    val recordState = state // the binding's name for it
    val duration = MutableLiveData<Long>()
    val timeOffset = MutableLiveData<Long>()
    val trimStartTime = MutableLiveData<Long>()
    /**
     * The activity sets this to true when Next is tapped.
     */
    val isProcessing = MutableLiveData(false)
    val deleteButtonVisible = MutableLiveData(false)
    val trashCanVisible = MutableLiveData(false)
    val shouldResumeItemsForCurrentTime = MutableLiveData(false)
    val isElapsedVisible = MutableLiveData(false)
    val isRecordTimeVisible = MutableLiveData(false)
    val isWaveVisible = MutableLiveData(false)
    val pauseClickListener = MutableLiveData<View.OnClickListener>()
    val stopClickListener = MutableLiveData<View.OnClickListener>()
    /**
     * Holds a closure over the presenter, set in onCreate, so the layout can attach it to the wave
     * view.
     */
    val waveChangeListener = MutableLiveData<SoundRecordVisualView.OnChangeListener>()
}
