/*
 * The screen that records a sound note's audio, plays it back and trims it. onCreate hands the
 * presenter's actions to the view model as listeners and sets the NORMAL state. It then asks for
 * the microphone; the permission result reaches handlePermissionResult through the launcher. Next
 * either uploads the whole file or first trims it on the IO dispatcher. startRatio and endRatio
 * are shared with the presenter's closures and decide between these two paths.
 */
package mu.note.presentation.editor.sound

import android.Manifest
import android.media.MediaRecorder
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.components.DispatchingCallback
import mu.note.R
import mu.note.databinding.ActivitySoundNoteRecordBinding
import mu.note.model.editor.SoundRecordState
import mu.note.repository.FileUploadRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.AlertDialogExecutor

// Records the audio of a sound note (after the microphone permission is granted), then plays and trims it.
class SoundNoteRecordActivity : AppCompatActivity(), SoundNoteRecordView {

    /**
     * The layout is set only on first access, which happens in onCreate's setSupportActionBar
     * call.
     */
    val binding: ActivitySoundNoteRecordBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_sound_note_record)
    }

    /**
     * ViewModelProvider returns the same instance after a configuration change, so recording state
     * survives rotation.
     */
    val viewModel: SoundNoteRecordViewModel by lazy { ViewModelProvider(this).get(SoundNoteRecordViewModel::class.java) }

    val presenter: SoundNoteRecordPresenter by lazy {
        // Built lazily on first access in onCreate, with a new MediaRecorder and the cache
        // directory.
        SoundNoteRecordPresenterImpl(this, viewModel, FileUploadRepositoryImpl(this), cacheDir, MediaRecorder())
    }

    /**
     * Stays null until onCreateOptionsMenu has run.
     */
    var menuCheck: MenuItem? = null

    // The part of the recording kept, as fractions of its length.
    var startRatio = 0f
    /**
     * The defaults 0 and 1 keep the whole recording. For example, 0.25 and 0.75 keep its middle
     * half.
     */
    var endRatio = 1f

    /**
     * Registered at construction, because result launchers must be registered before the activity
     * is started. The answer is forwarded to DispatchingCallback together with this activity.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { DispatchingCallback(this, 23).onActivityResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // The presenter interface declares nothing, so every call below goes through the
        // implementation.
        val impl = presenter as SoundNoteRecordPresenterImpl
        // Set before any listener or state change that could report an event.
        impl.eventTracker = EventTracker(this)
        viewModel.waveChangeListener.value = SoundNoteRecordPresenterImplInitClosure3(impl)
        viewModel.stopClickListener.value = View.OnClickListener {
            // One button serves two jobs: it stops a running recording, or it starts playback of a
            // finished one. In any other state it does nothing.
            if (impl.isRecording) impl.stopRecording() else if (viewModel.state.value === SoundRecordState.RECORDED) impl.startPlayback()
        }
        viewModel.pauseClickListener.value = View.OnClickListener { if (impl.isPlaying) impl.pausePlayback() }
        // NORMAL is the state the back handler treats as nothing recorded yet.
        impl.setState(SoundRecordState.NORMAL)
        // a recording made is thrown away only once the user agrees (trash mode)
        onBackPressedDispatcher.addCallback(this) {
            val onAnswer = SoundNoteRecordPresenterImplOnBackPressedClosure(impl)
            // With nothing recorded, the screen closes without asking.
            if (viewModel.state.value === SoundRecordState.NORMAL) return@addCallback finish()
            AlertDialogExecutor.show(this@SoundNoteRecordActivity, R.string.SoundNoteRecordActivity_discard_confirm, R.string.delete, null, R.string.cancel) {
                // Only the Delete button passes true; Cancel or any other answer passes false.
                onAnswer(it == AlertDialogExecutor.ButtonType.POSITIVE)
            }
        }
        // This runs on every onCreate, so a recreated activity asks again; when the permission is
        // already granted, the system answers at once.
        permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_sound_note_record, menu)
        menuCheck = menu.findItem(R.id.menu_check)
        (presenter as SoundNoteRecordPresenterImpl).updateMenu()
        return true
    }

    // Next: the recording (its part between the trim handles, once trimmed) is uploaded and handed to the sound editor.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.menu_check) return super.onOptionsItemSelected(item)
        val impl = presenter as SoundNoteRecordPresenterImpl
        // Playback is paused so it does not keep running during the upload.
        if (impl.isPlaying) impl.pausePlayback()
        viewModel.isProcessing.value = true
        // Exact equality: only untouched handles skip trimming. An end of 0.999 already goes
        // through the trim path.
        if (startRatio == 0f && endRatio == 1f) {
            impl.registerAudio(impl.voiceFile, SoundNoteRecordPresenterImplOnNextMenuTappedClosure2(impl))
        } else {
            val onTrimmed = SoundNoteRecordPresenterImplOnNextMenuTappedClosure(impl)
            // The trim runs on the IO dispatcher, and its result comes back on the main thread. If
            // the activity is destroyed first, lifecycleScope is cancelled and the result is not
            // delivered.
            lifecycleScope.launch { onTrimmed(withContext(Dispatchers.IO) { impl.trimAudio(startRatio, endRatio) }) }
        }
        return true
    }

    /**
     * The up arrow finishes directly and does not pass through the back callback registered in
     * onCreate.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    fun setCursorTime(timeMs: Long) {
        val seconds = timeMs / 1000
        // Integer division drops the part below a second, and minutes are not capped. 125000 ms
        // gives 02:05, 1999 ms gives 00:01, and 3725000 ms gives 62:05.
        binding.timeText.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
    }

    fun showError(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    companion object {
        // With the microphone allowed, recording starts at once; without it the app's settings are offered, or the screen closes.
        fun handlePermissionResult(activity: SoundNoteRecordActivity, granted: Boolean?) {
            // Both a denial (false) and a missing answer (null) take this path.
            if (granted != true) {
                val onAnswer = SoundNoteRecordPresenterImplOnRecordAudioPermissionChangedClosure(activity.presenter as SoundNoteRecordPresenterImpl)
                AlertDialogExecutor.show(activity, R.string.SoundNoteRecordActivity_record_audio_permission_message, R.string.text_settings, null, R.string.cancel) {
                    onAnswer(it == AlertDialogExecutor.ButtonType.POSITIVE)
                    // Any answer except the settings button closes the screen. After the settings
                    // button, the screen stays open.
                    if (it != AlertDialogExecutor.ButtonType.POSITIVE) activity.finish()
                }
                // Returning here keeps recording from starting without the permission.
                return
            }
            (activity.presenter as SoundNoteRecordPresenterImpl).startRecording()
        }
    }
}
