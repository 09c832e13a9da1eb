/*
 * Records a voice note through the injected MediaRecorder, graphs its level while it records, then
 * plays, trims and uploads the result. State lives in the view model: state, timeOffset, duration
 * and trimStartTime. setState is where a new state reaches the screen flag, buttons, graph and
 * menu. Two Runnables on the main-thread handler re-post themselves while the state is RECORDING
 * or PLAYING, and stop once it changes. stopRecording must follow startRecording: it builds the
 * player whose duration drives all later time math, thins the graph and saves the volumes as JSON.
 */
package mu.note.presentation.editor.sound

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMuxer
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.ceil
import kotlin.math.log10
import kotlin.math.max
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.model.editor.AudioUploadResponse
import mu.note.model.editor.SoundRecordState
import mu.note.model.editor.SoundVolumeEntity
import mu.note.repository.FileUploadRepository
import mu.note.repository.FileUploadRepositoryImpl
import mu.note.tracking.EventTracker
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class SoundNoteRecordPresenterImpl(
    view: SoundNoteRecordActivity,
    val viewModel: SoundNoteRecordViewModel,
    repository: FileUploadRepositoryImpl,
    directory: File?,
    val recorder: MediaRecorder
): SoundNoteRecordPresenter {
    /**
     * The concrete constructor argument is kept only under the FileUploadRepository interface
     * type.
     */
    val repository: FileUploadRepository = repository
    /**
     * Written by the recorder (configureRecorder), read by the player and by trimAudio; with a
     * null directory, File resolves the child name as a relative path.
     */
    val voiceFile = File(directory, "voice_record")
    /**
     * Receives the JSON written at the end of stopRecording.
     */
    val volumesFile = File(directory, "volumes_record")
    /**
     * Overwritten by each trimAudio call.
     */
    val trimFile = File(directory, "trim_record")
    /**
     * Stamped by both startRecording and startPlayback, so both loops measure elapsed ms from
     * whichever started last.
     */
    internal val recordStartTime: Long
        get() = viewModel.timeOffset.value ?: 0
    val isRecording: Boolean
        get() = viewModel.state.value === SoundRecordState.RECORDING
    val isPlaying: Boolean
        get() = viewModel.state.value === SoundRecordState.PLAYING
    /**
     * The prepared player's duration in ms, set by preparePlayer; it is 0 before that, which makes
     * every trim and cursor product below 0.
     */
    val playbackTime: Long
        get() = viewModel.duration.value ?: 0
    val view: SoundNoteRecordView
    /**
     * Both loops post here, so they run on the UI thread together with the view calls they make.
     */
    val handler = Handler(Looper.getMainLooper())
    var player: MediaPlayer? = null
    /**
     * Optional; when null, stopRecording sends no event.
     */
    var eventTracker: EventTracker? = null

    init {
        this.view = view
    }

    // 녹음 중 음량을 주기적으로 측정하여 그래프에 추가한다.
    private val recordLoopSampling = object : Runnable {
        // Re-posts only while recording, so any state change ends the loop at its next tick.
        override fun run() {
            if (isRecording) {
                val timeMs = System.currentTimeMillis() - recordStartTime
                // MediaRecorder reports the peak since the previous call, so each sample covers
                // the 30 ms since the last one.
                val maxAmplitude = recorder.maxAmplitude

                // 음량을 로그 스케일로 변환하여 그래프에 추가
                val visualView = (view as SoundNoteRecordActivity).binding.visualView
                // Maps 0..32767 onto 0..bottomY on a log curve: 32767 gives log10(10)=1, so
                // bottomY; 0 gives log10(1)=0; about 16383 gives log10(5.5)≈0.74 of bottomY.
                val volume = (log10(maxAmplitude / 32767.0 * 9.0 + 1.0) * visualView.bottomY).toInt()
                visualView.volumes.add(SoundVolumeEntity.create(timeMs, volume))
                visualView.needsRedraw = true

                // 최대 녹음 시간(10분)에 도달하면 녹음 종료
                if (timeMs >= 600000L) {
                    stopRecording()
                }

                // After stopRecording above, this post still runs once but finds isRecording false
                // and stops.
                handler.postDelayed(this, 30L)
            }
        }
    }

    // 녹음 및 재생 중 커서 시간을 갱신한다.
    private val recordLoopTimer = object : Runnable {
        override fun run() {
            if (isRecording) {
                val recordingTime = System.currentTimeMillis() - recordStartTime
                (view as SoundNoteRecordActivity).setCursorTime(recordingTime)

                handler.postDelayed(this, 10L)
            } else if (isPlaying) {
                // Full length of the recording in ms, or 0 without a player.
                val duration = player?.duration?.toLong() ?: 0L
                val startRatio = (view as SoundNoteRecordActivity).startRatio
                val endRatio = (view as SoundNoteRecordActivity).endRatio

                // 재생 시작 지점을 기준으로 현재 커서 위치 계산
                val startTime = viewModel.trimStartTime.value ?: 0L
                // Elapsed ms since startPlayback, plus trimStartTime, minus the left handle's
                // time: with duration 20000, startRatio 0.25, trimStartTime 5000 and 1000 ms
                // elapsed, this gives 1000+5000−5000 = 1000.
                val playTime = System.currentTimeMillis() - recordStartTime + startTime - duration * startRatio
                (view as SoundNoteRecordActivity).setCursorTime(playTime.toLong())

                val range = endRatio - startRatio
                // playbackTime × range is the kept section's length: 20000 × (0.75−0.25) = 10000
                // ms. At that point the cursor is pinned at 10000, and headTime becomes 15001,
                // just past the right handle.
                if (playTime >= playbackTime * range) {
                    // Sets the state to RECORDED, so the else branch's re-post never happens.
                    pausePlayback()
                    (view as SoundNoteRecordActivity).setCursorTime((playbackTime * range).toLong())
                    (view as SoundNoteRecordActivity).binding.visualView.headTime = (playbackTime * endRatio + 1).toLong()
                    (view as SoundNoteRecordActivity).binding.visualView.timeOut = true
                } else handler.postDelayed(this, 10L)
            } else if (isPlaying && viewModel.shouldResumeItemsForCurrentTime.value == true) {
                val startRatio = (view as SoundNoteRecordActivity).startRatio
                val cursorTime = (((view as SoundNoteRecordActivity).endRatio - startRatio) * playbackTime).toLong()
                (view as SoundNoteRecordActivity).setCursorTime(cursorTime)
                viewModel.shouldResumeItemsForCurrentTime.value = false
            }
        }
    }

    // 녹음 파일을 업로드하고 결과를 콜백으로 전달한다.
    fun registerAudio(file: File, callback: (AudioUploadResponse?, Throwable?) -> Unit) {
        // Sent as audio/mp4 under form field "file" with the fixed file name SoundNoteAudio.m4a,
        // whatever the local file is called.
        val audio = file.asRequestBody("audio/mp4".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file", "SoundNoteAudio.m4a", audio)

        // Starts a new scope on the main dispatcher; the closure gets this presenter, the part and
        // the callback.
        CoroutineScope(Dispatchers.Main).launch(
            block = SoundNoteRecordPresenterImplRegisterAudioClosure(this, body, callback)
        )
    }

    // The part of the recording between the trim handles, copied into [trimFile]; null when it cannot be read.
    fun trimAudio(startRatio: Float, endRatio: Float): File? {
        val extractor = MediaExtractor()
        var muxer: MediaMuxer? = null
        return try {
            // Track 0's format is copied into the muxer, so samples are copied without
            // re-encoding.
            extractor.setDataSource(voiceFile.path)
            extractor.selectTrack(0)
            muxer = MediaMuxer(trimFile.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            val track = muxer.addTrack(extractor.getTrackFormat(0))
            muxer.start()
            // Ratios of the ms duration, times 1000, give µs: 0.25 × 20000 × 1000 = 5,000,000.
            val startUs = (startRatio * playbackTime * 1000).toLong()
            val endUs = (endRatio * playbackTime * 1000).toLong()
            // A sync-frame seek can land before startUs; the max on presentationTimeUs then clamps
            // those early samples to 0.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
            // One 1 MiB buffer is reused for every sample.
            val buffer = ByteBuffer.allocate(1 shl 20)
            val info = MediaCodec.BufferInfo()
            while (true) {
                info.size = extractor.readSampleData(buffer, 0)
                // A negative size means end of stream; a sample at exactly endUs is still written.
                if (info.size < 0 || extractor.sampleTime > endUs) break
                info.offset = 0
                info.presentationTimeUs = max(0L, extractor.sampleTime - startUs)
                info.flags = extractor.sampleFlags
                muxer.writeSampleData(track, buffer, info)
                if (!extractor.advance()) break
            }
            muxer.stop()
            trimFile
        } catch (e: Exception) {
            Timber.d(e)
            null
        } finally {
            // runCatching keeps a release failure from replacing the result or skipping the
            // extractor release.
            runCatching { muxer?.release() }
            extractor.release()
        }
    }

    /**
     * 음성 재생을 위한 [MediaPlayer]를 초기화한다.
     */
    fun preparePlayer() {
        val player = MediaPlayer()

        // Failures here are only logged; the player is stored and its duration read either way.
        try {
            player.setDataSource(voiceFile.path)
            player.prepare()
        } catch (e: Exception) {
            Timber.d(e)
        }

        player.setOnCompletionListener(PlaybackCompletionListener(this, player))
        this.player = player
        // This value becomes playbackTime for every trim, cursor and head calculation.
        viewModel.duration.value = player.duration.toLong()

        val playbackTime = playbackTime
        (view as SoundNoteRecordActivity).binding.visualView.recordTime = playbackTime
    }

    /**
     * 녹음을 위한 [MediaRecorder]를 설정한다.
     */
    fun configureRecorder() {
        // Takes the first rate in sampleRates whose minimum buffer size is positive. For example,
        // if 48000 returns an error code and 44100 returns a size, 44100 is used. If none does,
        // 48000 stays and minBufferSize keeps the last non-positive result.
        var sampleRate = sampleRates.first()
        var minBufferSize = 0
        for (candidate in sampleRates) {
            minBufferSize = AudioRecord
                .getMinBufferSize(candidate, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT)
            if (minBufferSize <= 0)
                continue

            sampleRate = candidate
            break
        }

        var audioSource = MediaRecorder.AudioSource.DEFAULT
        // Probes each source with an AudioRecord at the chosen rate; the first to reach
        // STATE_INITIALIZED is used, else DEFAULT.
        for (audioSourceCandidate in audioSources) {
            val recorder = AudioRecord(
                    audioSourceCandidate, sampleRate, AudioFormat.CHANNEL_IN_DEFAULT,
                    AudioFormat.ENCODING_PCM_16BIT, minBufferSize
            )

            if (recorder.state != AudioRecord.STATE_INITIALIZED)
                continue

            audioSource = audioSourceCandidate
            break
        }

        // MediaRecorder needs this order: source before output format, format before encoder, all
        // before prepare in startRecording.
        recorder.setAudioSource(audioSource)
        recorder.setAudioEncodingBitRate(128000)
        recorder.setAudioChannels(2)
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        recorder.setOutputFile(voiceFile.path)
        recorder.setAudioSamplingRate(sampleRate)
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
    }

    // Recording starts: the recorder set up, its start time kept, the volume and time loops running.
    fun startRecording() {
        configureRecorder()
        // If prepare or start throws, the exception reaches the caller before the time, state or
        // loops change.
        recorder.prepare()
        recorder.start()
        // Stamped after start so elapsed times count from when the recorder is running.
        viewModel.timeOffset.value = System.currentTimeMillis()
        setState(SoundRecordState.RECORDING)
        handler.post(recordLoopSampling)
        handler.post(recordLoopTimer)
    }

    // Playback of the recording from its start, the time loop showing where it is.
    fun startPlayback() {
        // Does nothing without a player; timeOffset is reset so the timer loop counts from now.
        player?.start()
        viewModel.timeOffset.value = System.currentTimeMillis()
        setState(SoundRecordState.PLAYING)
        handler.post(recordLoopTimer)
    }

    // 재생 일시 정지, 헤드 위치 조정, 상태 변경
    fun pausePlayback() {
        player?.pause()
        val playbackTime = playbackTime.toFloat()
        // The left handle's position in ms: 0.25 × 20000 = 5000, so a view time of 3000 puts the
        // head at 8000.
        val amount = ((view as SoundNoteRecordActivity).startRatio * playbackTime).toLong()
        val headTime = (view as SoundNoteRecordActivity).binding.visualView.time + amount

        (view as SoundNoteRecordActivity).binding.visualView.headTime = headTime
        setState(SoundRecordState.RECORDED)
    }

    // 녹음 종료, 그래프 정리, 음량 정보 저장, 상태 변경
    fun stopRecording() {
        try {
            // MediaRecorder.stop throws when no valid audio was captured; the recorder is then
            // released, the state falls back to NORMAL and no player is built.
            recorder.stop()
        } catch (e: RuntimeException) {
            recorder.release()
            setState(SoundRecordState.NORMAL)

            val failMessage = (view as SoundNoteRecordActivity).getString(R.string.SoundNoteRecordActivity_recording_end_error)
            (view as SoundNoteRecordActivity).showError(failMessage)
            return
        }

        // 재생을 위해 녹음이 종료되면 [MediaPlayer] 객체를 생성한다.
        preparePlayer()
        val playbackTime = playbackTime
        val visualView = (view as SoundNoteRecordActivity).binding.visualView

        // Both passes edit volumes while holding the surfaceHolder monitor; the !! throws if the
        // view has none.
        synchronized(visualView.surfaceHolder!!) {
            // 표시 가능한 개수를 넘는 항목은 일정 간격으로 솎아낸다.
            while (visualView.volumes.size > visualView.maxVolumeCount) {
                // With 150 entries and a maximum of 100: excess 50, step ceil(150/50) = 3. The
                // loop removes indexes 149, 146, …, 2, which is 50 entries, leaving 100. Index 0
                // is never removed. Going from the end keeps lower indexes valid, and the outer
                // loop repeats if rounding leaves too many.
                val excess = visualView.volumes.size - visualView.maxVolumeCount
                val step = ceil(visualView.volumes.size.toFloat() / excess).toInt()
                var index = visualView.volumes.size - 1
                while (index > 0) {
                    visualView.volumes.removeAt(index)
                    index -= step
                }
            }

            // 재생 시간보다 뒤에 있는 경우 그래프 삭제
            for (index in visualView.volumes.size - 1 downTo 0) {
                if (visualView.volumes[index].time <= playbackTime)
                    break
                visualView.volumes.removeAt(index)
            }
        }

        // 현재 재생 시간 표시
        val recordedTime = playbackTime
        (view as SoundNoteRecordActivity).binding.visualView.recordTime = recordedTime

        val eventTracker = eventTracker
        if (eventTracker != null) {
            // 녹음 과정의 끝과 기록된 녹음 시간을 전송
            val recordTime = (view as SoundNoteRecordActivity).binding.visualView.time
            val param = Bundle()
            param.putLong("record_time", recordTime)
            eventTracker.sendEvent(param, "stop_recording_of_sound_note")
        }

        // 녹음된 음량 정보를 파일로 저장
        try {
            // Writes parallel arrays {"times": [...], "values": [...]}; index i of each belongs to
            // the same sample. The text is UTF-8 because toByteArray defaults to it.
            val stream = FileOutputStream(volumesFile)
            val times = JSONArray()
            val values = JSONArray()
            val volumes = visualView.volumes
            for (i in 0 until volumes.size) {
                times.put(volumes[i].time)
                values.put(volumes[i].value)
            }

            val json = JSONObject()
            try {
                json.put("times", times)
                json.put("values", values)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            stream.write(json.toString().toByteArray())
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // 녹음이 끝나면 현재 녹음 시점을 처음으로 돌려놓아야 함.
        (view as SoundNoteRecordActivity).setCursorTime(0)

        // 모든 작업 완료 후 상태 변환
        setState(SoundRecordState.RECORDED)
    }

    // 상태에 따라 메뉴 표시 및 활성화 갱신
    fun updateMenu() {
        // menuCheck is null until the menu exists; then nothing changes. It is enabled only in
        // RECORDED or PLAYING.
        if ((view as SoundNoteRecordActivity).menuCheck != null) {
            (view as SoundNoteRecordActivity).menuCheck?.isVisible = true
            val isEnabled = viewModel.state.value === SoundRecordState.RECORDED || isPlaying
            (view as SoundNoteRecordActivity).menuCheck?.isEnabled = isEnabled
        }
    }

    // 세부 정보 : 화면 유지, 버튼 표시, 그래프 상태, 메뉴 아이템
    fun setState(state: SoundRecordState) {
        // Repeating the current state returns early, so its screen side effects run only on a real
        // change.
        if (viewModel.state.value === state)
            return

        viewModel.state.value = state

        // 녹음 또는 재생 중에는 화면이 꺼지지 않도록 유지
        val keepOn = isRecording || isPlaying
        if (keepOn)
            (view as SoundNoteRecordActivity).window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else
            (view as SoundNoteRecordActivity).window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // 버튼 가능 요소 세팅
        val shouldHideDeleteButton = state === SoundRecordState.NORMAL || state === SoundRecordState.RECORDING
        val shouldHideTrashCan = viewModel.state.value === SoundRecordState.RECORDED
        viewModel.deleteButtonVisible.value = shouldHideDeleteButton
        viewModel.trashCanVisible.value = shouldHideTrashCan

        (view as SoundNoteRecordActivity).binding.visualView.state = state
        // Runs last because it reads the state stored above.
        updateMenu()
    }

    companion object {
        /**
         * List order is preference order for configureRecorder's probes.
         */
        val sampleRates = listOf(48000, 44100, 22050)
        val audioSources = listOf(MediaRecorder.AudioSource.MIC, MediaRecorder.AudioSource.CAMCORDER, MediaRecorder.AudioSource.DEFAULT)
    }
}
