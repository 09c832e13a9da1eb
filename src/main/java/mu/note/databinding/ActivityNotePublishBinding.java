/*
 * Declares the binding for the note publish screen. It holds final references to every mapped view
 * and to the nested bindings for the price, refund, reserve and toolbar includes, plus a
 * NotePublishViewModel slot. A concrete subclass supplies the views through the constructor and
 * implements setViewModel. getViewModel just reads the stored field.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import mu.note.presentation.editor.publish.NotePublishViewModel;
import mu.note.widget.recyclerView.NonScrollRecyclerView;
import mu.note.widget.text.NoReplaceAutoCompleteTextView;

public abstract class ActivityNotePublishBinding extends ViewDataBinding {

    public final LinearLayout contentContainer;
    public final TextView footnoteText;
    public final TextView hintText;
    public final TextInputLayout inputLayout;
    public final RecyclerView listFirst;
    public final RecyclerView listSecond;
    public final RecyclerView listThird;
    /**
     * The includes are held as binding objects, not as views, so a subclass can drive each of them
     * as a separate binding.
     */
    public final IncludeNotePublishPriceSettingBinding priceSettingBinding;
    public final IncludeNotePublishRefundSettingBinding refundSettingBinding;
    public final IncludeNotePublishReserveSettingBinding reserveSettingBinding;
    public final TabLayout tabLayout;
    public final NoReplaceAutoCompleteTextView autoCompleteInput;
    public final FrameLayout primaryFrame;
    public final SwitchCompat publishSwitch;
    public final AppCompatButton submitButton;
    public final TextView statusText;
    public final IncludeToolbarBinding toolbarBinding;
    public final View divider;
    public final NonScrollRecyclerView nonScrollList;
    public final FrameLayout secondaryFrame;

    /**
     * Arguments arrive in a different order from the field declarations, so a subclass must pass
     * views in exactly this sequence. Swapping two of the same type, such as the three
     * RecyclerViews or the two FrameLayouts, would still compile but bind the wrong views.
     */
    public ActivityNotePublishBinding(Object obj, View root,
                                      FrameLayout primaryFrame,
                                      FrameLayout secondaryFrame,
                                      IncludeNotePublishPriceSettingBinding priceSettingBinding,
                                      TextView statusText,
                                      SwitchCompat publishSwitch,
                                      NonScrollRecyclerView nonScrollList,
                                      NoReplaceAutoCompleteTextView autoCompleteInput,
                                      TextInputLayout inputLayout,
                                      IncludeToolbarBinding toolbarBinding,
                                      View divider,
                                      TextView hintText,
                                      LinearLayout contentContainer,
                                      AppCompatButton submitButton,
                                      RecyclerView listFirst,
                                      RecyclerView listSecond,
                                      RecyclerView listThird,
                                      IncludeNotePublishRefundSettingBinding refundSettingBinding,
                                      IncludeNotePublishReserveSettingBinding reserveSettingBinding,
                                      TextView footnoteText,
                                      TabLayout tabLayout) {
        // 23 is the number of local field ids this binding can observe through onFieldChange.
        super(obj, root, 23);
        this.primaryFrame = primaryFrame;
        this.secondaryFrame = secondaryFrame;
        this.priceSettingBinding = priceSettingBinding;
        this.statusText = statusText;
        this.publishSwitch = publishSwitch;
        this.nonScrollList = nonScrollList;
        this.autoCompleteInput = autoCompleteInput;
        this.inputLayout = inputLayout;
        this.toolbarBinding = toolbarBinding;
        this.divider = divider;
        this.hintText = hintText;
        this.contentContainer = contentContainer;
        this.submitButton = submitButton;
        this.listFirst = listFirst;
        this.listSecond = listSecond;
        this.listThird = listThird;
        this.refundSettingBinding = refundSettingBinding;
        this.reserveSettingBinding = reserveSettingBinding;
        this.footnoteText = footnoteText;
        this.tabLayout = tabLayout;
    }

    /**
     * Public and non-final, so it can be read or overwritten directly; assigning it directly
     * schedules no rebind by itself.
     */
    public NotePublishViewModel mViewModel;

    /**
     * Left to the subclass, which decides which flags to raise and how to rebind when the model
     * changes.
     */
    public abstract void setViewModel(NotePublishViewModel viewModel);

    /**
     * Returns null until a view model has been stored.
     */
    public NotePublishViewModel getViewModel() {
        return mViewModel;
    }
}
