/*
 * Draws recorded volume levels as vertical bars, plus a playhead line and two trim handles, and
 * lets the user drag the playhead and the handles once a recording exists. Drawing runs on a
 * background thread started in surfaceCreated; it polls needsRedraw every 16 ms and repaints the
 * whole surface, while the state and time setters, layout and touch handling only raise that flag.
 * onLayout derives the geometry and places the handles, whose x positions survive through
 * SavedState. Touches turn x into headTime, clamp time between the handle times and report each
 * change through OnChangeListener.
 */
package mu.note.view.editor.sound

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.Point
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.math.max
import kotlin.math.min
import mu.note.R
import mu.note.model.editor.SoundRecordState
import mu.note.model.editor.SoundVolumeEntity

class SoundRecordVisualView(
    context: Context?,
    attrs: AttributeSet?,
) : SurfaceView(context, attrs),
    SurfaceHolder.Callback {
    val strokeWidth: Int = dpToPx(2)
    /**
     * Subtracted from touch x; surfaceCreated sets it to half the difference between width and
     * viewWidth.
     */
    private var leftOffset = 0
    var recordTime: Long = 0
    /**
     * headTime is the playhead position; time is that position clamped into the span between the
     * handles.
     */
    var headTime: Long = 0
    /**
     * True when the playhead sits at or past the right handle.
     */
    var timeOut: Boolean = false

    var needsRedraw = false

    var state: SoundRecordState = SoundRecordState.NORMAL
        set(value) {
            field = value
            needsRedraw = true
        }

    var surfaceHolder: SurfaceHolder? = null
    /**
     * Volatile so the draw loop sees the null written by surfaceDestroyed and exits; the loop
     * compares against its own thread, so a replaced thread also stops.
     */
    @Volatile
    var drawThread: Thread? = null
    private var viewWidth = 0
    private var handleRadius = 0
    var centerY = 0
    var time: Long = 0
        set(value) {
            field = value
            needsRedraw = true
        }
    private var changeListener: OnChangeListener? = null
    val volumes = arrayListOf<SoundVolumeEntity>()
    private val handles = arrayOf(
        Point(0, 0),
        Point(0, 0),
    )
    private val handleGrabbed = booleanArrayOf(false, false)

    var bottomY = 0

    init {
        setSaveEnabled(true)
    }

    // one bar (and one gap) per volume across the span between the handles
    val maxVolumeCount: Int
        get() = (viewWidth - handleRadius * 2) / (strokeWidth * 2)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = this@SoundRecordVisualView.strokeWidth.toFloat() }

    // redraws the surface whenever something changed, until the surface goes away
    private val drawLoop = Runnable {
        val thread = Thread.currentThread()
        while (drawThread == thread) {
            val holder = surfaceHolder
            if (!needsRedraw || holder == null) {
                Thread.sleep(16)
                continue
            }
            needsRedraw = false
            synchronized(holder) {
                // lockCanvas gives null while the surface is not usable, and that frame is then
                // skipped.
                val canvas = holder.lockCanvas() ?: return@synchronized
                try {
                    drawVolumes(canvas)
                } finally {
                    // The finally block posts and unlocks the canvas even when drawing throws, so
                    // the next lockCanvas is not blocked.
                    holder.unlockCanvasAndPost(canvas)
                }
            }
        }
    }

    private fun drawVolumes(canvas: Canvas) {
        // Clears to transparent because the surface is translucent and sits on top of the window.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR)
        val played = ContextCompat.getColor(context, R.color.text_primary)
        val rest = ContextCompat.getColor(context, R.color.border_default)
        // Only after recording do the colors differ: bars up to headTime get the played color and
        // later ones the rest color; otherwise every bar uses the played color.
        val edited = state == SoundRecordState.RECORDED || state == SoundRecordState.PLAYING
        volumes.forEachIndexed { i, volume ->
            val x = (handleRadius + i * strokeWidth * 2).toFloat()
            paint.color = if (!edited || volume.time <= headTime) played else rest
            // Bar i stands at handleRadius + i * 2 * strokeWidth, is volume.value tall and is
            // centered on centerY.
            canvas.drawLine(x, centerY - volume.value / 2f, x, centerY + volume.value / 2f, paint)
        }
        if (edited && recordTime > 0) {
            paint.color = ContextCompat.getColor(context, R.color.text_clickable)
            // Maps headTime / recordTime onto the span between the handle radii; with recordTime
            // 10000, headTime 2500, viewWidth 1080 and handleRadius 36, headX is 36 + 0.25 * 1008
            // = 288.
            val headX = handleRadius + headTime.toFloat() / recordTime * (viewWidth - handleRadius * 2)
            canvas.drawLine(headX, 0f, headX, bottomY.toFloat(), paint)
            handles.forEach { canvas.drawCircle(it.x.toFloat(), it.y.toFloat(), handleRadius.toFloat(), paint) }
        }
    }

    fun setOnChangeListener(listener: OnChangeListener?) {
        changeListener = listener
    }

    private fun dpToPx(dp: Int): Int {
        val displayMetrics = resources.displayMetrics
        // Adding 0.5 before truncating rounds to the nearest pixel.
        return ((dp * displayMetrics.density) + 0.5f).toInt()
    }

    // slider handles:
    fun normalizedX(i: Int): Float = (handles[i].x - handleRadius).toFloat() / (viewWidth - handleRadius * 2)

    private fun setHandlePositions(
        left: Int,
        right: Int,
    ) {
        // An x of 0 means not placed yet, as on the first layout, so the handles default to the
        // span ends; existing or restored positions are kept.
        handles[0].x = if (left == 0) handleRadius else left
        handles[0].y = bottomY + dpToPx(28) // hang below view
        handles[1].x = if (right == 0) viewWidth - handleRadius else right
        handles[1].y = bottomY + dpToPx(28) // hang below view
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        super.onLayout(changed, left, top, right, bottom)
        viewWidth = width
        bottomY = height - paddingBottom
        centerY = bottomY / 2
        // Set before setHandlePositions so the default handle positions use it.
        handleRadius = dpToPx(12)

        holder.addCallback(this)
        holder.setFixedSize(width, height)
        setHandlePositions(handles[0].x, handles[1].x)

        holder.setFormat(PixelFormat.TRANSLUCENT)
        setZOrderOnTop(true)

        needsRedraw = true
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Assumes the state was produced by onSaveInstanceState.
        val savedState = state as SavedState

        super.onRestoreInstanceState(savedState.superState)

        setHandlePositions(savedState.leftX, savedState.rightX)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val parcelable = super.onSaveInstanceState()
        val savedState = SavedState(parcelable)

        savedState.leftX = handles[0].x
        savedState.rightX = handles[1].x

        return savedState
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x - leftOffset
        val y = event.y
        if (state == SoundRecordState.RECORDED || state == SoundRecordState.PLAYING) {
            // sound position:
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                // Moves the playhead only for touches inside the bar area while neither handle is
                // held.
                if (0f <= y && y <= bottomY && !handleGrabbed[0] && !handleGrabbed[1]) {
                    val timeF = recordTime.toFloat()

                    val value = max(handleRadius.toFloat(), min(x, (viewWidth - handleRadius).toFloat()))
                    // Clamps x into the span and maps it to time: with recordTime 10000, viewWidth
                    // 1080, handleRadius 36 and x 540, headTime is 504 / 1008 * 10000 = 5000.
                    headTime = ((value.toInt() - handleRadius).toFloat() / (viewWidth - handleRadius * 2) * timeF).toLong()
                    val left = normalizedX(0) * timeF
                    val right = normalizedX(1) * timeF
                    // With the left handle at 0.6 of the span, left is 6000, so time becomes 6000
                    // while headTime stays 5000.
                    time = max(left, min(headTime.toFloat(), right)).toLong()
                    changeListener?.onHeadTimeChanged()
                    timeOut = x >= handles[1].x
                    needsRedraw = true
                }
            }
            // handles:
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    for (i in 0..1) {
                        // Grabs a handle when the touch falls inside the square of side 2 *
                        // handleRadius around it.
                        if (handles[i].x - handleRadius <= x && x <= handles[i].x + handleRadius && handles[i].y - handleRadius <= event.y && event.y <= handles[i].y + handleRadius) { // within handle radius:
                            handleGrabbed[i] = true
                            changeListener?.onHeadTimeChanged()
                        }
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    if (handleGrabbed[0]) {
                        // Keeps the left handle at least two radii left of the right one and no
                        // further left than handleRadius.
                        handles[0].x = min((handles[1].x - handleRadius * 2).toFloat(), x).toInt()
                        handles[0].x = max(handleRadius, handles[0].x)
                        changeListener?.onHeadTimeChanged()
                        timeOut = headTime.toFloat() / recordTime >= normalizedX(1)
                        needsRedraw = true
                    } else if (handleGrabbed[1]) {
                        // Keeps the right handle no further right than viewWidth - handleRadius
                        // and at least two radii right of the left one.
                        handles[1].x = min((viewWidth - handleRadius).toFloat(), x).toInt()
                        handles[1].x = max((handles[0].x + handleRadius * 2), handles[1].x)
                        changeListener?.onHeadTimeChanged()
                        timeOut = headTime.toFloat() / recordTime >= normalizedX(1)
                        needsRedraw = true
                    }
                }

                MotionEvent.ACTION_UP -> {
                    handleGrabbed[0] = false
                    handleGrabbed[1] = false
                }
            }
        }
        // Always consumes the event so the rest of the gesture keeps arriving, even in states that
        // ignore it.
        return true
    }

    override fun surfaceChanged(
        holder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int,
    ) {
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        leftOffset = (width - viewWidth) / 2
        surfaceHolder = holder
        // Each new surface gets its own draw thread, and the flag makes it paint the first frame.
        drawThread = Thread(drawLoop)
        drawThread!!.start()
        needsRedraw = true
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        val thread = drawThread
        // Clearing the field first lets the loop exit; join then waits out any frame in progress,
        // so nothing draws after the surface is gone.
        drawThread = null
        thread?.join()
    }

    interface OnChangeListener {
        fun onHeadTimeChanged()
    }

    /**
     * Handle positions are written after the superclass state, leftX before rightX, and read back
     * in the same order.
     */
    class SavedState : View.BaseSavedState {
        var leftX: Int = 0
        var rightX: Int = 0

        constructor(parcel: Parcel) : super(parcel)

        constructor(parcelable: Parcelable?) : super(parcelable)

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            super.writeToParcel(dest, flags)

            dest.writeInt(leftX)
            dest.writeInt(rightX)
        }

        override fun toString(): String = ("VisualizerView.SavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " leftX=" + leftX
                + ", rightX=" + rightX
                + "}")

        companion object {
            @JvmField
			val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.Creator<SavedState> {
                    override fun createFromParcel(parcel: Parcel): SavedState {
                        // The superclass constructor consumes its part of the parcel first,
                        // leaving leftX next to read.
                        val savedState = SavedState(parcel)

                        savedState.leftX = parcel.readInt()
                        savedState.rightX = parcel.readInt()

                        return savedState
                    }

                    override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
                }
        }
    }
}
