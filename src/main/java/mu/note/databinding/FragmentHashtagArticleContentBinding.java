/*
 * Declares the typed surface of the hashtag article content screen's binding: two view model
 * slots, one for the hashtag article content and one for the search item, plus final references to
 * three included sub-bindings, a RecyclerView and a SwipeRefreshLayout. Each slot has an abstract
 * setter that the subclass implements and a getter that returns the field as it is.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.presentation.hashTag.fragment.HashTagArticleContentViewModel;
import mu.note.presentation.search.SearchItemViewModel;

public abstract class FragmentHashtagArticleContentBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public HashTagArticleContentViewModel mHashTagArticleContentViewModel;

    public abstract void setHashTagArticleContentViewModel(HashTagArticleContentViewModel hashTagArticleContentViewModel);

    public HashTagArticleContentViewModel getHashTagArticleContentViewModel() {
        return mHashTagArticleContentViewModel;
    }

  /**
   * The search item view model is a second, independent source, and the subclass reads only its
   * query word.
   */
  public SearchItemViewModel mSearchItemViewModel;

    public abstract void setSearchItemViewModel(SearchItemViewModel searchItemViewModel);

    public SearchItemViewModel getSearchItemViewModel() {
        return mSearchItemViewModel;
    }

  public final IncludeEmptyHashtagNoteListBinding emptyHashtagNoteList;

  public final IncludeLoadingErrorBinding loadingErrorLayout;

  public final RecyclerView hashtagRecyclerView;

  public final IncludeEmptySearchResultBinding searchResultLayout;

  public final SwipeRefreshLayout hashtagSwipeRefresh;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentHashtagArticleContentBinding(Object _bindingComponent, View _root,
      IncludeEmptyHashtagNoteListBinding emptyHashtagNoteList,
      IncludeLoadingErrorBinding loadingErrorLayout, RecyclerView hashtagRecyclerView,
      IncludeEmptySearchResultBinding searchResultLayout, SwipeRefreshLayout hashtagSwipeRefresh) {
    // The 11 passed to ViewDataBinding is the count of observable local field ids, ids 0 to 10 in
    // the subclass's onFieldChange.
    super(_bindingComponent, _root, 11);
    this.emptyHashtagNoteList = emptyHashtagNoteList;
    this.loadingErrorLayout = loadingErrorLayout;
    this.hashtagRecyclerView = hashtagRecyclerView;
    this.searchResultLayout = searchResultLayout;
    this.hashtagSwipeRefresh = hashtagSwipeRefresh;
  }
}
