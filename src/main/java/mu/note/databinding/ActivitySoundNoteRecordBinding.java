/*
 * Abstract base for the sound note record binding. It holds two image buttons, two text views, a
 * frame, a SoundRecordVisualView and the included toolbar binding, plus a protected
 * SoundNoteRecordViewModel slot.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import mu.note.presentation.editor.sound.SoundNoteRecordViewModel;
import mu.note.view.editor.sound.SoundRecordVisualView;

public abstract class ActivitySoundNoteRecordBinding extends ViewDataBinding {
    public final ImageButton pauseButton;
    public final IncludeToolbarBinding toolbarBinding;
    public final FrameLayout waveFrame;
    public final TextView elapsedText;
    public final ImageButton stopButton;
    public final TextView timeText;
    public final SoundRecordVisualView visualView;
    protected SoundNoteRecordViewModel viewModel;
    public SoundNoteRecordViewModel getViewModel() { return viewModel; }
    /**
     * Setting a model calls invalidateAll, so the whole layout is rebound from it on the next
     * pass.
     */
    public void setViewModel(SoundNoteRecordViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

    public ActivitySoundNoteRecordBinding(Object _bindingComponent, View _root, ImageButton pauseButton, IncludeToolbarBinding toolbarBinding, FrameLayout waveFrame, TextView elapsedText, ImageButton stopButton, TextView timeText, final SoundRecordVisualView visualView) {
        // Reserves 8 local observable slots with the library.
        super(_bindingComponent, _root, 8);

        this.pauseButton = pauseButton;
        this.toolbarBinding = toolbarBinding;
        this.waveFrame = waveFrame;
        this.elapsedText = elapsedText;
        this.stopButton = stopButton;
        this.timeText = timeText;
        this.visualView = visualView;
    }
}
