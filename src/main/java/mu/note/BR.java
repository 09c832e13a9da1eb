/*
 * Holds the int ids that data-binding code uses to name bindable variables and properties. A
 * change notification carries one of these numbers, and a binding compares it with the ids it
 * depends on to decide what to re-read. The constants are compile-time ints, so Java and Kotlin
 * callers inline the values, and callers must be rebuilt after any value changes.
 */
package mu.note;

// Binding ids: _all and the variables whose ids the bindings pass to notifyPropertyChanged.
public class BR {
  /**
   * Passing 0 (_all) to a change notification tells a binding that every property may have
   * changed, so it re-reads all of its bound values rather than only one.
   */
  public static final int _all = 0;

  public static final int wordWarningContent = 6;

  public static final int unread = 12;

  public static final int enabled = 15;

  public static final int published = 16;

  public static final int showWelcomeBanner = 18;

  public static final int visible = 18;

  public static final int showRecommendedTrend = 19;

  public static final int magazine = 20;

  public static final int searchMode = 22;

  public static final int note = 24;

  public static final int picture = 26;

  public static final int displayName = 30;

  public static final int socialContent = 36;

  public static final int sortIndex = 37;

  public static final int user = 40;

  public static final int textColor = 41;

  public static final int keyword = 42;

  public static final int retryListener = 43;

  public static final int category = 44;

  public static final int hashTag = 45;

  public static final int viewModel = 46;

  public static final int customLink = 47;

  public static final int contest = 48;

  public static final int item = 49;

  public static final int banner = 50;

  public static final int comment = 51;

  public static final int content = 52;

  public static final int counter = 53;

  public static final int followTimelineViewModel = 54;

  public static final int hashTagArticleContentViewModel = 55;

  public static final int linkifyPattern = 56;

  public static final int loginSuggestionViewModel = 57;

  public static final int opening = 58;

  public static final int searchItemViewModel = 59;

  public static final int section = 60;

  public static final int socialContents = 61;
}
