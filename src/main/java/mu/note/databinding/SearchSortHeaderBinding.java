/*
 * Declares the views of a search sort header and three variables: the search mode, a sort index
 * and a word warning content. Each variable has a getter over its field and an abstract setter
 * left to a subclass. The getters return only what the fields hold, so they reflect a setter's
 * value once a subclass stores it there.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mu.note.model.search.SearchMode;
import mu.note.model.wordWarning.WordWarningContent;

public abstract class SearchSortHeaderBinding extends ViewDataBinding {
  public final TextView titleText;

  public final SwitchCompat sortSwitch;

  public final Spinner sortSpinner;

  public final ConstraintLayout headerLayout;

  public final AppCompatButton searchButton;

  public final TextView sortLabel;

  public final ImageView sortIcon;

  public final TextView helpText;

  public SearchMode mSearchMode;

  public SearchMode getSearchMode() {
    return mSearchMode;
  }

  /**
   * A primitive int, so it reads 0 until set, whereas the other two variables read null.
   */
  public int mSortIndex;

  public int getSortIndex() {
    return mSortIndex;
  }

  public WordWarningContent mWordWarningContent;

  public WordWarningContent getWordWarningContent() {
    return mWordWarningContent;
  }

  public SearchSortHeaderBinding(Object _bindingComponent, View _root,
      TextView titleText, SwitchCompat sortSwitch, Spinner sortSpinner,
      ConstraintLayout headerLayout, AppCompatButton searchButton, TextView sortLabel,
      ImageView sortIcon, TextView helpText) {
    // Passes 0 local fields; this binding watches no observable objects of its own.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.sortSwitch = sortSwitch;
    this.sortSpinner = sortSpinner;
    this.headerLayout = headerLayout;
    this.searchButton = searchButton;
    this.sortLabel = sortLabel;
    this.sortIcon = sortIcon;
    this.helpText = helpText;
  }

  public abstract void setSearchMode(SearchMode searchMode);

  public abstract void setSortIndex(int sortIndex);

  public abstract void setWordWarningContent(WordWarningContent wordWarningContent);
}
