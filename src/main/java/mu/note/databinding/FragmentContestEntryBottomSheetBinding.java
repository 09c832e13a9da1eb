/*
 * Declares the contest entry sheet's view handles and a Contest variable whose setter the concrete
 * binding supplies. The superclass reserves no observable slots, so the binding reacts only to
 * setter calls or invalidation, not to changes inside the Contest.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import mu.note.model.contest.Contest;

public abstract class FragmentContestEntryBottomSheetBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AppCompatButton entryButton;

  @NonNull
  public final CardView entryCard;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noteLabel;

  @NonNull
  public final ProgressBar progress;

  public Contest mContest;

    public abstract void setContest(Contest contest);

    public Contest getContest() {
        return mContest;
    }

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView userText;

  /**
   * Parameter order differs from field order, and several parameters share the TextView or
   * ImageView type. A caller passing arguments out of position still compiles but wires the wrong
   * view to a field.
   */
  public FragmentContestEntryBottomSheetBinding(Object _bindingComponent, View _root,
      ImageView closeButton, TextView noteLabel, CardView entryCard, AppCompatButton entryButton,
      TextView nameText, TextView messageText, TextView userText, ImageView bannerImage,
      ProgressBar progress) {
    super(_bindingComponent, _root, 0);
    this.closeButton = closeButton;
    this.noteLabel = noteLabel;
    this.entryCard = entryCard;
    this.entryButton = entryButton;
    this.nameText = nameText;
    this.messageText = messageText;
    this.userText = userText;
    this.bannerImage = bannerImage;
    this.progress = progress;
  }
}
