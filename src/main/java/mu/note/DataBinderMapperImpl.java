/*
 * Builds the binding object for an inflated layout, but only after checking that the root view
 * carries the exact tag expected for that layout. getDataBinder first turns the incoming R.layout
 * value into a local index from 1 to 262 through INTERNAL_LAYOUT_ID_LOOKUP. It then hands indexes
 * 1 to 200 to four static helpers in blocks of 50 and handles 201 to 262 in its own switch. Each
 * branch compares the tag with one literal string and either constructs the binding or throws
 * IllegalArgumentException, while an id missing from the table yields null. getLayoutId runs the
 * other way, from tag string to R.layout value, and convertBrIdToString turns BR field ids into
 * names; the index constants, table values, helper ranges and tag strings must all agree.
 */
package mu.note;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import mu.note.databinding.ActionLoadingStateBindingImpl;
import mu.note.databinding.ActivityAccessAnalysisBindingImpl;
import mu.note.databinding.ActivityAccountManageBindingImpl;
import mu.note.databinding.ActivityArticleMagazineListBindingImpl;
import mu.note.databinding.ActivityArticleMembershipListBindingImpl;
import mu.note.databinding.ActivityAutoLoginWebBrowserBindingImpl;
import mu.note.databinding.ActivityBadgeBindingImpl;
import mu.note.databinding.ActivityBaseNoteListBindingImpl;
import mu.note.databinding.ActivityCategoryListBindingImpl;
import mu.note.databinding.ActivityClaimObjectionBindingImpl;
import mu.note.databinding.ActivityCommentBindingImpl;
import mu.note.databinding.ActivityContestListBindingImpl;
import mu.note.databinding.ActivityCreatorBindingImpl;
import mu.note.databinding.ActivityCreatorProfileImageBindingImpl;
import mu.note.databinding.ActivityCreatorProfileManageBindingImpl;
import mu.note.databinding.ActivityCreatorQrcodeBindingImpl;
import mu.note.databinding.ActivityEditMagazineBindingImpl;
import mu.note.databinding.ActivityFeeManageBindingImpl;
import mu.note.databinding.ActivityForceUpdateBindingImpl;
import mu.note.databinding.ActivityGoogleOauthBindingImpl;
import mu.note.databinding.ActivityHashtagListBindingImpl;
import mu.note.databinding.ActivityHomeBindingImpl;
import mu.note.databinding.ActivityImageNoteEditorBindingImpl;
import mu.note.databinding.ActivityImageViewerBindingImpl;
import mu.note.databinding.ActivityLoginBindingImpl;
import mu.note.databinding.ActivityMagazineDetailBindingImpl;
import mu.note.databinding.ActivityMagazineListBindingImpl;
import mu.note.databinding.ActivityMagazineNoteListBindingImpl;
import mu.note.databinding.ActivityMagazineNoteSortBindingImpl;
import mu.note.databinding.ActivityMaintenanceBindingImpl;
import mu.note.databinding.ActivityMembershipBoardPostBindingImpl;
import mu.note.databinding.ActivityMembershipDetailBindingImpl;
import mu.note.databinding.ActivityMembershipListBindingImpl;
import mu.note.databinding.ActivityMovieNoteEditorBindingImpl;
import mu.note.databinding.ActivityNoteCreationPraiseBindingImpl;
import mu.note.databinding.ActivityNoteDetailBindingImpl;
import mu.note.databinding.ActivityNoteEditorWebBrowserBindingImpl;
import mu.note.databinding.ActivityNoteIdChangeBindingImpl;
import mu.note.databinding.ActivityNoteIdRegisterBindingImpl;
import mu.note.databinding.ActivityNotePublishBindingImpl;
import mu.note.databinding.ActivityNoteSocialDiscountBindingImpl;
import mu.note.databinding.ActivityNotificationSettingBindingImpl;
import mu.note.databinding.ActivityOwnNoteListBindingImpl;
import mu.note.databinding.ActivityPagerNoteListBindingImpl;
import mu.note.databinding.ActivityPasswordSettingsBindingImpl;
import mu.note.databinding.ActivityPhotoDetailBindingImpl;
import mu.note.databinding.ActivityPhotoListBindingImpl;
import mu.note.databinding.ActivityPointAboutBindingImpl;
import mu.note.databinding.ActivityPointChargeBindingImpl;
import mu.note.databinding.ActivityPointManageBindingImpl;
import mu.note.databinding.ActivityProfileIconPresetBindingImpl;
import mu.note.databinding.ActivityPurchaseHistoryBindingImpl;
import mu.note.databinding.ActivityPurchasedNoteListBindingImpl;
import mu.note.databinding.ActivityReactionLikeSettingBindingImpl;
import mu.note.databinding.ActivityReactionSettingBindingImpl;
import mu.note.databinding.ActivityReactionSettingImageBindingImpl;
import mu.note.databinding.ActivityReactionSettingSuggestionBindingImpl;
import mu.note.databinding.ActivityReceiptBindingImpl;
import mu.note.databinding.ActivitySalesConfirmationBindingImpl;
import mu.note.databinding.ActivitySearchBindingImpl;
import mu.note.databinding.ActivitySecurityBindingImpl;
import mu.note.databinding.ActivitySignupOrLoginBindingImpl;
import mu.note.databinding.ActivitySignupWithMailBindingImpl;
import mu.note.databinding.ActivitySmsAuthorizationBindingImpl;
import mu.note.databinding.ActivitySmsSettingBindingImpl;
import mu.note.databinding.ActivitySmsVerificationBindingImpl;
import mu.note.databinding.ActivitySocialNoteIdSettingsBindingImpl;
import mu.note.databinding.ActivitySoundNoteEditorBindingImpl;
import mu.note.databinding.ActivitySoundNoteRecordBindingImpl;
import mu.note.databinding.ActivityTalkNoteEditorBindingImpl;
import mu.note.databinding.ActivityTwitterOauthBindingImpl;
import mu.note.databinding.ActivityUpdateModalBindingImpl;
import mu.note.databinding.ActivityUserListBindingImpl;
import mu.note.databinding.ActivityUserPasswordResetBindingImpl;
import mu.note.databinding.ActivityUserVerificationBindingImpl;
import mu.note.databinding.ActivityViolationReportBindingImpl;
import mu.note.databinding.ActivityWelcomeBindingImpl;
import mu.note.databinding.ContestHashTagHeaderBindingImpl;
import mu.note.databinding.ContestLightHashTagHeaderBindingImpl;
import mu.note.databinding.CreatorHeaderBindingImpl;
import mu.note.databinding.DialogCommentAcknowledgementBindingImpl;
import mu.note.databinding.DialogGuestSignupSuggestionBindingImpl;
import mu.note.databinding.DialogMailConfirmingRequestBindingImpl;
import mu.note.databinding.DialogMailConfirmingSuggestionBindingImpl;
import mu.note.databinding.DialogMembershipLoginRequirementBindingImpl;
import mu.note.databinding.DialogNoteIdChangeConfirmBindingImpl;
import mu.note.databinding.DialogStockPhotoBlockAcknowledgementBindingImpl;
import mu.note.databinding.DialogTwitterOauthBindingImpl;
import mu.note.databinding.DialogUserPopupBindingImpl;
import mu.note.databinding.EmptyCreatorMagazineListBindingImpl;
import mu.note.databinding.FragmentAccountSettingBindingImpl;
import mu.note.databinding.FragmentClosedContestListBindingImpl;
import mu.note.databinding.FragmentCommentEditBottomSheetBindingImpl;
import mu.note.databinding.FragmentContestEntryBottomSheetBindingImpl;
import mu.note.databinding.FragmentCreatorArchiveListBindingImpl;
import mu.note.databinding.FragmentCreatorLikedNoteListBindingImpl;
import mu.note.databinding.FragmentCreatorMagazineListBindingImpl;
import mu.note.databinding.FragmentCreatorNoteListBindingImpl;
import mu.note.databinding.FragmentDiscoveryBindingImpl;
import mu.note.databinding.FragmentFollowTimelineBindingImpl;
import mu.note.databinding.FragmentHashtagArticleContentBindingImpl;
import mu.note.databinding.FragmentLoginSuggestionBottomSheetBindingImpl;
import mu.note.databinding.FragmentMagazineArchiveBindingImpl;
import mu.note.databinding.FragmentMagazineHashtagBindingImpl;
import mu.note.databinding.FragmentMagazineListBindingImpl;
import mu.note.databinding.FragmentMagazineNoteListBindingImpl;
import mu.note.databinding.FragmentMagazineSearchResultBindingImpl;
import mu.note.databinding.FragmentNewPostNoteBottomSheetBindingImpl;
import mu.note.databinding.FragmentNotePublishMagazineBindingImpl;
import mu.note.databinding.FragmentNotePublishMembershipBindingImpl;
import mu.note.databinding.FragmentNotePurchaseBottomSheetBindingImpl;
import mu.note.databinding.FragmentNoteSearchResultBindingImpl;
import mu.note.databinding.FragmentNotificationBindingImpl;
import mu.note.databinding.FragmentNotificationRootBindingImpl;
import mu.note.databinding.FragmentOpenedContestListBindingImpl;
import mu.note.databinding.FragmentOwnNoteContentListBindingImpl;
import mu.note.databinding.FragmentOwnNoteListDateFilterBottomSheetBindingImpl;
import mu.note.databinding.FragmentPhotoHistoryBindingImpl;
import mu.note.databinding.FragmentPhotoInformationBindingImpl;
import mu.note.databinding.FragmentPhotoListBindingImpl;
import mu.note.databinding.FragmentPictureEditBottomSheetBindingImpl;
import mu.note.databinding.FragmentPointBreakdownBottomSheetBindingImpl;
import mu.note.databinding.FragmentPurchasedMagazineBindingImpl;
import mu.note.databinding.FragmentPurchasedNoteBindingImpl;
import mu.note.databinding.FragmentReactionSettingBindingImpl;
import mu.note.databinding.FragmentSalesConfirmationCategoryBindingImpl;
import mu.note.databinding.FragmentSelectEditingNoteDialogBindingImpl;
import mu.note.databinding.FragmentTimelineHorizonBindingImpl;
import mu.note.databinding.FragmentTimelineRootBindingImpl;
import mu.note.databinding.FragmentTopArticleBindingImpl;
import mu.note.databinding.FragmentUserSearchResultBindingImpl;
import mu.note.databinding.IncludeEditMagazinePaidItemsBindingImpl;
import mu.note.databinding.IncludeEmptyCommentBindingImpl;
import mu.note.databinding.IncludeEmptyCreatorLikedNoteListBindingImpl;
import mu.note.databinding.IncludeEmptyHashtagNoteListBindingImpl;
import mu.note.databinding.IncludeEmptyHistoryBindingImpl;
import mu.note.databinding.IncludeEmptyMagazineListBindingImpl;
import mu.note.databinding.IncludeEmptyMyNoteListBindingImpl;
import mu.note.databinding.IncludeEmptyNoteListBindingImpl;
import mu.note.databinding.IncludeEmptyPhotoBindingImpl;
import mu.note.databinding.IncludeEmptySearchHistoryBindingImpl;
import mu.note.databinding.IncludeEmptySearchResultBindingImpl;
import mu.note.databinding.IncludeEmptyTimelineBindingImpl;
import mu.note.databinding.IncludeEmptyUserListBindingImpl;
import mu.note.databinding.IncludeLoadingErrorBindingImpl;
import mu.note.databinding.IncludeNotePublishPriceSettingBindingImpl;
import mu.note.databinding.IncludeNotePublishRefundSettingBindingImpl;
import mu.note.databinding.IncludeNotePublishReserveSettingBindingImpl;
import mu.note.databinding.IncludeRelationCreatorListBindingImpl;
import mu.note.databinding.IncludeToolbarBindingImpl;
import mu.note.databinding.IncludeToolbarWithViewPagerBindingImpl;
import mu.note.databinding.IncludeTrendAnnouncementBindingImpl;
import mu.note.databinding.IncludeWidgetLoginSuggestionBindingImpl;
import mu.note.databinding.MagazineDetailHeaderBindingImpl;
import mu.note.databinding.MagazineEditorRowBindingImpl;
import mu.note.databinding.MagazineStatusRowBindingImpl;
import mu.note.databinding.MainProgressBindingImpl;
import mu.note.databinding.PopupPurchaseCompleteBindingImpl;
import mu.note.databinding.PopupReactionBindingImpl;
import mu.note.databinding.RelatedTagContainerBindingImpl;
import mu.note.databinding.RowArticleMagazineListItemBindingImpl;
import mu.note.databinding.RowCategoryBindingImpl;
import mu.note.databinding.RowCategoryHeaderBindingImpl;
import mu.note.databinding.RowCategoryMenuBindingImpl;
import mu.note.databinding.RowCommentBindingImpl;
import mu.note.databinding.RowContentLoadingBindingImpl;
import mu.note.databinding.RowContentsUpdatesTimelineBindingImpl;
import mu.note.databinding.RowContestBindingImpl;
import mu.note.databinding.RowContestHeaderBindingImpl;
import mu.note.databinding.RowContestLightBindingImpl;
import mu.note.databinding.RowContestThemeBindingImpl;
import mu.note.databinding.RowContestThemeListBindingImpl;
import mu.note.databinding.RowCreatorArchiveItemBindingImpl;
import mu.note.databinding.RowCreatorMagazineItemBindingImpl;
import mu.note.databinding.RowCustomLinkBindingImpl;
import mu.note.databinding.RowDiscoveryContentListBindingImpl;
import mu.note.databinding.RowDiscoveryHeaderBindingImpl;
import mu.note.databinding.RowDiscoveryMainContestBindingImpl;
import mu.note.databinding.RowDiscoveryNoteBindingImpl;
import mu.note.databinding.RowDiscoveryTitleHeaderBindingImpl;
import mu.note.databinding.RowFinishedContestBindingImpl;
import mu.note.databinding.RowFinishedContestHeaderBindingImpl;
import mu.note.databinding.RowFinishedThemeBindingImpl;
import mu.note.databinding.RowFinishedThemeHeaderBindingImpl;
import mu.note.databinding.RowFooterMoreContentBindingImpl;
import mu.note.databinding.RowHashTagContestBindingImpl;
import mu.note.databinding.RowHashTagNoteNoInterestBindingImpl;
import mu.note.databinding.RowHashTagSuggestionBindingImpl;
import mu.note.databinding.RowHashTagTrendBindingImpl;
import mu.note.databinding.RowHashtagSelectionBindingImpl;
import mu.note.databinding.RowHorizonNoteBindingImpl;
import mu.note.databinding.RowHorizontalEmptySpaceWhite8dpBindingImpl;
import mu.note.databinding.RowImageNoteEditorBindingImpl;
import mu.note.databinding.RowImageNoteEditorFooterBindingImpl;
import mu.note.databinding.RowImageNoteEditorHeaderBindingImpl;
import mu.note.databinding.RowInterestNoteBindingImpl;
import mu.note.databinding.RowLoadingBindingImpl;
import mu.note.databinding.RowMagazineBindingImpl;
import mu.note.databinding.RowMagazineHashtagBindingImpl;
import mu.note.databinding.RowMagazineSelectionBindingImpl;
import mu.note.databinding.RowMembershipSelectionBindingImpl;
import mu.note.databinding.RowNoteComponentBindingImpl;
import mu.note.databinding.RowNoteDraftBindingImpl;
import mu.note.databinding.RowNoteDraftHeaderBindingImpl;
import mu.note.databinding.RowNoteListNoInterestHashTagBindingImpl;
import mu.note.databinding.RowNoteListReportedHashTagBindingImpl;
import mu.note.databinding.RowNoteListStatusBindingImpl;
import mu.note.databinding.RowNoteSortBindingImpl;
import mu.note.databinding.RowNotificationHeaderBindingImpl;
import mu.note.databinding.RowNotificationSettingBindingImpl;
import mu.note.databinding.RowNotificationSuggestionHeaderBindingImpl;
import mu.note.databinding.RowOsSupportAnnouncementTimelineHeaderBindingImpl;
import mu.note.databinding.RowOwnNoteListDateFilterRadioButtonBindingImpl;
import mu.note.databinding.RowOwnNoteListItemBindingImpl;
import mu.note.databinding.RowPhotoBindingImpl;
import mu.note.databinding.RowPhotoKeywordSelectionBindingImpl;
import mu.note.databinding.RowPickupMagazineBindingImpl;
import mu.note.databinding.RowPointAndDateBindingImpl;
import mu.note.databinding.RowPointHistoryBindingImpl;
import mu.note.databinding.RowPointHistoryHeaderBindingImpl;
import mu.note.databinding.RowProfileIconPickerSelectionBindingImpl;
import mu.note.databinding.RowProfileIconPresetBindingImpl;
import mu.note.databinding.RowPublishContestBindingImpl;
import mu.note.databinding.RowPublishRecommendHashtagBindingImpl;
import mu.note.databinding.RowPublishSubContestBindingImpl;
import mu.note.databinding.RowPurchasePointBindingImpl;
import mu.note.databinding.RowReactionPresetBindingImpl;
import mu.note.databinding.RowReactionPresetWithPickerBindingImpl;
import mu.note.databinding.RowReactionSettingBindingImpl;
import mu.note.databinding.RowReadableMagazineHeaderBindingImpl;
import mu.note.databinding.RowRecommendCreatorListNoInterestBindingImpl;
import mu.note.databinding.RowRecommendCreatorListTimelineBindingImpl;
import mu.note.databinding.RowRecommendCreatorNoInterestBindingImpl;
import mu.note.databinding.RowRecommendCreatorTimelineBindingImpl;
import mu.note.databinding.RowRelationCreatorBindingImpl;
import mu.note.databinding.RowRelationHashtagBindingImpl;
import mu.note.databinding.RowSearchHistoryBindingImpl;
import mu.note.databinding.RowSearchHistoryHeaderBindingImpl;
import mu.note.databinding.RowSearchInputBindingImpl;
import mu.note.databinding.RowSearchSortTypeItemBindingImpl;
import mu.note.databinding.RowSearchTypeAheadHashTagBindingImpl;
import mu.note.databinding.RowSearchTypeAheadUserBindingImpl;
import mu.note.databinding.RowSpinnerItemBindingImpl;
import mu.note.databinding.RowTimelineBannerNoticeBindingImpl;
import mu.note.databinding.RowTimelineContentHeaderBindingImpl;
import mu.note.databinding.RowTimelineHorizonContestsBindingImpl;
import mu.note.databinding.RowTimelineHorizonContestsListBindingImpl;
import mu.note.databinding.RowTimelineHorizonCreatorListBindingImpl;
import mu.note.databinding.RowTimelineHorizonNoteBindingImpl;
import mu.note.databinding.RowTimelineHorizonNoteListBindingImpl;
import mu.note.databinding.RowTimelineTopPageNoticeBindingImpl;
import mu.note.databinding.RowTimelineTrendHashTagBindingImpl;
import mu.note.databinding.RowTimelineTrendHashTagListBindingImpl;
import mu.note.databinding.RowTimelineVerticalMoreContentBindingImpl;
import mu.note.databinding.RowTimelineVerticalNoteBindingImpl;
import mu.note.databinding.RowTimelineVerticalNoteListBindingImpl;
import mu.note.databinding.RowTopArticleContentHeaderBindingImpl;
import mu.note.databinding.RowTrendAnnouncementTimelineHeaderBindingImpl;
import mu.note.databinding.RowUserListItemBindingImpl;
import mu.note.databinding.SearchSortHeaderBindingImpl;
import mu.note.databinding.SearchUserListRowBindingImpl;
import mu.note.databinding.TimelinePinnedBannerRowBindingImpl;
import mu.note.view.UserFollowButton;
import mu.note.view.editor.publish.NotePriceEditRow;

/**
 * Every field here is static, so instances hold no state of their own and behave identically. The
 * instance methods only read static tables. INTERNAL_LAYOUT_ID_LOOKUP is filled while this class
 * initializes, before any instance can exist. The two nested lookup classes are filled separately,
 * the first time each one is touched.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local index 101 is the first index served by createBindingForLayouts101To150, because
   * getDataBinder computes (101 - 1) / 50 = 2 and calls that helper for group 2. This value must
   * equal the number put for fragment_hashtag_article_content in INTERNAL_LAYOUT_ID_LOOKUP. If the
   * two differ, that layout's views land in another layout's case and fail its tag check.
   */
  private static final int LAYOUT_FRAGMENTHASHTAGARTICLECONTENT = 101;

  /**
   * 102 pairs with the fragment_login_suggestion_bottom_sheet entry in the static table, and (102
   * - 1) / 50 = 2 keeps it in the 101–150 helper. The constants from here to LAYOUT_INCLUDETOOLBAR
   * step by one in the same order as the table entries. No two constants may share a value,
   * because a switch with duplicate case labels does not compile.
   */
  private static final int LAYOUT_FRAGMENTLOGINSUGGESTIONBOTTOMSHEET = 102;

  private static final int LAYOUT_FRAGMENTMAGAZINEARCHIVE = 103;

  private static final int LAYOUT_FRAGMENTMAGAZINEHASHTAG = 104;

  private static final int LAYOUT_FRAGMENTMAGAZINELIST = 105;

  private static final int LAYOUT_FRAGMENTMAGAZINENOTELIST = 106;

  private static final int LAYOUT_FRAGMENTMAGAZINESEARCHRESULT = 107;

  private static final int LAYOUT_FRAGMENTNEWPOSTNOTEBOTTOMSHEET = 108;

  private static final int LAYOUT_FRAGMENTNOTEPUBLISHMAGAZINE = 109;

  private static final int LAYOUT_FRAGMENTNOTEPUBLISHMEMBERSHIP = 110;

  private static final int LAYOUT_FRAGMENTNOTEPURCHASEBOTTOMSHEET = 111;

  private static final int LAYOUT_FRAGMENTNOTESEARCHRESULT = 112;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 113;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONROOT = 114;

  private static final int LAYOUT_FRAGMENTOPENEDCONTESTLIST = 115;

  private static final int LAYOUT_FRAGMENTOWNNOTECONTENTLIST = 116;

  /**
   * 117 is matched by the fragment_own_note_list_date_filter_bottom_sheet entry in the static
   * table. The computation (117 - 1) / 50 = 2 sends it to the 101–150 helper, which compares the
   * tag against the full literal for that layout before building anything.
   */
  private static final int LAYOUT_FRAGMENTOWNNOTELISTDATEFILTERBOTTOMSHEET = 117;

  private static final int LAYOUT_FRAGMENTPHOTOHISTORY = 118;

  private static final int LAYOUT_FRAGMENTPHOTOINFORMATION = 119;

  private static final int LAYOUT_FRAGMENTPHOTOLIST = 120;

  private static final int LAYOUT_FRAGMENTPICTUREEDITBOTTOMSHEET = 121;

  private static final int LAYOUT_FRAGMENTPOINTBREAKDOWNBOTTOMSHEET = 122;

  private static final int LAYOUT_FRAGMENTPURCHASEDMAGAZINE = 123;

  private static final int LAYOUT_FRAGMENTPURCHASEDNOTE = 124;

  private static final int LAYOUT_FRAGMENTREACTIONSETTING = 125;

  private static final int LAYOUT_FRAGMENTSALESCONFIRMATIONCATEGORY = 126;

  private static final int LAYOUT_FRAGMENTSELECTEDITINGNOTEDIALOG = 127;

  private static final int LAYOUT_FRAGMENTTIMELINEHORIZON = 128;

  private static final int LAYOUT_FRAGMENTTIMELINEROOT = 129;

  private static final int LAYOUT_FRAGMENTTOPARTICLE = 130;

  private static final int LAYOUT_FRAGMENTUSERSEARCHRESULT = 131;

  /**
   * 132 begins the run of include_ layouts. Dispatch depends only on the number and never on the
   * name prefix, so (132 - 1) / 50 = 2 sends it to the same helper as the fragment_ layouts just
   * before it.
   */
  private static final int LAYOUT_INCLUDEEDITMAGAZINEPAIDITEMS = 132;

  private static final int LAYOUT_INCLUDEEMPTYCOMMENT = 133;

  private static final int LAYOUT_INCLUDEEMPTYCREATORLIKEDNOTELIST = 134;

  private static final int LAYOUT_INCLUDEEMPTYHASHTAGNOTELIST = 135;

  private static final int LAYOUT_INCLUDEEMPTYHISTORY = 136;

  private static final int LAYOUT_INCLUDEEMPTYMAGAZINELIST = 137;

  private static final int LAYOUT_INCLUDEEMPTYMYNOTELIST = 138;

  private static final int LAYOUT_INCLUDEEMPTYNOTELIST = 139;

  private static final int LAYOUT_INCLUDEEMPTYPHOTO = 140;

  private static final int LAYOUT_INCLUDEEMPTYSEARCHHISTORY = 141;

  private static final int LAYOUT_INCLUDEEMPTYSEARCHRESULT = 142;

  private static final int LAYOUT_INCLUDEEMPTYTIMELINE = 143;

  private static final int LAYOUT_INCLUDEEMPTYUSERLIST = 144;

  /**
   * 145 pairs with include_loading_error. Like every constant here, it is a compile-time constant
   * with a literal value, and that is what lets it serve as a case label in the helper's switch.
   */
  private static final int LAYOUT_INCLUDELOADINGERROR = 145;

  private static final int LAYOUT_INCLUDENOTEPUBLISHPRICESETTING = 146;

  private static final int LAYOUT_INCLUDENOTEPUBLISHREFUNDSETTING = 147;

  private static final int LAYOUT_INCLUDENOTEPUBLISHRESERVESETTING = 148;

  private static final int LAYOUT_INCLUDERELATIONCREATORLIST = 149;

  /**
   * 150 is the last index the 101–150 helper accepts: (150 - 1) / 50 = 149 / 50 = 2 under integer
   * division. Index 151 gives 150 / 50 = 3 and goes to the next helper instead. If the table gave
   * include_toolbar a number above 150, getDataBinder would send it to another helper, where it
   * would either hit a different layout's case and fail that tag check or match no case and return
   * null.
   */
  private static final int LAYOUT_INCLUDETOOLBAR = 150;

  // Creates the binding for layouts 101 to 150 after checking the root view's tag.
  public static ViewDataBinding createBindingForLayouts101To150(View view, int layoutId, Object tag) {
    // The case labels are the private static final int constants above, and a switch label must be
    // a constant expression, so these fields have to keep literal initializers. Despite its name,
    // the layoutId parameter holds the local index produced by INTERNAL_LAYOUT_ID_LOOKUP, within
    // 101 to 150 when getDataBinder is the caller, and not an R.layout value.
    switch(layoutId) {
      // Index 101 arrives here whenever INTERNAL_LAYOUT_ID_LOOKUP maps the requested R.layout
      // value to 101. The same index is reached through getLayoutId too: the tag
      // "layout/fragment_hashtag_article_content_0" maps back to
      // R.layout.fragment_hashtag_article_content, and that maps to 101.
      case  LAYOUT_FRAGMENTHASHTAGARTICLECONTENT: {
        // The string literal sits on the left of equals, so a null tag just fails the match and
        // reaches the throw below rather than raising NullPointerException. getDataBinder already
        // rejects null tags, but this helper is public static and can be called directly, in which
        // case the exception message reads "Received: null".
        if ("layout/fragment_hashtag_article_content_0".equals(tag)) {
          // A new binding object is constructed on every call. Nothing in this class keeps or
          // reuses bindings, so two calls with the same view return two distinct objects.
          return new FragmentHashtagArticleContentBindingImpl(view);
        }
        // The received tag is joined by string concatenation, so a tag that is not a String still
        // appears through its toString(). For example, a root tagged
        // "layout/fragment_magazine_list_0" reaching this case produces "The tag for
        // fragment_hashtag_article_content is invalid. Received: layout/fragment_magazine_list_0",
        // which names both the expected layout and the one actually inflated.
        throw new IllegalArgumentException("The tag for fragment_hashtag_article_content is invalid. Received: " + tag);
      }
      // Every case in this helper has the same two steps. It compares the tag with the one literal
      // for its layout and returns the binding on a match; otherwise it throws. No case falls
      // through into the next, because each block ends in either a return or a throw.
      case  LAYOUT_FRAGMENTLOGINSUGGESTIONBOTTOMSHEET: {
        if ("layout/fragment_login_suggestion_bottom_sheet_0".equals(tag)) {
          return new FragmentLoginSuggestionBottomSheetBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_suggestion_bottom_sheet is invalid. Received: " + tag);
      }
      // Index 103. The literal includes the "_0" suffix, so only that exact string passes. A tag
      // naming the same layout with any other suffix is rejected with IllegalArgumentException.
      case  LAYOUT_FRAGMENTMAGAZINEARCHIVE: {
        if ("layout/fragment_magazine_archive_0".equals(tag)) {
          return new FragmentMagazineArchiveBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_magazine_archive is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAGAZINEHASHTAG: {
        if ("layout/fragment_magazine_hashtag_0".equals(tag)) {
          return new FragmentMagazineHashtagBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_magazine_hashtag is invalid. Received: " + tag);
      }
      // Index 105. fragment_magazine_list and fragment_magazine_note_list (106) share a prefix,
      // but equals compares whole strings. The tag of one can therefore never satisfy the other's
      // case, and a swapped view throws instead of being bound to the wrong class.
      case  LAYOUT_FRAGMENTMAGAZINELIST: {
        if ("layout/fragment_magazine_list_0".equals(tag)) {
          return new FragmentMagazineListBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_magazine_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAGAZINENOTELIST: {
        if ("layout/fragment_magazine_note_list_0".equals(tag)) {
          return new FragmentMagazineNoteListBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_magazine_note_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAGAZINESEARCHRESULT: {
        if ("layout/fragment_magazine_search_result_0".equals(tag)) {
          return new FragmentMagazineSearchResultBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_magazine_search_result is invalid. Received: " + tag);
      }
      // Index 108. Callers receive the result typed only as ViewDataBinding, so pairing the wrong
      // binding class with this case would not be caught by any check in this method. The
      // constructed class must stay the one for fragment_new_post_note_bottom_sheet.
      case  LAYOUT_FRAGMENTNEWPOSTNOTEBOTTOMSHEET: {
        if ("layout/fragment_new_post_note_bottom_sheet_0".equals(tag)) {
          return new FragmentNewPostNoteBottomSheetBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_post_note_bottom_sheet is invalid. Received: " + tag);
      }
      // Index 109, and index 110 just below, serve two layouts whose names differ only in their
      // last word. Each case accepts only its own literal, so swapping the two bodies would throw
      // for both layouts rather than silently exchanging bindings.
      case  LAYOUT_FRAGMENTNOTEPUBLISHMAGAZINE: {
        if ("layout/fragment_note_publish_magazine_0".equals(tag)) {
          return new FragmentNotePublishMagazineBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_note_publish_magazine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTEPUBLISHMEMBERSHIP: {
        if ("layout/fragment_note_publish_membership_0".equals(tag)) {
          return new FragmentNotePublishMembershipBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_note_publish_membership is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTEPURCHASEBOTTOMSHEET: {
        if ("layout/fragment_note_purchase_bottom_sheet_0".equals(tag)) {
          return new FragmentNotePurchaseBottomSheetBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_note_purchase_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTESEARCHRESULT: {
        if ("layout/fragment_note_search_result_0".equals(tag)) {
          return new FragmentNoteSearchResultBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_note_search_result is invalid. Received: " + tag);
      }
      // Index 113. "layout/fragment_notification_0" is not a prefix match for
      // "layout/fragment_notification_root_0". A root view of index 114 therefore fails this check
      // if it ever reaches this case, because the strings differ from "_root" onward.
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new FragmentNotificationBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      // Index 114. This is the longer of the two notification names. Its case, like the one for
      // 113, accepts only its own complete tag string.
      case  LAYOUT_FRAGMENTNOTIFICATIONROOT: {
        if ("layout/fragment_notification_root_0".equals(tag)) {
          return new FragmentNotificationRootBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_root is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPENEDCONTESTLIST: {
        if ("layout/fragment_opened_contest_list_0".equals(tag)) {
          return new FragmentOpenedContestListBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_opened_contest_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOWNNOTECONTENTLIST: {
        if ("layout/fragment_own_note_content_list_0".equals(tag)) {
          return new FragmentOwnNoteContentListBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_own_note_content_list is invalid. Received: " + tag);
      }
      // Index 117 carries the longest tag in this helper. Length plays no part in matching, which
      // is a single equals call on the whole string.
      case  LAYOUT_FRAGMENTOWNNOTELISTDATEFILTERBOTTOMSHEET: {
        if ("layout/fragment_own_note_list_date_filter_bottom_sheet_0".equals(tag)) {
          return new FragmentOwnNoteListDateFilterBottomSheetBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_own_note_list_date_filter_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOHISTORY: {
        if ("layout/fragment_photo_history_0".equals(tag)) {
          return new FragmentPhotoHistoryBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOINFORMATION: {
        if ("layout/fragment_photo_information_0".equals(tag)) {
          return new FragmentPhotoInformationBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_information is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOLIST: {
        if ("layout/fragment_photo_list_0".equals(tag)) {
          return new FragmentPhotoListBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPICTUREEDITBOTTOMSHEET: {
        if ("layout/fragment_picture_edit_bottom_sheet_0".equals(tag)) {
          return new FragmentPictureEditBottomSheetBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_picture_edit_bottom_sheet is invalid. Received: " + tag);
      }
      // Index 122. The pattern repeats unchanged: a matching tag yields a fresh binding, and any
      // other tag, including one from a different bottom sheet layout, throws
      // IllegalArgumentException with the received value in the message.
      case  LAYOUT_FRAGMENTPOINTBREAKDOWNBOTTOMSHEET: {
        if ("layout/fragment_point_breakdown_bottom_sheet_0".equals(tag)) {
          return new FragmentPointBreakdownBottomSheetBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_point_breakdown_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPURCHASEDMAGAZINE: {
        if ("layout/fragment_purchased_magazine_0".equals(tag)) {
          return new FragmentPurchasedMagazineBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchased_magazine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPURCHASEDNOTE: {
        if ("layout/fragment_purchased_note_0".equals(tag)) {
          return new FragmentPurchasedNoteBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchased_note is invalid. Received: " + tag);
      }
      // Index 125, fragment_reaction_setting. A different layout, row_reaction_setting, has index
      // 229 and its own case in getDataBinder. The two tags differ in their prefix, so each root
      // view matches only the case for its own layout.
      case  LAYOUT_FRAGMENTREACTIONSETTING: {
        if ("layout/fragment_reaction_setting_0".equals(tag)) {
          return new FragmentReactionSettingBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_reaction_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSALESCONFIRMATIONCATEGORY: {
        if ("layout/fragment_sales_confirmation_category_0".equals(tag)) {
          return new FragmentSalesConfirmationCategoryBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_sales_confirmation_category is invalid. Received: " + tag);
      }
      // Index 127. The name contains "dialog", but routing here depends only on the number 127
      // from INTERNAL_LAYOUT_ID_LOOKUP, not on anything in the name.
      case  LAYOUT_FRAGMENTSELECTEDITINGNOTEDIALOG: {
        if ("layout/fragment_select_editing_note_dialog_0".equals(tag)) {
          return new FragmentSelectEditingNoteDialogBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_editing_note_dialog is invalid. Received: " + tag);
      }
      // Index 128, and 129 for fragment_timeline_root just below. (128 - 1) / 50 and (129 - 1) /
      // 50 both equal 2, so both arrive in this helper.
      case  LAYOUT_FRAGMENTTIMELINEHORIZON: {
        if ("layout/fragment_timeline_horizon_0".equals(tag)) {
          return new FragmentTimelineHorizonBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_timeline_horizon is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMELINEROOT: {
        if ("layout/fragment_timeline_root_0".equals(tag)) {
          return new FragmentTimelineRootBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_timeline_root is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPARTICLE: {
        if ("layout/fragment_top_article_0".equals(tag)) {
          return new FragmentTopArticleBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_article is invalid. Received: " + tag);
      }
      // Index 131 is the last fragment_ layout in the table. The next index, 132, starts the
      // include_ layouts, and both groups share this helper without any distinction.
      case  LAYOUT_FRAGMENTUSERSEARCHRESULT: {
        if ("layout/fragment_user_search_result_0".equals(tag)) {
          return new FragmentUserSearchResultBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_search_result is invalid. Received: " + tag);
      }
      // Index 132. It follows exactly the same tag check as the fragment cases, since the helper
      // treats every layout in its range alike.
      case  LAYOUT_INCLUDEEDITMAGAZINEPAIDITEMS: {
        if ("layout/include_edit_magazine_paid_items_0".equals(tag)) {
          return new IncludeEditMagazinePaidItemsBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for include_edit_magazine_paid_items is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEEMPTYCOMMENT: {
        if ("layout/include_empty_comment_0".equals(tag)) {
          return new IncludeEmptyCommentBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for include_empty_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEEMPTYCREATORLIKEDNOTELIST: {
        if ("layout/include_empty_creator_liked_note_list_0".equals(tag)) {
          return new IncludeEmptyCreatorLikedNoteListBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for include_empty_creator_liked_note_list is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEEMPTYHASHTAGNOTELIST: {
        if ("layout/include_empty_hashtag_note_list_0".equals(tag)) {
          return new IncludeEmptyHashtagNoteListBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for include_empty_hashtag_note_list is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEEMPTYHISTORY: {
        if ("layout/include_empty_history_0".equals(tag)) {
          return new IncludeEmptyHistoryBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for include_empty_history is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEEMPTYMAGAZINELIST: {
        if ("layout/include_empty_magazine_list_0".equals(tag)) {
          return new IncludeEmptyMagazineListBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for include_empty_magazine_list is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEEMPTYMYNOTELIST: {
        if ("layout/include_empty_my_note_list_0".equals(tag)) {
          return new IncludeEmptyMyNoteListBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for include_empty_my_note_list is invalid. Received: " + tag);
      }
      // Index 139, include_empty_note_list. Index 138 is include_empty_my_note_list. The tags
      // differ by the inserted "my_", and exact equality keeps each view in its own case.
      case  LAYOUT_INCLUDEEMPTYNOTELIST: {
        if ("layout/include_empty_note_list_0".equals(tag)) {
          return new IncludeEmptyNoteListBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for include_empty_note_list is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEEMPTYPHOTO: {
        if ("layout/include_empty_photo_0".equals(tag)) {
          return new IncludeEmptyPhotoBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for include_empty_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEEMPTYSEARCHHISTORY: {
        if ("layout/include_empty_search_history_0".equals(tag)) {
          return new IncludeEmptySearchHistoryBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for include_empty_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEEMPTYSEARCHRESULT: {
        if ("layout/include_empty_search_result_0".equals(tag)) {
          return new IncludeEmptySearchResultBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for include_empty_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEEMPTYTIMELINE: {
        if ("layout/include_empty_timeline_0".equals(tag)) {
          return new IncludeEmptyTimelineBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for include_empty_timeline is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEEMPTYUSERLIST: {
        if ("layout/include_empty_user_list_0".equals(tag)) {
          return new IncludeEmptyUserListBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for include_empty_user_list is invalid. Received: " + tag);
      }
      // Index 145. A failed check here throws IllegalArgumentException, while a missing tag never
      // gets this far, because getDataBinder throws a plain RuntimeException for null before
      // calling any helper.
      case  LAYOUT_INCLUDELOADINGERROR: {
        if ("layout/include_loading_error_0".equals(tag)) {
          return new IncludeLoadingErrorBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for include_loading_error is invalid. Received: " + tag);
      }
      // Indexes 146, 147 and 148 belong to three include_note_publish_ layouts. Each has its own
      // literal and binding class, and the tag strings differ only in the word before "_setting".
      case  LAYOUT_INCLUDENOTEPUBLISHPRICESETTING: {
        if ("layout/include_note_publish_price_setting_0".equals(tag)) {
          return new IncludeNotePublishPriceSettingBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for include_note_publish_price_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDENOTEPUBLISHREFUNDSETTING: {
        if ("layout/include_note_publish_refund_setting_0".equals(tag)) {
          return new IncludeNotePublishRefundSettingBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for include_note_publish_refund_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDENOTEPUBLISHRESERVESETTING: {
        if ("layout/include_note_publish_reserve_setting_0".equals(tag)) {
          return new IncludeNotePublishReserveSettingBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for include_note_publish_reserve_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDERELATIONCREATORLIST: {
        if ("layout/include_relation_creator_list_0".equals(tag)) {
          return new IncludeRelationCreatorListBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for include_relation_creator_list is invalid. Received: " + tag);
      }
      // Index 150 is the final case of this helper; 151 and above are dispatched to
      // createBindingForLayouts151To200 instead.
      case  LAYOUT_INCLUDETOOLBAR: {
        if ("layout/include_toolbar_0".equals(tag)) {
          return new IncludeToolbarBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches none of the fifty cases, meaning any value outside 101 to
    // 150. getDataBinder picks this helper only when (index - 1) / 50 equals 2, which holds
    // exactly for 101 to 150. A direct caller passing, say, 42 gets null here rather than an
    // exception.
    return null;
  }

  /**
   * The constants for indexes 151 to 200 are declared after the previous helper. Their position in
   * the class body makes no difference to their use as case labels in the next helper. (151 - 1) /
   * 50 = 3 sends this index to createBindingForLayouts151To200.
   */
  private static final int LAYOUT_INCLUDETOOLBARWITHVIEWPAGER = 151;

  private static final int LAYOUT_INCLUDETRENDANNOUNCEMENT = 152;

  private static final int LAYOUT_INCLUDEWIDGETLOGINSUGGESTION = 153;

  private static final int LAYOUT_MAGAZINEDETAILHEADER = 154;

  private static final int LAYOUT_MAGAZINEEDITORROW = 155;

  private static final int LAYOUT_MAGAZINESTATUSROW = 156;

  /**
   * 157 pairs with main_progress. (157 - 1) / 50 = 156 / 50 = 3 after truncation, so it is handled
   * by the 151–200 helper.
   */
  private static final int LAYOUT_MAINPROGRESS = 157;

  private static final int LAYOUT_POPUPPURCHASECOMPLETE = 158;

  private static final int LAYOUT_POPUPREACTION = 159;

  private static final int LAYOUT_RELATEDTAGCONTAINER = 160;

  private static final int LAYOUT_ROWARTICLEMAGAZINELISTITEM = 161;

  private static final int LAYOUT_ROWCATEGORY = 162;

  private static final int LAYOUT_ROWCATEGORYHEADER = 163;

  private static final int LAYOUT_ROWCATEGORYMENU = 164;

  /**
   * 165 pairs with row_comment. Like its neighbours, it must stay equal to the number put for that
   * layout in INTERNAL_LAYOUT_ID_LOOKUP, or the tag check in its case will reject views of that
   * layout.
   */
  private static final int LAYOUT_ROWCOMMENT = 165;

  private static final int LAYOUT_ROWCONTENTLOADING = 166;

  private static final int LAYOUT_ROWCONTENTSUPDATESTIMELINE = 167;

  private static final int LAYOUT_ROWCONTEST = 168;

  private static final int LAYOUT_ROWCONTESTHEADER = 169;

  private static final int LAYOUT_ROWCONTESTLIGHT = 170;

  private static final int LAYOUT_ROWCONTESTTHEME = 171;

  private static final int LAYOUT_ROWCONTESTTHEMELIST = 172;

  private static final int LAYOUT_ROWCREATORARCHIVEITEM = 173;

  private static final int LAYOUT_ROWCREATORMAGAZINEITEM = 174;

  private static final int LAYOUT_ROWCUSTOMLINK = 175;

  private static final int LAYOUT_ROWDISCOVERYCONTENTLIST = 176;

  private static final int LAYOUT_ROWDISCOVERYHEADER = 177;

  /**
   * 178, with (178 - 1) / 50 = 3. The row_discovery_ layouts occupy 176 to 180 and are all handled
   * by the same helper.
   */
  private static final int LAYOUT_ROWDISCOVERYMAINCONTEST = 178;

  private static final int LAYOUT_ROWDISCOVERYNOTE = 179;

  private static final int LAYOUT_ROWDISCOVERYTITLEHEADER = 180;

  private static final int LAYOUT_ROWFINISHEDCONTEST = 181;

  private static final int LAYOUT_ROWFINISHEDCONTESTHEADER = 182;

  private static final int LAYOUT_ROWFINISHEDTHEME = 183;

  private static final int LAYOUT_ROWFINISHEDTHEMEHEADER = 184;

  private static final int LAYOUT_ROWFOOTERMORECONTENT = 185;

  private static final int LAYOUT_ROWHASHTAGCONTEST = 186;

  private static final int LAYOUT_ROWHASHTAGNOTENOINTEREST = 187;

  private static final int LAYOUT_ROWHASHTAGSUGGESTION = 188;

  private static final int LAYOUT_ROWHASHTAGTREND = 189;

  /**
   * 190 is for row_hashtag_selection, spelled "hashtag". With underscores removed,
   * LAYOUT_ROWHASHTAGSELECTION looks like the neighbouring LAYOUT_ROWHASHTAG... constants, whose
   * layouts are spelled "hash_tag". The tag literal in each case must follow the layout's own
   * spelling.
   */
  private static final int LAYOUT_ROWHASHTAGSELECTION = 190;

  private static final int LAYOUT_ROWHORIZONNOTE = 191;

  private static final int LAYOUT_ROWHORIZONTALEMPTYSPACEWHITE8DP = 192;

  private static final int LAYOUT_ROWIMAGENOTEEDITOR = 193;

  private static final int LAYOUT_ROWIMAGENOTEEDITORFOOTER = 194;

  private static final int LAYOUT_ROWIMAGENOTEEDITORHEADER = 195;

  private static final int LAYOUT_ROWINTERESTNOTE = 196;

  private static final int LAYOUT_ROWLOADING = 197;

  private static final int LAYOUT_ROWMAGAZINE = 198;

  private static final int LAYOUT_ROWMAGAZINEHASHTAG = 199;

  /**
   * 200 is the top of the last helper range: (200 - 1) / 50 = 3. Index 201 gives 200 / 50 = 4,
   * which no helper serves, so getDataBinder handles it in its own switch.
   */
  private static final int LAYOUT_ROWMAGAZINESELECTION = 200;


  // Checks the view's tag and creates the binding for the local layout indexes 151 to 200.
  public static ViewDataBinding createBindingForLayouts151To200(View view, int localizedLayoutId, Object tag) {
    // Here too the parameter carries the local index, this time 151 to 200. The switch ends in an
    // explicit default that returns null, the same result the 101–150 helper gets by falling out
    // of its switch.
    switch(localizedLayoutId) {
      // Index 151. This case tests for a mismatch and throws first, then builds the binding.
      case  LAYOUT_INCLUDETOOLBARWITHVIEWPAGER: {
        // Some cases here throw on a negated match first, while others return on a match first.
        // The two forms accept and reject exactly the same tags, so either one produces the same
        // behaviour when a case is edited.
        if (!"layout/include_toolbar_with_view_pager_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for include_toolbar_with_view_pager is invalid. Received: " + tag);
        }
        // Reached only after the tag equals "layout/include_toolbar_with_view_pager_0", so the
        // binding is never built over a view of another layout.
        return new IncludeToolbarWithViewPagerBindingImpl(view);
      }
      // Index 152, in the return-first form. The behaviour is the same as the throw-first cases
      // around it.
      case  LAYOUT_INCLUDETRENDANNOUNCEMENT: {
        if ("layout/include_trend_announcement_0".equals(tag)) {
          return new IncludeTrendAnnouncementBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for include_trend_announcement is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEWIDGETLOGINSUGGESTION: {
        if ("layout/include_widget_login_suggestion_0".equals(tag)) {
          return new IncludeWidgetLoginSuggestionBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for include_widget_login_suggestion is invalid. Received: " + tag);
      }
      case  LAYOUT_MAGAZINEDETAILHEADER: {
        if ("layout/magazine_detail_header_0".equals(tag)) {
          return new MagazineDetailHeaderBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for magazine_detail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_MAGAZINEEDITORROW: {
        if ("layout/magazine_editor_row_0".equals(tag)) {
          return new MagazineEditorRowBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for magazine_editor_row is invalid. Received: " + tag);
      }
      case  LAYOUT_MAGAZINESTATUSROW: {
        if ("layout/magazine_status_row_0".equals(tag)) {
          return new MagazineStatusRowBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for magazine_status_row is invalid. Received: " + tag);
      }
      // Index 157. (157 - 1) / 50 = 3 is what sends this layout to this helper and not to the
      // 101–150 one.
      case  LAYOUT_MAINPROGRESS: {
        // With a null tag, equals returns false and the negation turns that into true. A direct
        // call with null therefore throws IllegalArgumentException reading "Received: null".
        if (!"layout/main_progress_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for main_progress is invalid. Received: " + tag);
        }
        return new MainProgressBindingImpl(view);
      }
      case  LAYOUT_POPUPPURCHASECOMPLETE: {
        if ("layout/popup_purchase_complete_0".equals(tag)) {
          return new PopupPurchaseCompleteBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for popup_purchase_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPREACTION: {
        if ("layout/popup_reaction_0".equals(tag)) {
          return new PopupReactionBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for popup_reaction is invalid. Received: " + tag);
      }
      // Index 160. Once the tag matches, the binding is built straight from the root view with no
      // other argument.
      case  LAYOUT_RELATEDTAGCONTAINER: {
        if ("layout/related_tag_container_0".equals(tag)) {
          return new RelatedTagContainerBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for related_tag_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWARTICLEMAGAZINELISTITEM: {
        if ("layout/row_article_magazine_list_item_0".equals(tag)) {
          return new RowArticleMagazineListItemBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_article_magazine_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCATEGORY: {
        if ("layout/row_category_0".equals(tag)) {
          return new RowCategoryBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCATEGORYHEADER: {
        if ("layout/row_category_header_0".equals(tag)) {
          return new RowCategoryHeaderBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_category_header is invalid. Received: " + tag);
      }
      // Index 164, in the throw-first form. row_category (162) and row_category_header (163) just
      // above use the return-first form with the same effect.
      case  LAYOUT_ROWCATEGORYMENU: {
        if (!"layout/row_category_menu_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_category_menu is invalid. Received: " + tag);
        }
        return new RowCategoryMenuBindingImpl(view);
      }
      case  LAYOUT_ROWCOMMENT: {
        if ("layout/row_comment_0".equals(tag)) {
          return new RowCommentBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCONTENTLOADING: {
        if ("layout/row_content_loading_0".equals(tag)) {
          return new RowContentLoadingBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_content_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCONTENTSUPDATESTIMELINE: {
        if ("layout/row_contents_updates_timeline_0".equals(tag)) {
          return new RowContentsUpdatesTimelineBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_contents_updates_timeline is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCONTEST: {
        if ("layout/row_contest_0".equals(tag)) {
          return new RowContestBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_contest is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCONTESTHEADER: {
        if ("layout/row_contest_header_0".equals(tag)) {
          return new RowContestHeaderBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_contest_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCONTESTLIGHT: {
        if ("layout/row_contest_light_0".equals(tag)) {
          return new RowContestLightBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_contest_light is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCONTESTTHEME: {
        if ("layout/row_contest_theme_0".equals(tag)) {
          return new RowContestThemeBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_contest_theme is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCONTESTTHEMELIST: {
        if ("layout/row_contest_theme_list_0".equals(tag)) {
          return new RowContestThemeListBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_contest_theme_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCREATORARCHIVEITEM: {
        if ("layout/row_creator_archive_item_0".equals(tag)) {
          return new RowCreatorArchiveItemBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_creator_archive_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCREATORMAGAZINEITEM: {
        if ("layout/row_creator_magazine_item_0".equals(tag)) {
          return new RowCreatorMagazineItemBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_creator_magazine_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCUSTOMLINK: {
        if ("layout/row_custom_link_0".equals(tag)) {
          return new RowCustomLinkBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_custom_link is invalid. Received: " + tag);
      }
      // Index 176. Only the exact tag "layout/row_discovery_content_list_0" passes; any other
      // value, including one from another row_discovery_ layout, throws.
      case  LAYOUT_ROWDISCOVERYCONTENTLIST: {
        if (!"layout/row_discovery_content_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_discovery_content_list is invalid. Received: " + tag);
        }
        return new RowDiscoveryContentListBindingImpl(view);
      }
      case  LAYOUT_ROWDISCOVERYHEADER: {
        if ("layout/row_discovery_header_0".equals(tag)) {
          return new RowDiscoveryHeaderBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_discovery_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDISCOVERYMAINCONTEST: {
        if ("layout/row_discovery_main_contest_0".equals(tag)) {
          return new RowDiscoveryMainContestBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_discovery_main_contest is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDISCOVERYNOTE: {
        if ("layout/row_discovery_note_0".equals(tag)) {
          return new RowDiscoveryNoteBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_discovery_note is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDISCOVERYTITLEHEADER: {
        if ("layout/row_discovery_title_header_0".equals(tag)) {
          return new RowDiscoveryTitleHeaderBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_discovery_title_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFINISHEDCONTEST: {
        if ("layout/row_finished_contest_0".equals(tag)) {
          return new RowFinishedContestBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_finished_contest is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFINISHEDCONTESTHEADER: {
        if ("layout/row_finished_contest_header_0".equals(tag)) {
          return new RowFinishedContestHeaderBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_finished_contest_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFINISHEDTHEME: {
        if ("layout/row_finished_theme_0".equals(tag)) {
          return new RowFinishedThemeBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_finished_theme is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFINISHEDTHEMEHEADER: {
        if ("layout/row_finished_theme_header_0".equals(tag)) {
          return new RowFinishedThemeHeaderBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_finished_theme_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFOOTERMORECONTENT: {
        if ("layout/row_footer_more_content_0".equals(tag)) {
          return new RowFooterMoreContentBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_footer_more_content is invalid. Received: " + tag);
      }
      // Index 186. This tag spells "hash_tag" with an underscore, while row_hashtag_selection at
      // 190 spells "hashtag". The constant names hide this difference, so the literal has to be
      // copied from the layout name, not rebuilt from the constant.
      case  LAYOUT_ROWHASHTAGCONTEST: {
        if (!"layout/row_hash_tag_contest_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_hash_tag_contest is invalid. Received: " + tag);
        }
        return new RowHashTagContestBindingImpl(view);
      }
      case  LAYOUT_ROWHASHTAGNOTENOINTEREST: {
        if ("layout/row_hash_tag_note_no_interest_0".equals(tag)) {
          return new RowHashTagNoteNoInterestBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_hash_tag_note_no_interest is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHASHTAGSUGGESTION: {
        if ("layout/row_hash_tag_suggestion_0".equals(tag)) {
          return new RowHashTagSuggestionBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_hash_tag_suggestion is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHASHTAGTREND: {
        if ("layout/row_hash_tag_trend_0".equals(tag)) {
          return new RowHashTagTrendBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_hash_tag_trend is invalid. Received: " + tag);
      }
      // Index 190. Its tag, "layout/row_hashtag_selection_0", has no underscore inside "hashtag",
      // unlike the row_hash_tag_ cases just above it.
      case  LAYOUT_ROWHASHTAGSELECTION: {
        if (!"layout/row_hashtag_selection_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_hashtag_selection is invalid. Received: " + tag);
        }
        return new RowHashtagSelectionBindingImpl(view);
      }
      case  LAYOUT_ROWHORIZONNOTE: {
        if ("layout/row_horizon_note_0".equals(tag)) {
          return new RowHorizonNoteBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_horizon_note is invalid. Received: " + tag);
      }
      // Index 192. The name is used as it stands, and only the exact literal with the "_0" suffix
      // is accepted.
      case  LAYOUT_ROWHORIZONTALEMPTYSPACEWHITE8DP: {
        if ("layout/row_horizontal_empty_space_white_8dp_0".equals(tag)) {
          return new RowHorizontalEmptySpaceWhite8dpBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_horizontal_empty_space_white_8dp is invalid. Received: " + tag);
      }
      // Index 193, row_image_note_editor. Its header and footer rows are 195 and 194. All three
      // tags begin with the same text, but equals rejects a partial match, so a header view cannot
      // satisfy this case.
      case  LAYOUT_ROWIMAGENOTEEDITOR: {
        if (!"layout/row_image_note_editor_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_image_note_editor is invalid. Received: " + tag);
        }
        return new RowImageNoteEditorBindingImpl(view);
      }
      case  LAYOUT_ROWIMAGENOTEEDITORFOOTER: {
        if ("layout/row_image_note_editor_footer_0".equals(tag)) {
          return new RowImageNoteEditorFooterBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_image_note_editor_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWIMAGENOTEEDITORHEADER: {
        if ("layout/row_image_note_editor_header_0".equals(tag)) {
          return new RowImageNoteEditorHeaderBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_image_note_editor_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWINTERESTNOTE: {
        if ("layout/row_interest_note_0".equals(tag)) {
          return new RowInterestNoteBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_interest_note is invalid. Received: " + tag);
      }
      // Index 197. Each case returns a fresh binding, so rows recycled through this path get new
      // binding objects only when this method is called again.
      case  LAYOUT_ROWLOADING: {
        if ("layout/row_loading_0".equals(tag)) {
          return new RowLoadingBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMAGAZINE: {
        if ("layout/row_magazine_0".equals(tag)) {
          return new RowMagazineBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_magazine is invalid. Received: " + tag);
      }
      // Index 199, throw-first form. Again, null and any other tag are rejected in the same way.
      case  LAYOUT_ROWMAGAZINEHASHTAG: {
        if (!"layout/row_magazine_hashtag_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_magazine_hashtag is invalid. Received: " + tag);
        }
        return new RowMagazineHashtagBindingImpl(view);
      }
      // Index 200 is the highest index in this helper; getDataBinder sends 201 and above to its
      // own switch.
      case  LAYOUT_ROWMAGAZINESELECTION: {
        if ("layout/row_magazine_selection_0".equals(tag)) {
          return new RowMagazineSelectionBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for row_magazine_selection is invalid. Received: " + tag);
      }
      // Reached for any index outside 151 to 200. getDataBinder never calls this helper with such
      // a value, because it calls it only when (index - 1) / 50 equals 3.
      default:
        return null;
    }
  }

  /**
   * Answers the mapper's question of which name belongs to a BR field id by reading
   * InnerBrLookup.sKeys. The first call is what causes InnerBrLookup to initialize and fill its
   * table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold. An id with no entry below therefore
    // comes back as null, while BR._all comes back as "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the id-to-name table in a nested class, which Java initializes only when sKeys is first
   * read. Loading or instantiating the outer class therefore does not build this table.
   */
  private static class InnerBrLookup {
    /**
     * An initial capacity of 17 covers the puts in the static block, so the arrays do not have to
     * grow while it runs. The capacity is not an upper limit, and SparseArray would grow if more
     * entries were added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Keys are the BR field values and values are the matching names. SparseArray.put replaces
      // an existing entry, so if two BR fields ever shared a value, the name put later would be
      // the one returned.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.wordWarningContent, "wordWarningContent");
      sKeys.put(BR.unread, "unread");
      sKeys.put(BR.enabled, "enabled");
      sKeys.put(BR.published, "published");
      sKeys.put(BR.showWelcomeBanner, "showWelcomeBanner");
      sKeys.put(BR.showRecommendedTrend, "showRecommendedTrend");
      sKeys.put(BR.magazine, "magazine");
      sKeys.put(BR.searchMode, "searchMode");
      sKeys.put(BR.note, "note");
      sKeys.put(BR.picture, "picture");
      sKeys.put(BR.displayName, "displayName");
      sKeys.put(BR.socialContent, "socialContent");
      sKeys.put(BR.sortIndex, "sortIndex");
      sKeys.put(BR.user, "user");
      // The last entry. Each name string is spelled the same as the BR field it is keyed on, which
      // is what convertBrIdToString hands back.
      sKeys.put(BR.textColor, "textColor");
    }
  }

  /**
   * Returns a new list on every call, holding one new instance of the base adapters mapper, so the
   * data binding runtime can consult that mapper for layouts this class does not know.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // An initial capacity of 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that class has the same simple name as this one, so an
    // import would clash with the class being declared.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
    /**
     * 201: (201 - 1) / 50 = 4. No helper serves group 4, so getDataBinder's own switch handles
     * this index and every one above it.
     */
    private static final int LAYOUT_ROWMEMBERSHIPSELECTION = 201;

    private static final int LAYOUT_ROWNOTECOMPONENT = 202;

    private static final int LAYOUT_ROWNOTEDRAFT = 203;

    private static final int LAYOUT_ROWNOTEDRAFTHEADER = 204;

    private static final int LAYOUT_ROWNOTELISTNOINTERESTHASHTAG = 205;

    private static final int LAYOUT_ROWNOTELISTREPORTEDHASHTAG = 206;

    /**
     * 207 pairs with row_note_list_status. (207 - 1) / 50 = 4 sends it to the inline switch in
     * getDataBinder.
     */
    private static final int LAYOUT_ROWNOTELISTSTATUS = 207;

    private static final int LAYOUT_ROWNOTESORT = 208;

    private static final int LAYOUT_ROWNOTIFICATIONHEADER = 209;

    private static final int LAYOUT_ROWNOTIFICATIONSETTING = 210;

    private static final int LAYOUT_ROWNOTIFICATIONSUGGESTIONHEADER = 211;

    private static final int LAYOUT_ROWOSSUPPORTANNOUNCEMENTTIMELINEHEADER = 212;

    private static final int LAYOUT_ROWOWNNOTELISTDATEFILTERRADIOBUTTON = 213;

    private static final int LAYOUT_ROWOWNNOTELISTITEM = 214;

    /**
     * 215 pairs with row_photo. Its case is reached when getDataBinder computes (215 - 1) / 50 = 4
     * and, finding no helper for group 4, falls through to its switch.
     */
    private static final int LAYOUT_ROWPHOTO = 215;

    private static final int LAYOUT_ROWPHOTOKEYWORDSELECTION = 216;

    private static final int LAYOUT_ROWPICKUPMAGAZINE = 217;

    private static final int LAYOUT_ROWPOINTANDDATE = 218;

    private static final int LAYOUT_ROWPOINTHISTORY = 219;

    private static final int LAYOUT_ROWPOINTHISTORYHEADER = 220;

    private static final int LAYOUT_ROWPROFILEICONPICKERSELECTION = 221;

    private static final int LAYOUT_ROWPROFILEICONPRESET = 222;

    private static final int LAYOUT_ROWPUBLISHCONTEST = 223;

    private static final int LAYOUT_ROWPUBLISHRECOMMENDHASHTAG = 224;

    private static final int LAYOUT_ROWPUBLISHSUBCONTEST = 225;

    /**
     * 226 pairs with row_purchase_point. As with the other constants, its value must match its
     * entry in INTERNAL_LAYOUT_ID_LOOKUP for the tag check in its case to ever pass.
     */
    private static final int LAYOUT_ROWPURCHASEPOINT = 226;

    private static final int LAYOUT_ROWREACTIONPRESET = 227;

    private static final int LAYOUT_ROWREACTIONPRESETWITHPICKER = 228;

    private static final int LAYOUT_ROWREACTIONSETTING = 229;

    private static final int LAYOUT_ROWREADABLEMAGAZINEHEADER = 230;

    private static final int LAYOUT_ROWRECOMMENDCREATORLISTNOINTEREST = 231;

    private static final int LAYOUT_ROWRECOMMENDCREATORLISTTIMELINE = 232;

    private static final int LAYOUT_ROWRECOMMENDCREATORNOINTEREST = 233;

    private static final int LAYOUT_ROWRECOMMENDCREATORTIMELINE = 234;

    private static final int LAYOUT_ROWRELATIONCREATOR = 235;

    private static final int LAYOUT_ROWRELATIONHASHTAG = 236;

    private static final int LAYOUT_ROWSEARCHHISTORY = 237;

    private static final int LAYOUT_ROWSEARCHHISTORYHEADER = 238;

    private static final int LAYOUT_ROWSEARCHINPUT = 239;

    private static final int LAYOUT_ROWSEARCHSORTTYPEITEM = 240;

    private static final int LAYOUT_ROWSEARCHTYPEAHEADHASHTAG = 241;

    private static final int LAYOUT_ROWSEARCHTYPEAHEADUSER = 242;

    /**
     * 243 pairs with row_spinner_item. (243 - 1) / 50 = 242 / 50 = 4 after truncation.
     */
    private static final int LAYOUT_ROWSPINNERITEM = 243;

    private static final int LAYOUT_ROWTIMELINEBANNERNOTICE = 244;

    private static final int LAYOUT_ROWTIMELINECONTENTHEADER = 245;

    private static final int LAYOUT_ROWTIMELINEHORIZONCONTESTS = 246;

    private static final int LAYOUT_ROWTIMELINEHORIZONCONTESTSLIST = 247;

    private static final int LAYOUT_ROWTIMELINEHORIZONCREATORLIST = 248;

    private static final int LAYOUT_ROWTIMELINEHORIZONNOTE = 249;

    /**
     * 250 is the last index of group 4: (250 - 1) / 50 = 4.
     */
    private static final int LAYOUT_ROWTIMELINEHORIZONNOTELIST = 250;

    /**
     * 251 starts group 5: (251 - 1) / 50 = 5. No separate branch exists for group 5 either, so
     * groups 4 and 5 both reach the same inline switch.
     */
    private static final int LAYOUT_ROWTIMELINETOPPAGENOTICE = 251;

    private static final int LAYOUT_ROWTIMELINETRENDHASHTAG = 252;

    private static final int LAYOUT_ROWTIMELINETRENDHASHTAGLIST = 253;

    private static final int LAYOUT_ROWTIMELINEVERTICALMORECONTENT = 254;

    private static final int LAYOUT_ROWTIMELINEVERTICALNOTE = 255;

    private static final int LAYOUT_ROWTIMELINEVERTICALNOTELIST = 256;

    private static final int LAYOUT_ROWTOPARTICLECONTENTHEADER = 257;

    private static final int LAYOUT_ROWTRENDANNOUNCEMENTTIMELINEHEADER = 258;

    private static final int LAYOUT_ROWUSERLISTITEM = 259;

    private static final int LAYOUT_SEARCHSORTHEADER = 260;

    private static final int LAYOUT_SEARCHUSERLISTROW = 261;

    /**
     * 262 is the highest local index, matching the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and
     * to InnerLayoutIdLookup.sKeys. (262 - 1) / 50 = 5, so it is handled inline.
     */
    private static final int LAYOUT_TIMELINEPINNEDBANNERROW = 262;


    /**
     * Returns null, returns a new binding, or throws. Which happens depends first on whether
     * layoutId is in INTERNAL_LAYOUT_ID_LOOKUP and then on the root view's tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, final int layoutId) {
        // SparseIntArray.get returns 0 for a key it does not hold. Since local indexes start at 1,
        // a result of 0 always means the id is not one of this mapper's layouts, for example an id
        // belonging to another module.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Because of the > 0 test, the tag is read only for known layouts. A view without a tag is
        // an error only when its layout appears in this mapper's table.
        if(localizedLayoutId > 0) {
            // The root view's tag is the only thing tying the view to the requested layout. It is
            // read once here and passed unchanged to whichever helper or case runs.
            final Object tag = view.getTag();
            // A missing tag throws a plain RuntimeException with "view must have a tag", not the
            // IllegalArgumentException used for a mismatched tag. A catch block written for
            // IllegalArgumentException alone will not see this case.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are handled in groups of 50; the first four groups live in helper methods.
            int group = (localizedLayoutId - 1) / 50;
            // Worked values: index 1 gives 0 and 50 gives 49 / 50 = 0; 51 gives 1 and 100 gives 1;
            // 101 gives 2; 151 and 200 both give 3; 201 gives 4; and 262 gives 5. Each helper
            // therefore receives exactly its fifty indexes.
            if (group == 0) {
                return createBindingForLayouts1To50(view, localizedLayoutId, tag);
            }
            // Group 1 covers indexes 51 to 100 and returns whatever createBindingForLayouts51To100
            // produces, including any exception it throws.
            if (group == 1) {
                return createBindingForLayouts51To100(view, localizedLayoutId, tag);
            }
            // Group 2 covers indexes 101 to 150.
            if (group == 2) {
                return createBindingForLayouts101To150(view, localizedLayoutId, tag);
            }
            // Group 3 covers indexes 151 to 200. Everything past this test is index 201 or higher,
            // because the table holds no value above 262.
            if (group == 3) {
                return createBindingForLayouts151To200(view, localizedLayoutId, tag);
            }
            // Reached for groups 4 and 5, that is indexes 201 to 262, since no test exists for
            // either group. The case labels are the LAYOUT_ constants from 201 up, so every index
            // in that range has a case.
            switch(localizedLayoutId) {
                // Index 201, the first case handled inline. It uses the same check-then-build
                // pattern as the helpers.
                case LAYOUT_ROWMEMBERSHIPSELECTION: {
                    // The literal is on the left, as in the helpers, although a null tag can no
                    // longer arrive here, since it was rejected just above.
                    if ("layout/row_membership_selection_0".equals(tag)) {
                        return new RowMembershipSelectionBindingImpl(view);
                    }
                    // Like every case here, a mismatch names the expected layout and echoes the
                    // tag actually found on the view.
                    throw new IllegalArgumentException("The tag for row_membership_selection is invalid. Received: " + tag);
                }
                case LAYOUT_ROWNOTECOMPONENT: {
                    if ("layout/row_note_component_0".equals(tag)) {
                        return new RowNoteComponentBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_note_component is invalid. Received: " + tag);
                }
                case LAYOUT_ROWNOTEDRAFT: {
                    if ("layout/row_note_draft_0".equals(tag)) {
                        return new RowNoteDraftBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_note_draft is invalid. Received: " + tag);
                }
                case LAYOUT_ROWNOTEDRAFTHEADER: {
                    if ("layout/row_note_draft_header_0".equals(tag)) {
                        return new RowNoteDraftHeaderBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_note_draft_header is invalid. Received: " + tag);
                }
                case LAYOUT_ROWNOTELISTNOINTERESTHASHTAG: {
                    if ("layout/row_note_list_no_interest_hash_tag_0".equals(tag)) {
                        return new RowNoteListNoInterestHashTagBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_note_list_no_interest_hash_tag is invalid. Received: " + tag);
                }
                case LAYOUT_ROWNOTELISTREPORTEDHASHTAG: {
                    if ("layout/row_note_list_reported_hash_tag_0".equals(tag)) {
                        return new RowNoteListReportedHashTagBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_note_list_reported_hash_tag is invalid. Received: " + tag);
                }
                case LAYOUT_ROWNOTELISTSTATUS: {
                    if ("layout/row_note_list_status_0".equals(tag)) {
                        return new RowNoteListStatusBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_note_list_status is invalid. Received: " + tag);
                }
                case LAYOUT_ROWNOTESORT: {
                    if ("layout/row_note_sort_0".equals(tag)) {
                        return new RowNoteSortBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_note_sort is invalid. Received: " + tag);
                }
                // Index 209. Both row_notification_header and row_notification_suggestion_header
                // (211) end in "_header", but only the exact tag of each passes its own case.
                case LAYOUT_ROWNOTIFICATIONHEADER: {
                    if ("layout/row_notification_header_0".equals(tag)) {
                        return new RowNotificationHeaderBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_notification_header is invalid. Received: " + tag);
                }
                case LAYOUT_ROWNOTIFICATIONSETTING: {
                    if ("layout/row_notification_setting_0".equals(tag)) {
                        return new RowNotificationSettingBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_notification_setting is invalid. Received: " + tag);
                }
                case LAYOUT_ROWNOTIFICATIONSUGGESTIONHEADER: {
                    if ("layout/row_notification_suggestion_header_0".equals(tag)) {
                        return new RowNotificationSuggestionHeaderBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_notification_suggestion_header is invalid. Received: " + tag);
                }
                case LAYOUT_ROWOSSUPPORTANNOUNCEMENTTIMELINEHEADER: {
                    if ("layout/row_os_support_announcement_timeline_header_0".equals(tag)) {
                        return new RowOsSupportAnnouncementTimelineHeaderBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_os_support_announcement_timeline_header is invalid. Received: " + tag);
                }
                case LAYOUT_ROWOWNNOTELISTDATEFILTERRADIOBUTTON: {
                    if ("layout/row_own_note_list_date_filter_radio_button_0".equals(tag)) {
                        return new RowOwnNoteListDateFilterRadioButtonBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_own_note_list_date_filter_radio_button is invalid. Received: " + tag);
                }
                case LAYOUT_ROWOWNNOTELISTITEM: {
                    if ("layout/row_own_note_list_item_0".equals(tag)) {
                        return new RowOwnNoteListItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_own_note_list_item is invalid. Received: " + tag);
                }
                // Index 215. The round trip through getLayoutId lands here: "layout/row_photo_0"
                // maps to R.layout.row_photo, the static table maps that to 215, (215 - 1) / 50 =
                // 4 reaches this switch, and the same tag then passes this check.
                case LAYOUT_ROWPHOTO: {
                    if ("layout/row_photo_0".equals(tag)) {
                        return new RowPhotoBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_photo is invalid. Received: " + tag);
                }
                case LAYOUT_ROWPHOTOKEYWORDSELECTION: {
                    if ("layout/row_photo_keyword_selection_0".equals(tag)) {
                        return new RowPhotoKeywordSelectionBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_photo_keyword_selection is invalid. Received: " + tag);
                }
                case LAYOUT_ROWPICKUPMAGAZINE: {
                    if ("layout/row_pickup_magazine_0".equals(tag)) {
                        return new RowPickupMagazineBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_pickup_magazine is invalid. Received: " + tag);
                }
                case LAYOUT_ROWPOINTANDDATE: {
                    if ("layout/row_point_and_date_0".equals(tag)) {
                        return new RowPointAndDateBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_point_and_date is invalid. Received: " + tag);
                }
                case LAYOUT_ROWPOINTHISTORY: {
                    if ("layout/row_point_history_0".equals(tag)) {
                        return new RowPointHistoryBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_point_history is invalid. Received: " + tag);
                }
                case LAYOUT_ROWPOINTHISTORYHEADER: {
                    if ("layout/row_point_history_header_0".equals(tag)) {
                        return new RowPointHistoryHeaderBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_point_history_header is invalid. Received: " + tag);
                }
                case LAYOUT_ROWPROFILEICONPICKERSELECTION: {
                    if ("layout/row_profile_icon_picker_selection_0".equals(tag)) {
                        return new RowProfileIconPickerSelectionBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_profile_icon_picker_selection is invalid. Received: " + tag);
                }
                case LAYOUT_ROWPROFILEICONPRESET: {
                    if ("layout/row_profile_icon_preset_0".equals(tag)) {
                        return new RowProfileIconPresetBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_profile_icon_preset is invalid. Received: " + tag);
                }
                case LAYOUT_ROWPUBLISHCONTEST: {
                    if ("layout/row_publish_contest_0".equals(tag)) {
                        return new RowPublishContestBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_publish_contest is invalid. Received: " + tag);
                }
                case LAYOUT_ROWPUBLISHRECOMMENDHASHTAG: {
                    if ("layout/row_publish_recommend_hashtag_0".equals(tag)) {
                        return new RowPublishRecommendHashtagBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_publish_recommend_hashtag is invalid. Received: " + tag);
                }
                case LAYOUT_ROWPUBLISHSUBCONTEST: {
                    if ("layout/row_publish_sub_contest_0".equals(tag)) {
                        return new RowPublishSubContestBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_publish_sub_contest is invalid. Received: " + tag);
                }
                // Index 226. A mismatched tag throws before the binding constructor runs, so no
                // partly built binding is ever returned.
                case LAYOUT_ROWPURCHASEPOINT: {
                    if ("layout/row_purchase_point_0".equals(tag)) {
                        return new RowPurchasePointBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_purchase_point is invalid. Received: " + tag);
                }
                case LAYOUT_ROWREACTIONPRESET: {
                    if ("layout/row_reaction_preset_0".equals(tag)) {
                        return new RowReactionPresetBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_reaction_preset is invalid. Received: " + tag);
                }
                case LAYOUT_ROWREACTIONPRESETWITHPICKER: {
                    if ("layout/row_reaction_preset_with_picker_0".equals(tag)) {
                        return new RowReactionPresetWithPickerBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_reaction_preset_with_picker is invalid. Received: " + tag);
                }
                case LAYOUT_ROWREACTIONSETTING: {
                    if ("layout/row_reaction_setting_0".equals(tag)) {
                        return new RowReactionSettingBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_reaction_setting is invalid. Received: " + tag);
                }
                case LAYOUT_ROWREADABLEMAGAZINEHEADER: {
                    if ("layout/row_readable_magazine_header_0".equals(tag)) {
                        return new RowReadableMagazineHeaderBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_readable_magazine_header is invalid. Received: " + tag);
                }
                case LAYOUT_ROWRECOMMENDCREATORLISTNOINTEREST: {
                    if ("layout/row_recommend_creator_list_no_interest_0".equals(tag)) {
                        return new RowRecommendCreatorListNoInterestBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_recommend_creator_list_no_interest is invalid. Received: " + tag);
                }
                case LAYOUT_ROWRECOMMENDCREATORLISTTIMELINE: {
                    if ("layout/row_recommend_creator_list_timeline_0".equals(tag)) {
                        return new RowRecommendCreatorListTimelineBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_recommend_creator_list_timeline is invalid. Received: " + tag);
                }
                case LAYOUT_ROWRECOMMENDCREATORNOINTEREST: {
                    if ("layout/row_recommend_creator_no_interest_0".equals(tag)) {
                        return new RowRecommendCreatorNoInterestBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_recommend_creator_no_interest is invalid. Received: " + tag);
                }
                case LAYOUT_ROWRECOMMENDCREATORTIMELINE: {
                    if ("layout/row_recommend_creator_timeline_0".equals(tag)) {
                        return new RowRecommendCreatorTimelineBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_recommend_creator_timeline is invalid. Received: " + tag);
                }
                case LAYOUT_ROWRELATIONCREATOR: {
                    if ("layout/row_relation_creator_0".equals(tag)) {
                        return new RowRelationCreatorBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_relation_creator is invalid. Received: " + tag);
                }
                case LAYOUT_ROWRELATIONHASHTAG: {
                    if ("layout/row_relation_hashtag_0".equals(tag)) {
                        return new RowRelationHashtagBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_relation_hashtag is invalid. Received: " + tag);
                }
                case LAYOUT_ROWSEARCHHISTORY: {
                    if ("layout/row_search_history_0".equals(tag)) {
                        return new RowSearchHistoryBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_search_history is invalid. Received: " + tag);
                }
                case LAYOUT_ROWSEARCHHISTORYHEADER: {
                    if ("layout/row_search_history_header_0".equals(tag)) {
                        return new RowSearchHistoryHeaderBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_search_history_header is invalid. Received: " + tag);
                }
                case LAYOUT_ROWSEARCHINPUT: {
                    if ("layout/row_search_input_0".equals(tag)) {
                        return new RowSearchInputBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_search_input is invalid. Received: " + tag);
                }
                case LAYOUT_ROWSEARCHSORTTYPEITEM: {
                    if ("layout/row_search_sort_type_item_0".equals(tag)) {
                        return new RowSearchSortTypeItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_search_sort_type_item is invalid. Received: " + tag);
                }
                case LAYOUT_ROWSEARCHTYPEAHEADHASHTAG: {
                    if ("layout/row_search_type_ahead_hash_tag_0".equals(tag)) {
                        return new RowSearchTypeAheadHashTagBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_search_type_ahead_hash_tag is invalid. Received: " + tag);
                }
                case LAYOUT_ROWSEARCHTYPEAHEADUSER: {
                    if ("layout/row_search_type_ahead_user_0".equals(tag)) {
                        return new RowSearchTypeAheadUserBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_search_type_ahead_user is invalid. Received: " + tag);
                }
                // Index 243. (243 - 1) / 50 = 4 puts it in the first half of the range handled by
                // this switch.
                case LAYOUT_ROWSPINNERITEM: {
                    if ("layout/row_spinner_item_0".equals(tag)) {
                        return new RowSpinnerItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_spinner_item is invalid. Received: " + tag);
                }
                case LAYOUT_ROWTIMELINEBANNERNOTICE: {
                    if ("layout/row_timeline_banner_notice_0".equals(tag)) {
                        return new RowTimelineBannerNoticeBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_timeline_banner_notice is invalid. Received: " + tag);
                }
                case LAYOUT_ROWTIMELINECONTENTHEADER: {
                    if ("layout/row_timeline_content_header_0".equals(tag)) {
                        return new RowTimelineContentHeaderBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_timeline_content_header is invalid. Received: " + tag);
                }
                case LAYOUT_ROWTIMELINEHORIZONCONTESTS: {
                    if ("layout/row_timeline_horizon_contests_0".equals(tag)) {
                        return new RowTimelineHorizonContestsBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_timeline_horizon_contests is invalid. Received: " + tag);
                }
                case LAYOUT_ROWTIMELINEHORIZONCONTESTSLIST: {
                    if ("layout/row_timeline_horizon_contests_list_0".equals(tag)) {
                        return new RowTimelineHorizonContestsListBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_timeline_horizon_contests_list is invalid. Received: " + tag);
                }
                case LAYOUT_ROWTIMELINEHORIZONCREATORLIST: {
                    if ("layout/row_timeline_horizon_creator_list_0".equals(tag)) {
                        return new RowTimelineHorizonCreatorListBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_timeline_horizon_creator_list is invalid. Received: " + tag);
                }
                case LAYOUT_ROWTIMELINEHORIZONNOTE: {
                    if ("layout/row_timeline_horizon_note_0".equals(tag)) {
                        return new RowTimelineHorizonNoteBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_timeline_horizon_note is invalid. Received: " + tag);
                }
                case LAYOUT_ROWTIMELINEHORIZONNOTELIST: {
                    if ("layout/row_timeline_horizon_note_list_0".equals(tag)) {
                        return new RowTimelineHorizonNoteListBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_timeline_horizon_note_list is invalid. Received: " + tag);
                }
                // Index 251 is the first case of group 5, which shares this switch with group 4
                // because no group-5 branch exists.
                case LAYOUT_ROWTIMELINETOPPAGENOTICE: {
                    if ("layout/row_timeline_top_page_notice_0".equals(tag)) {
                        return new RowTimelineTopPageNoticeBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_timeline_top_page_notice is invalid. Received: " + tag);
                }
                case LAYOUT_ROWTIMELINETRENDHASHTAG: {
                    if ("layout/row_timeline_trend_hash_tag_0".equals(tag)) {
                        return new RowTimelineTrendHashTagBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_timeline_trend_hash_tag is invalid. Received: " + tag);
                }
                case LAYOUT_ROWTIMELINETRENDHASHTAGLIST: {
                    if ("layout/row_timeline_trend_hash_tag_list_0".equals(tag)) {
                        return new RowTimelineTrendHashTagListBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_timeline_trend_hash_tag_list is invalid. Received: " + tag);
                }
                case LAYOUT_ROWTIMELINEVERTICALMORECONTENT: {
                    if ("layout/row_timeline_vertical_more_content_0".equals(tag)) {
                        return new RowTimelineVerticalMoreContentBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_timeline_vertical_more_content is invalid. Received: " + tag);
                }
                case LAYOUT_ROWTIMELINEVERTICALNOTE: {
                    if ("layout/row_timeline_vertical_note_0".equals(tag)) {
                        return new RowTimelineVerticalNoteBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_timeline_vertical_note is invalid. Received: " + tag);
                }
                case LAYOUT_ROWTIMELINEVERTICALNOTELIST: {
                    if ("layout/row_timeline_vertical_note_list_0".equals(tag)) {
                        return new RowTimelineVerticalNoteListBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_timeline_vertical_note_list is invalid. Received: " + tag);
                }
                case LAYOUT_ROWTOPARTICLECONTENTHEADER: {
                    if ("layout/row_top_article_content_header_0".equals(tag)) {
                        return new RowTopArticleContentHeaderBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_top_article_content_header is invalid. Received: " + tag);
                }
                case LAYOUT_ROWTRENDANNOUNCEMENTTIMELINEHEADER: {
                    if ("layout/row_trend_announcement_timeline_header_0".equals(tag)) {
                        return new RowTrendAnnouncementTimelineHeaderBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_trend_announcement_timeline_header is invalid. Received: " + tag);
                }
                case LAYOUT_ROWUSERLISTITEM: {
                    if ("layout/row_user_list_item_0".equals(tag)) {
                        return new RowUserListItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_user_list_item is invalid. Received: " + tag);
                }
                case LAYOUT_SEARCHSORTHEADER: {
                    if ("layout/search_sort_header_0".equals(tag)) {
                        return new SearchSortHeaderBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for search_sort_header is invalid. Received: " + tag);
                }
                case LAYOUT_SEARCHUSERLISTROW: {
                    if ("layout/search_user_list_row_0".equals(tag)) {
                        return new SearchUserListRowBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for search_user_list_row is invalid. Received: " + tag);
                }
                // Index 262 is the last case. A layout added to the table with index 263 would
                // also reach this switch, since (263 - 1) / 50 = 5, and would need a case of its
                // own here.
                case LAYOUT_TIMELINEPINNEDBANNERROW: {
                    if ("layout/timeline_pinned_banner_row_0".equals(tag)) {
                        return new TimelinePinnedBannerRowBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for timeline_pinned_banner_row is invalid. Received: " + tag);
                }
            }
        }
        // With the table as filled below, every index from 1 to 262 has a case. Null here
        // therefore means the id was not found in INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    /**
     * The variant for a layout given as several root views. It applies the same table lookup and
     * the same null-tag check to the first view.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, final int layoutId) {
        // Returns null for an empty array before anything else runs, so the views[0] access below
        // cannot go out of bounds.
        if(views.length == 0) {
            return null;
        }
        // The same lookup as the single-view variant. 0 means the id is not in this mapper's
        // table, and the tag is then not read.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first element's tag is examined; the remaining views in the array are not
            // read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here with null, whether or not the id is in the
        // table.
        return null;
    }

    /**
     * Maps a root view tag back to its R.layout value. The result can be passed as layoutId to
     * getDataBinder, which then converts it to the local index.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag returns 0 before InnerLayoutIdLookup is touched, so a null tag never causes
        // that table to be built.
        if (tag == null) {
            return 0;
        }
        // The first call with a non-null tag initializes InnerLayoutIdLookup, running its 262
        // puts. Later calls are plain HashMap lookups.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null Integer would throw NullPointerException, hence the explicit test. An
        // unknown tag gives 0, the same value INTERNAL_LAYOUT_ID_LOOKUP.get returns for an absent
        // key.
        return (tmpVal == null) ? 0 : tmpVal;
    }
  /**
   * Sized for its 262 entries. SparseIntArray keeps its keys sorted and finds them by binary
   * search, so a lookup over 262 keys takes at most 9 comparisons, since 2 to the 9th is 512.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(262);

  static {
    // Local indexes start at 1, not 0, because 0 is what get returns for an absent key, and
    // getDataBinder's > 0 test relies on that difference.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.action_loading_state, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_access_analysis, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_account_manage, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_article_magazine_list, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_article_membership_list, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_auto_login_web_browser, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_badge, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_base_note_list, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_category_list, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_claim_objection, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_comment, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_contest_list, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_creator, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_creator_profile_image, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_creator_profile_manage, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_creator_qrcode, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_edit_magazine, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_fee_manage, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_force_update, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_google_oauth, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_hashtag_list, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_home, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_image_note_editor, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_image_viewer, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_login, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_magazine_detail, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_magazine_list, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_magazine_note_list, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_magazine_note_sort, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_maintenance, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_membership_board_post, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_membership_detail, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_membership_list, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_movie_note_editor, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_note_creation_praise, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_note_detail, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_note_editor_web_browser, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_note_id_change, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_note_id_register, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_note_publish, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_note_social_discount, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_notification_setting, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_own_note_list, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_pager_note_list, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_password_settings, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_photo_detail, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_photo_list, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_point_about, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_point_charge, 49);
    // 50 is the last index handled by createBindingForLayouts1To50: (50 - 1) / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_point_manage, 50);
    // 51 starts the range of createBindingForLayouts51To100: (51 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_profile_icon_preset, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_purchase_history, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_purchased_note_list, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_reaction_like_setting, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_reaction_setting, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_reaction_setting_image, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_reaction_setting_suggestion, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_receipt, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_sales_confirmation, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_search, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_security, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_signup_or_login, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_signup_with_mail, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_sms_authorization, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_sms_setting, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_sms_verification, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_social_note_id_settings, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_sound_note_editor, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_sound_note_record, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_talk_note_editor, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_twitter_oauth, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_update_modal, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_user_list, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_user_password_reset, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_user_verification, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_violation_report, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.activity_welcome, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.contest_hash_tag_header, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.contest_light_hash_tag_header, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.creator_header, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.dialog_comment_acknowledgement, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.dialog_guest_signup_suggestion, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.dialog_mail_confirming_request, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.dialog_mail_confirming_suggestion, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.dialog_membership_login_requirement, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.dialog_note_id_change_confirm, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.dialog_stock_photo_block_acknowledgement, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.dialog_twitter_oauth, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.dialog_user_popup, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.empty_creator_magazine_list, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_account_setting, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_closed_contest_list, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_comment_edit_bottom_sheet, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_contest_entry_bottom_sheet, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_creator_archive_list, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_creator_liked_note_list, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_creator_magazine_list, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_creator_note_list, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_discovery, 99);
    // 100 is the last index for createBindingForLayouts51To100. This number must equal the literal
    // case 100 in that helper, because indexes 1 to 100 have no named constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_follow_timeline, 100);
    // From 101 on, each number must equal a LAYOUT_ constant declared at the top of the class.
    // Here 101 matches LAYOUT_FRAGMENTHASHTAGARTICLECONTENT.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_hashtag_article_content, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_login_suggestion_bottom_sheet, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_magazine_archive, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_magazine_hashtag, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_magazine_list, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_magazine_note_list, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_magazine_search_result, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_new_post_note_bottom_sheet, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_note_publish_magazine, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_note_publish_membership, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_note_purchase_bottom_sheet, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_note_search_result, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_notification, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_notification_root, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_opened_contest_list, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_own_note_content_list, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_own_note_list_date_filter_bottom_sheet, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_photo_history, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_photo_information, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_photo_list, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_picture_edit_bottom_sheet, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_point_breakdown_bottom_sheet, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_purchased_magazine, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_purchased_note, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_reaction_setting, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_sales_confirmation_category, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_select_editing_note_dialog, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_timeline_horizon, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_timeline_root, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_top_article, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.fragment_user_search_result, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.include_edit_magazine_paid_items, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.include_empty_comment, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.include_empty_creator_liked_note_list, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.include_empty_hashtag_note_list, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.include_empty_history, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.include_empty_magazine_list, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.include_empty_my_note_list, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.include_empty_note_list, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.include_empty_photo, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.include_empty_search_history, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.include_empty_search_result, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.include_empty_timeline, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.include_empty_user_list, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.include_loading_error, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.include_note_publish_price_setting, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.include_note_publish_refund_setting, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.include_note_publish_reserve_setting, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.include_relation_creator_list, 149);
    // 150 matches LAYOUT_INCLUDETOOLBAR and is the last index for the 101–150 helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.include_toolbar, 150);
    // 151 matches LAYOUT_INCLUDETOOLBARWITHVIEWPAGER and is the first index for the 151–200
    // helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.include_toolbar_with_view_pager, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.include_trend_announcement, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.include_widget_login_suggestion, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.magazine_detail_header, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.magazine_editor_row, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.magazine_status_row, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.main_progress, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.popup_purchase_complete, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.popup_reaction, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.related_tag_container, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_article_magazine_list_item, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_category, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_category_header, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_category_menu, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_comment, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_content_loading, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_contents_updates_timeline, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_contest, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_contest_header, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_contest_light, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_contest_theme, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_contest_theme_list, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_creator_archive_item, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_creator_magazine_item, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_custom_link, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_discovery_content_list, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_discovery_header, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_discovery_main_contest, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_discovery_note, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_discovery_title_header, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_finished_contest, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_finished_contest_header, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_finished_theme, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_finished_theme_header, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_footer_more_content, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_hash_tag_contest, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_hash_tag_note_no_interest, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_hash_tag_suggestion, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_hash_tag_trend, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_hashtag_selection, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_horizon_note, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_horizontal_empty_space_white_8dp, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_image_note_editor, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_image_note_editor_footer, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_image_note_editor_header, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_interest_note, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_loading, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_magazine, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_magazine_hashtag, 199);
    // 200 matches LAYOUT_ROWMAGAZINESELECTION, the last index sent to a helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_magazine_selection, 200);
    // 201 matches LAYOUT_ROWMEMBERSHIPSELECTION. This and every later index is bound by the switch
    // inside getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_membership_selection, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_note_component, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_note_draft, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_note_draft_header, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_note_list_no_interest_hash_tag, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_note_list_reported_hash_tag, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_note_list_status, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_note_sort, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_notification_header, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_notification_setting, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_notification_suggestion_header, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_os_support_announcement_timeline_header, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_own_note_list_date_filter_radio_button, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_own_note_list_item, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_photo, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_photo_keyword_selection, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_pickup_magazine, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_point_and_date, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_point_history, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_point_history_header, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_profile_icon_picker_selection, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_profile_icon_preset, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_publish_contest, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_publish_recommend_hashtag, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_publish_sub_contest, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_purchase_point, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_reaction_preset, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_reaction_preset_with_picker, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_reaction_setting, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_readable_magazine_header, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_recommend_creator_list_no_interest, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_recommend_creator_list_timeline, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_recommend_creator_no_interest, 233);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_recommend_creator_timeline, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_relation_creator, 235);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_relation_hashtag, 236);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_search_history, 237);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_search_history_header, 238);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_search_input, 239);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_search_sort_type_item, 240);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_search_type_ahead_hash_tag, 241);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_search_type_ahead_user, 242);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_spinner_item, 243);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_timeline_banner_notice, 244);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_timeline_content_header, 245);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_timeline_horizon_contests, 246);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_timeline_horizon_contests_list, 247);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_timeline_horizon_creator_list, 248);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_timeline_horizon_note, 249);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_timeline_horizon_note_list, 250);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_timeline_top_page_notice, 251);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_timeline_trend_hash_tag, 252);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_timeline_trend_hash_tag_list, 253);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_timeline_vertical_more_content, 254);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_timeline_vertical_note, 255);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_timeline_vertical_note_list, 256);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_top_article_content_header, 257);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_trend_announcement_timeline_header, 258);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.row_user_list_item, 259);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.search_sort_header, 260);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.search_user_list_row, 261);
    // 262 is the final entry and matches LAYOUT_TIMELINEPINNEDBANNERROW. Values run 1 to 262
    // without gaps, so the table and the case labels cover the same set of numbers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu.note.R.layout.timeline_pinned_banner_row, 262);
  }

  // Creates the binding for layout ids 1 to 50 after checking the root view's tag.
  public static ViewDataBinding createBindingForLayouts1To50(View view, int localizedLayoutId, Object tag) {
    // Unlike the later ranges, these cases use number literals. Each literal must equal the value
    // put for its layout in INTERNAL_LAYOUT_ID_LOOKUP; for example, case 22 works only because
    // activity_home is put there with 22.
    switch(localizedLayoutId) {
      // Index 1 is the lowest: (1 - 1) / 50 = 0 selects this helper.
      case 1:
        // These cases have no braces. Each still ends in a return or a throw, so control never
        // falls into the next label.
        if (!"layout/action_loading_state_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for action_loading_state is invalid. Received: " + tag);
        }
        // Reached only when the tag is exactly "layout/action_loading_state_0", so the binding is
        // always built over a root inflated from that layout.
        return new ActionLoadingStateBindingImpl(view);
      case 2:
        if (!"layout/activity_access_analysis_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_access_analysis is invalid. Received: " + tag);
        }
        return new ActivityAccessAnalysisBindingImpl(view);
      case 3:
        if (!"layout/activity_account_manage_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_account_manage is invalid. Received: " + tag);
        }
        return new ActivityAccountManageBindingImpl(view);
      case 4:
        if (!"layout/activity_article_magazine_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_article_magazine_list is invalid. Received: " + tag);
        }
        return new ActivityArticleMagazineListBindingImpl(view);
      case 5:
        if (!"layout/activity_article_membership_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_article_membership_list is invalid. Received: " + tag);
        }
        return new ActivityArticleMembershipListBindingImpl(view);
      case 6:
        if (!"layout/activity_auto_login_web_browser_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_auto_login_web_browser is invalid. Received: " + tag);
        }
        return new ActivityAutoLoginWebBrowserBindingImpl(view);
      case 7:
        if (!"layout/activity_badge_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_badge is invalid. Received: " + tag);
        }
        return new ActivityBadgeBindingImpl(view);
      case 8:
        if (!"layout/activity_base_note_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_base_note_list is invalid. Received: " + tag);
        }
        return new ActivityBaseNoteListBindingImpl(view);
      case 9:
        if (!"layout/activity_category_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_category_list is invalid. Received: " + tag);
        }
        return new ActivityCategoryListBindingImpl(view);
      case 10:
        if (!"layout/activity_claim_objection_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_claim_objection is invalid. Received: " + tag);
        }
        return new ActivityClaimObjectionBindingImpl(view);
      case 11:
        if (!"layout/activity_comment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
        }
        return new ActivityCommentBindingImpl(view);
      case 12:
        if (!"layout/activity_contest_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_contest_list is invalid. Received: " + tag);
        }
        return new ActivityContestListBindingImpl(view);
      case 13:
        if (!"layout/activity_creator_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_creator is invalid. Received: " + tag);
        }
        return new ActivityCreatorBindingImpl(view);
      case 14:
        if (!"layout/activity_creator_profile_image_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_creator_profile_image is invalid. Received: " + tag);
        }
        return new ActivityCreatorProfileImageBindingImpl(view);
      case 15:
        if (!"layout/activity_creator_profile_manage_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_creator_profile_manage is invalid. Received: " + tag);
        }
        return new ActivityCreatorProfileManageBindingImpl(view);
      case 16:
        if (!"layout/activity_creator_qrcode_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_creator_qrcode is invalid. Received: " + tag);
        }
        return new ActivityCreatorQrcodeBindingImpl(view);
      case 17:
        if (!"layout/activity_edit_magazine_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_edit_magazine is invalid. Received: " + tag);
        }
        return new ActivityEditMagazineBindingImpl(view);
      case 18:
        if (!"layout/activity_fee_manage_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_fee_manage is invalid. Received: " + tag);
        }
        return new ActivityFeeManageBindingImpl(view);
      case 19:
        if (!"layout/activity_force_update_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_force_update is invalid. Received: " + tag);
        }
        return new ActivityForceUpdateBindingImpl(view);
      // The braces around this case only open a scope. Its check and result behave exactly like
      // the unbraced cases around it.
      case 20: {
        if (!"layout/activity_google_oauth_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_google_oauth is invalid. Received: " + tag);
        }
        return new ActivityGoogleOauthBindingImpl(view);
      }
      case 21:
        if (!"layout/activity_hashtag_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_hashtag_list is invalid. Received: " + tag);
        }
        return new ActivityHashtagListBindingImpl(view);
      case 22:
        if (!"layout/activity_home_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        return new ActivityHomeBindingImpl(view);
      case 23:
        if (!"layout/activity_image_note_editor_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_image_note_editor is invalid. Received: " + tag);
        }
        return new ActivityImageNoteEditorBindingImpl(view);
      case 24:
        if (!"layout/activity_image_viewer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_image_viewer is invalid. Received: " + tag);
        }
        return new ActivityImageViewerBindingImpl(view);
      case 25:
        if (!"layout/activity_login_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        return new ActivityLoginBindingImpl(view);
      case 26:
        if (!"layout/activity_magazine_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_magazine_detail is invalid. Received: " + tag);
        }
        return new ActivityMagazineDetailBindingImpl(view);
      case 27:
        if (!"layout/activity_magazine_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_magazine_list is invalid. Received: " + tag);
        }
        return new ActivityMagazineListBindingImpl(view);
      case 28:
        if (!"layout/activity_magazine_note_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_magazine_note_list is invalid. Received: " + tag);
        }
        return new ActivityMagazineNoteListBindingImpl(view);
      case 29:
        if (!"layout/activity_magazine_note_sort_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_magazine_note_sort is invalid. Received: " + tag);
        }
        return new ActivityMagazineNoteSortBindingImpl(view);
      case 30:
        if (!"layout/activity_maintenance_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_maintenance is invalid. Received: " + tag);
        }
        return new ActivityMaintenanceBindingImpl(view);
      case 31:
        if (!"layout/activity_membership_board_post_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_membership_board_post is invalid. Received: " + tag);
        }
        return new ActivityMembershipBoardPostBindingImpl(view);
      case 32:
        if (!"layout/activity_membership_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_membership_detail is invalid. Received: " + tag);
        }
        return new ActivityMembershipDetailBindingImpl(view);
      case 33:
        if (!"layout/activity_membership_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_membership_list is invalid. Received: " + tag);
        }
        return new ActivityMembershipListBindingImpl(view);
      case 34:
        if (!"layout/activity_movie_note_editor_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_movie_note_editor is invalid. Received: " + tag);
        }
        return new ActivityMovieNoteEditorBindingImpl(view);
      case 35:
        if (!"layout/activity_note_creation_praise_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_note_creation_praise is invalid. Received: " + tag);
        }
        return new ActivityNoteCreationPraiseBindingImpl(view);
      case 36:
        if (!"layout/activity_note_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_note_detail is invalid. Received: " + tag);
        }
        return new ActivityNoteDetailBindingImpl(view);
      case 37:
        if (!"layout/activity_note_editor_web_browser_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_note_editor_web_browser is invalid. Received: " + tag);
        }
        return new ActivityNoteEditorWebBrowserBindingImpl(view);
      case 38:
        if (!"layout/activity_note_id_change_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_note_id_change is invalid. Received: " + tag);
        }
        return new ActivityNoteIdChangeBindingImpl(view);
      case 39:
        if (!"layout/activity_note_id_register_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_note_id_register is invalid. Received: " + tag);
        }
        return new ActivityNoteIdRegisterBindingImpl(view);
      case 40:
        if (!"layout/activity_note_publish_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_note_publish is invalid. Received: " + tag);
        }
        return new ActivityNotePublishBindingImpl(view);
      case 41:
        if (!"layout/activity_note_social_discount_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_note_social_discount is invalid. Received: " + tag);
        }
        return new ActivityNoteSocialDiscountBindingImpl(view);
      case 42:
        if (!"layout/activity_notification_setting_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_notification_setting is invalid. Received: " + tag);
        }
        return new ActivityNotificationSettingBindingImpl(view);
      case 43:
        if (!"layout/activity_own_note_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_own_note_list is invalid. Received: " + tag);
        }
        return new ActivityOwnNoteListBindingImpl(view);
      case 44:
        if (!"layout/activity_pager_note_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_pager_note_list is invalid. Received: " + tag);
        }
        return new ActivityPagerNoteListBindingImpl(view);
      case 45:
        if (!"layout/activity_password_settings_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_password_settings is invalid. Received: " + tag);
        }
        return new ActivityPasswordSettingsBindingImpl(view);
      case 46:
        if (!"layout/activity_photo_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_photo_detail is invalid. Received: " + tag);
        }
        return new ActivityPhotoDetailBindingImpl(view);
      case 47:
        if (!"layout/activity_photo_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_photo_list is invalid. Received: " + tag);
        }
        return new ActivityPhotoListBindingImpl(view);
      case 48:
        if (!"layout/activity_point_about_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_point_about is invalid. Received: " + tag);
        }
        return new ActivityPointAboutBindingImpl(view);
      case 49:
        if (!"layout/activity_point_charge_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_point_charge is invalid. Received: " + tag);
        }
        return new ActivityPointChargeBindingImpl(view);
      // Index 50 is the last case here, since (50 - 1) / 50 = 0 while 51 gives 1 and goes to the
      // next helper.
      case 50:
        if (!"layout/activity_point_manage_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_point_manage is invalid. Received: " + tag);
        }
        return new ActivityPointManageBindingImpl(view);
      // Reached for any index outside 1 to 50. getDataBinder does not send such values here, but a
      // direct caller receives null instead of an exception.
      default:
        return null;
    }
  }

  // Builds the binding for the internal layout indexes 51 to 100 after checking the view's layout tag.
  public static ViewDataBinding createBindingForLayouts51To100(View view, int layoutId, Object tag) {
    // layoutId is the local index, 51 to 100 when getDataBinder is the caller; it is not an
    // R.layout value.
    switch (layoutId) {
      // Index 51: (51 - 1) / 50 = 1 selects this helper.
      case 51:
        if (!"layout/activity_profile_icon_preset_0".equals(tag)) {
          // Here the message is built in a local variable before the throw, with the same text and
          // effect as building it inline. Each message variable lives inside its own if block, so
          // reusing the name across unbraced cases does not clash.
          String message = "The tag for activity_profile_icon_preset is invalid. Received: " + tag;
          // The same IllegalArgumentException type as the other helpers, so callers handle a bad
          // tag identically whichever range the layout falls in.
          throw new IllegalArgumentException(message);
        }
        return new ActivityProfileIconPresetBindingImpl(view);
      case 52:
        if (!"layout/activity_purchase_history_0".equals(tag)) {
          String message = "The tag for activity_purchase_history is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivityPurchaseHistoryBindingImpl(view);
      case 53:
        if (!"layout/activity_purchased_note_list_0".equals(tag)) {
          String message = "The tag for activity_purchased_note_list is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivityPurchasedNoteListBindingImpl(view);
      case 54:
        if (!"layout/activity_reaction_like_setting_0".equals(tag)) {
          String message = "The tag for activity_reaction_like_setting is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivityReactionLikeSettingBindingImpl(view);
      case 55:
        if (!"layout/activity_reaction_setting_0".equals(tag)) {
          String message = "The tag for activity_reaction_setting is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivityReactionSettingBindingImpl(view);
      case 56:
        if (!"layout/activity_reaction_setting_image_0".equals(tag)) {
          String message = "The tag for activity_reaction_setting_image is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivityReactionSettingImageBindingImpl(view);
      case 57:
        if (!"layout/activity_reaction_setting_suggestion_0".equals(tag)) {
          String message = "The tag for activity_reaction_setting_suggestion is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivityReactionSettingSuggestionBindingImpl(view);
      case 58:
        if (!"layout/activity_receipt_0".equals(tag)) {
          String message = "The tag for activity_receipt is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivityReceiptBindingImpl(view);
      case 59:
        if (!"layout/activity_sales_confirmation_0".equals(tag)) {
          String message = "The tag for activity_sales_confirmation is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivitySalesConfirmationBindingImpl(view);
      case 60:
        if (!"layout/activity_search_0".equals(tag)) {
          String message = "The tag for activity_search is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivitySearchBindingImpl(view);
      case 61:
        if (!"layout/activity_security_0".equals(tag)) {
          String message = "The tag for activity_security is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivitySecurityBindingImpl(view);
      case 62:
        if (!"layout/activity_signup_or_login_0".equals(tag)) {
          String message = "The tag for activity_signup_or_login is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivitySignupOrLoginBindingImpl(view);
      case 63:
        if (!"layout/activity_signup_with_mail_0".equals(tag)) {
          String message = "The tag for activity_signup_with_mail is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivitySignupWithMailBindingImpl(view);
      case 64:
        if (!"layout/activity_sms_authorization_0".equals(tag)) {
          String message = "The tag for activity_sms_authorization is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivitySmsAuthorizationBindingImpl(view);
      case 65:
        if (!"layout/activity_sms_setting_0".equals(tag)) {
          String message = "The tag for activity_sms_setting is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivitySmsSettingBindingImpl(view);
      case 66:
        if (!"layout/activity_sms_verification_0".equals(tag)) {
          String message = "The tag for activity_sms_verification is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivitySmsVerificationBindingImpl(view);
      case 67:
        if (!"layout/activity_social_note_id_settings_0".equals(tag)) {
          String message = "The tag for activity_social_note_id_settings is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivitySocialNoteIdSettingsBindingImpl(view);
      case 68:
        if (!"layout/activity_sound_note_editor_0".equals(tag)) {
          String message = "The tag for activity_sound_note_editor is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivitySoundNoteEditorBindingImpl(view);
      case 69:
        if (!"layout/activity_sound_note_record_0".equals(tag)) {
          String message = "The tag for activity_sound_note_record is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivitySoundNoteRecordBindingImpl(view);
      case 70:
        if (!"layout/activity_talk_note_editor_0".equals(tag)) {
          String message = "The tag for activity_talk_note_editor is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivityTalkNoteEditorBindingImpl(view);
      case 71: {
        if (!"layout/activity_twitter_oauth_0".equals(tag)) {
          String message = "The tag for activity_twitter_oauth is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivityTwitterOauthBindingImpl(view);
      }
      case 72:
        if (!"layout/activity_update_modal_0".equals(tag)) {
          String message = "The tag for activity_update_modal is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivityUpdateModalBindingImpl(view);
      case 73:
        if (!"layout/activity_user_list_0".equals(tag)) {
          String message = "The tag for activity_user_list is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivityUserListBindingImpl(view);
      case 74:
        if (!"layout/activity_user_password_reset_0".equals(tag)) {
          String message = "The tag for activity_user_password_reset is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivityUserPasswordResetBindingImpl(view);
      case 75:
        if (!"layout/activity_user_verification_0".equals(tag)) {
          String message = "The tag for activity_user_verification is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivityUserVerificationBindingImpl(view);
      case 76:
        if (!"layout/activity_violation_report_0".equals(tag)) {
          String message = "The tag for activity_violation_report is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivityViolationReportBindingImpl(view);
      case 77:
        if (!"layout/activity_welcome_0".equals(tag)) {
          String message = "The tag for activity_welcome is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivityWelcomeBindingImpl(view);
      case 78:
        if (!"layout/contest_hash_tag_header_0".equals(tag)) {
          String message = "The tag for contest_hash_tag_header is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ContestHashTagHeaderBindingImpl(view);
      // Braces around this case and a few others only add a scope. Behaviour matches the unbraced
      // cases.
      case 79: {
        if (!"layout/contest_light_hash_tag_header_0".equals(tag)) {
          String message = "The tag for contest_light_hash_tag_header is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ContestLightHashTagHeaderBindingImpl(view);
      }
      // Index 80. The tag "layout/creator_header_0" has no activity_ or fragment_ prefix, and this
      // helper does not care, since matching is a single exact comparison.
      case 80: {
        if (!"layout/creator_header_0".equals(tag)) {
          String message = "The tag for creator_header is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new CreatorHeaderBindingImpl(view);
      }
      case 81:
        if (!"layout/dialog_comment_acknowledgement_0".equals(tag)) {
          String message = "The tag for dialog_comment_acknowledgement is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new DialogCommentAcknowledgementBindingImpl(view);
      case 82:
        if (!"layout/dialog_guest_signup_suggestion_0".equals(tag)) {
          String message = "The tag for dialog_guest_signup_suggestion is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new DialogGuestSignupSuggestionBindingImpl(view);
      case 83:
        if (!"layout/dialog_mail_confirming_request_0".equals(tag)) {
          String message = "The tag for dialog_mail_confirming_request is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new DialogMailConfirmingRequestBindingImpl(view);
      case 84:
        if (!"layout/dialog_mail_confirming_suggestion_0".equals(tag)) {
          String message = "The tag for dialog_mail_confirming_suggestion is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new DialogMailConfirmingSuggestionBindingImpl(view);
      case 85:
        if (!"layout/dialog_membership_login_requirement_0".equals(tag)) {
          String message = "The tag for dialog_membership_login_requirement is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new DialogMembershipLoginRequirementBindingImpl(view);
      case 86:
        if (!"layout/dialog_note_id_change_confirm_0".equals(tag)) {
          String message = "The tag for dialog_note_id_change_confirm is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new DialogNoteIdChangeConfirmBindingImpl(view);
      case 87:
        if (!"layout/dialog_stock_photo_block_acknowledgement_0".equals(tag)) {
          String message = "The tag for dialog_stock_photo_block_acknowledgement is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new DialogStockPhotoBlockAcknowledgementBindingImpl(view);
      case 88:
        if (!"layout/dialog_twitter_oauth_0".equals(tag)) {
          String message = "The tag for dialog_twitter_oauth is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new DialogTwitterOauthBindingImpl(view);
      // Index 89, another braced case with the same check-then-build behaviour.
      case 89: {
        if (!"layout/dialog_user_popup_0".equals(tag)) {
          String message = "The tag for dialog_user_popup is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new DialogUserPopupBindingImpl(view);
      }
      case 90:
        if (!"layout/empty_creator_magazine_list_0".equals(tag)) {
          String message = "The tag for empty_creator_magazine_list is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new EmptyCreatorMagazineListBindingImpl(view);
      case 91:
        if (!"layout/fragment_account_setting_0".equals(tag)) {
          String message = "The tag for fragment_account_setting is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentAccountSettingBindingImpl(view);
      case 92:
        if (!"layout/fragment_closed_contest_list_0".equals(tag)) {
          String message = "The tag for fragment_closed_contest_list is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentClosedContestListBindingImpl(view);
      case 93:
        if (!"layout/fragment_comment_edit_bottom_sheet_0".equals(tag)) {
          String message = "The tag for fragment_comment_edit_bottom_sheet is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentCommentEditBottomSheetBindingImpl(view);
      case 94:
        if (!"layout/fragment_contest_entry_bottom_sheet_0".equals(tag)) {
          String message = "The tag for fragment_contest_entry_bottom_sheet is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentContestEntryBottomSheetBindingImpl(view);
      case 95:
        if (!"layout/fragment_creator_archive_list_0".equals(tag)) {
          String message = "The tag for fragment_creator_archive_list is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentCreatorArchiveListBindingImpl(view);
      case 96:
        if (!"layout/fragment_creator_liked_note_list_0".equals(tag)) {
          String message = "The tag for fragment_creator_liked_note_list is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentCreatorLikedNoteListBindingImpl(view);
      case 97:
        if (!"layout/fragment_creator_magazine_list_0".equals(tag)) {
          String message = "The tag for fragment_creator_magazine_list is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentCreatorMagazineListBindingImpl(view);
      case 98:
        if (!"layout/fragment_creator_note_list_0".equals(tag)) {
          String message = "The tag for fragment_creator_note_list is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentCreatorNoteListBindingImpl(view);
      case 99:
        if (!"layout/fragment_discovery_0".equals(tag)) {
          String message = "The tag for fragment_discovery is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentDiscoveryBindingImpl(view);
      // Index 100: (100 - 1) / 50 = 99 / 50 = 1, so it is the last index this helper receives.
      case 100:
        if (!"layout/fragment_follow_timeline_0".equals(tag)) {
          String message = "The tag for fragment_follow_timeline is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentFollowTimelineBindingImpl(view);
      // Reached for any index outside 51 to 100, which returns null.
      default:
        return null;
    }
  }
  /**
   * Declared abstract so it cannot be instantiated; it only holds sKeys. Java initializes it, and
   * fills the map, the first time sKeys is read, which happens in getLayoutId with a non-null tag.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * new HashMap(262) rounds the table up to 512 buckets with a resize threshold of 512 × 0.75 =
     * 384. The 262 puts below therefore never trigger a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(262);

    static {
      // The keys are exactly the tag literals the binder cases check, and the values are R.layout
      // fields. getLayoutId("layout/row_photo_0") gives R.layout.row_photo, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into 215, whose case then accepts that same tag.
      sKeys.put("layout/action_loading_state_0", R.layout.action_loading_state);
      sKeys.put("layout/activity_access_analysis_0", R.layout.activity_access_analysis);
      sKeys.put("layout/activity_account_manage_0", R.layout.activity_account_manage);
      sKeys.put("layout/activity_article_magazine_list_0", R.layout.activity_article_magazine_list);
      sKeys.put("layout/activity_article_membership_list_0", R.layout.activity_article_membership_list);
      sKeys.put("layout/activity_auto_login_web_browser_0", R.layout.activity_auto_login_web_browser);
      sKeys.put("layout/activity_badge_0", R.layout.activity_badge);
      sKeys.put("layout/activity_base_note_list_0", R.layout.activity_base_note_list);
      sKeys.put("layout/activity_category_list_0", R.layout.activity_category_list);
      sKeys.put("layout/activity_claim_objection_0", R.layout.activity_claim_objection);
      sKeys.put("layout/activity_comment_0", R.layout.activity_comment);
      sKeys.put("layout/activity_contest_list_0", R.layout.activity_contest_list);
      sKeys.put("layout/activity_creator_0", R.layout.activity_creator);
      sKeys.put("layout/activity_creator_profile_image_0", R.layout.activity_creator_profile_image);
      sKeys.put("layout/activity_creator_profile_manage_0", R.layout.activity_creator_profile_manage);
      sKeys.put("layout/activity_creator_qrcode_0", R.layout.activity_creator_qrcode);
      sKeys.put("layout/activity_edit_magazine_0", R.layout.activity_edit_magazine);
      sKeys.put("layout/activity_fee_manage_0", R.layout.activity_fee_manage);
      sKeys.put("layout/activity_force_update_0", R.layout.activity_force_update);
      sKeys.put("layout/activity_google_oauth_0", R.layout.activity_google_oauth);
      sKeys.put("layout/activity_hashtag_list_0", R.layout.activity_hashtag_list);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_image_note_editor_0", R.layout.activity_image_note_editor);
      sKeys.put("layout/activity_image_viewer_0", R.layout.activity_image_viewer);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_magazine_detail_0", R.layout.activity_magazine_detail);
      sKeys.put("layout/activity_magazine_list_0", R.layout.activity_magazine_list);
      sKeys.put("layout/activity_magazine_note_list_0", R.layout.activity_magazine_note_list);
      sKeys.put("layout/activity_magazine_note_sort_0", R.layout.activity_magazine_note_sort);
      sKeys.put("layout/activity_maintenance_0", R.layout.activity_maintenance);
      sKeys.put("layout/activity_membership_board_post_0", R.layout.activity_membership_board_post);
      sKeys.put("layout/activity_membership_detail_0", R.layout.activity_membership_detail);
      sKeys.put("layout/activity_membership_list_0", R.layout.activity_membership_list);
      sKeys.put("layout/activity_movie_note_editor_0", R.layout.activity_movie_note_editor);
      sKeys.put("layout/activity_note_creation_praise_0", R.layout.activity_note_creation_praise);
      sKeys.put("layout/activity_note_detail_0", R.layout.activity_note_detail);
      sKeys.put("layout/activity_note_editor_web_browser_0", R.layout.activity_note_editor_web_browser);
      sKeys.put("layout/activity_note_id_change_0", R.layout.activity_note_id_change);
      sKeys.put("layout/activity_note_id_register_0", R.layout.activity_note_id_register);
      sKeys.put("layout/activity_note_publish_0", R.layout.activity_note_publish);
      sKeys.put("layout/activity_note_social_discount_0", R.layout.activity_note_social_discount);
      sKeys.put("layout/activity_notification_setting_0", R.layout.activity_notification_setting);
      sKeys.put("layout/activity_own_note_list_0", R.layout.activity_own_note_list);
      sKeys.put("layout/activity_pager_note_list_0", R.layout.activity_pager_note_list);
      sKeys.put("layout/activity_password_settings_0", R.layout.activity_password_settings);
      sKeys.put("layout/activity_photo_detail_0", R.layout.activity_photo_detail);
      sKeys.put("layout/activity_photo_list_0", R.layout.activity_photo_list);
      sKeys.put("layout/activity_point_about_0", R.layout.activity_point_about);
      sKeys.put("layout/activity_point_charge_0", R.layout.activity_point_charge);
      sKeys.put("layout/activity_point_manage_0", R.layout.activity_point_manage);
      sKeys.put("layout/activity_profile_icon_preset_0", R.layout.activity_profile_icon_preset);
      sKeys.put("layout/activity_purchase_history_0", R.layout.activity_purchase_history);
      sKeys.put("layout/activity_purchased_note_list_0", R.layout.activity_purchased_note_list);
      sKeys.put("layout/activity_reaction_like_setting_0", R.layout.activity_reaction_like_setting);
      sKeys.put("layout/activity_reaction_setting_0", R.layout.activity_reaction_setting);
      sKeys.put("layout/activity_reaction_setting_image_0", R.layout.activity_reaction_setting_image);
      sKeys.put("layout/activity_reaction_setting_suggestion_0", R.layout.activity_reaction_setting_suggestion);
      sKeys.put("layout/activity_receipt_0", R.layout.activity_receipt);
      sKeys.put("layout/activity_sales_confirmation_0", R.layout.activity_sales_confirmation);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_security_0", R.layout.activity_security);
      sKeys.put("layout/activity_signup_or_login_0", R.layout.activity_signup_or_login);
      sKeys.put("layout/activity_signup_with_mail_0", R.layout.activity_signup_with_mail);
      sKeys.put("layout/activity_sms_authorization_0", R.layout.activity_sms_authorization);
      sKeys.put("layout/activity_sms_setting_0", R.layout.activity_sms_setting);
      sKeys.put("layout/activity_sms_verification_0", R.layout.activity_sms_verification);
      sKeys.put("layout/activity_social_note_id_settings_0", R.layout.activity_social_note_id_settings);
      sKeys.put("layout/activity_sound_note_editor_0", R.layout.activity_sound_note_editor);
      sKeys.put("layout/activity_sound_note_record_0", R.layout.activity_sound_note_record);
      sKeys.put("layout/activity_talk_note_editor_0", R.layout.activity_talk_note_editor);
      sKeys.put("layout/activity_twitter_oauth_0", R.layout.activity_twitter_oauth);
      sKeys.put("layout/activity_update_modal_0", R.layout.activity_update_modal);
      sKeys.put("layout/activity_user_list_0", R.layout.activity_user_list);
      sKeys.put("layout/activity_user_password_reset_0", R.layout.activity_user_password_reset);
      sKeys.put("layout/activity_user_verification_0", R.layout.activity_user_verification);
      sKeys.put("layout/activity_violation_report_0", R.layout.activity_violation_report);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/contest_hash_tag_header_0", R.layout.contest_hash_tag_header);
      sKeys.put("layout/contest_light_hash_tag_header_0", R.layout.contest_light_hash_tag_header);
      sKeys.put("layout/creator_header_0", R.layout.creator_header);
      sKeys.put("layout/dialog_comment_acknowledgement_0", R.layout.dialog_comment_acknowledgement);
      sKeys.put("layout/dialog_guest_signup_suggestion_0", R.layout.dialog_guest_signup_suggestion);
      sKeys.put("layout/dialog_mail_confirming_request_0", R.layout.dialog_mail_confirming_request);
      sKeys.put("layout/dialog_mail_confirming_suggestion_0", R.layout.dialog_mail_confirming_suggestion);
      sKeys.put("layout/dialog_membership_login_requirement_0", R.layout.dialog_membership_login_requirement);
      sKeys.put("layout/dialog_note_id_change_confirm_0", R.layout.dialog_note_id_change_confirm);
      sKeys.put("layout/dialog_stock_photo_block_acknowledgement_0", R.layout.dialog_stock_photo_block_acknowledgement);
      sKeys.put("layout/dialog_twitter_oauth_0", R.layout.dialog_twitter_oauth);
      sKeys.put("layout/dialog_user_popup_0", R.layout.dialog_user_popup);
      sKeys.put("layout/empty_creator_magazine_list_0", R.layout.empty_creator_magazine_list);
      sKeys.put("layout/fragment_account_setting_0", R.layout.fragment_account_setting);
      sKeys.put("layout/fragment_closed_contest_list_0", R.layout.fragment_closed_contest_list);
      sKeys.put("layout/fragment_comment_edit_bottom_sheet_0", R.layout.fragment_comment_edit_bottom_sheet);
      sKeys.put("layout/fragment_contest_entry_bottom_sheet_0", R.layout.fragment_contest_entry_bottom_sheet);
      sKeys.put("layout/fragment_creator_archive_list_0", R.layout.fragment_creator_archive_list);
      sKeys.put("layout/fragment_creator_liked_note_list_0", R.layout.fragment_creator_liked_note_list);
      sKeys.put("layout/fragment_creator_magazine_list_0", R.layout.fragment_creator_magazine_list);
      sKeys.put("layout/fragment_creator_note_list_0", R.layout.fragment_creator_note_list);
      sKeys.put("layout/fragment_discovery_0", R.layout.fragment_discovery);
      sKeys.put("layout/fragment_follow_timeline_0", R.layout.fragment_follow_timeline);
      sKeys.put("layout/fragment_hashtag_article_content_0", R.layout.fragment_hashtag_article_content);
      sKeys.put("layout/fragment_login_suggestion_bottom_sheet_0", R.layout.fragment_login_suggestion_bottom_sheet);
      sKeys.put("layout/fragment_magazine_archive_0", R.layout.fragment_magazine_archive);
      sKeys.put("layout/fragment_magazine_hashtag_0", R.layout.fragment_magazine_hashtag);
      sKeys.put("layout/fragment_magazine_list_0", R.layout.fragment_magazine_list);
      sKeys.put("layout/fragment_magazine_note_list_0", R.layout.fragment_magazine_note_list);
      sKeys.put("layout/fragment_magazine_search_result_0", R.layout.fragment_magazine_search_result);
      sKeys.put("layout/fragment_new_post_note_bottom_sheet_0", R.layout.fragment_new_post_note_bottom_sheet);
      sKeys.put("layout/fragment_note_publish_magazine_0", R.layout.fragment_note_publish_magazine);
      sKeys.put("layout/fragment_note_publish_membership_0", R.layout.fragment_note_publish_membership);
      sKeys.put("layout/fragment_note_purchase_bottom_sheet_0", R.layout.fragment_note_purchase_bottom_sheet);
      sKeys.put("layout/fragment_note_search_result_0", R.layout.fragment_note_search_result);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_notification_root_0", R.layout.fragment_notification_root);
      sKeys.put("layout/fragment_opened_contest_list_0", R.layout.fragment_opened_contest_list);
      sKeys.put("layout/fragment_own_note_content_list_0", R.layout.fragment_own_note_content_list);
      sKeys.put("layout/fragment_own_note_list_date_filter_bottom_sheet_0", R.layout.fragment_own_note_list_date_filter_bottom_sheet);
      sKeys.put("layout/fragment_photo_history_0", R.layout.fragment_photo_history);
      sKeys.put("layout/fragment_photo_information_0", R.layout.fragment_photo_information);
      sKeys.put("layout/fragment_photo_list_0", R.layout.fragment_photo_list);
      sKeys.put("layout/fragment_picture_edit_bottom_sheet_0", R.layout.fragment_picture_edit_bottom_sheet);
      sKeys.put("layout/fragment_point_breakdown_bottom_sheet_0", R.layout.fragment_point_breakdown_bottom_sheet);
      sKeys.put("layout/fragment_purchased_magazine_0", R.layout.fragment_purchased_magazine);
      sKeys.put("layout/fragment_purchased_note_0", R.layout.fragment_purchased_note);
      sKeys.put("layout/fragment_reaction_setting_0", R.layout.fragment_reaction_setting);
      sKeys.put("layout/fragment_sales_confirmation_category_0", R.layout.fragment_sales_confirmation_category);
      sKeys.put("layout/fragment_select_editing_note_dialog_0", R.layout.fragment_select_editing_note_dialog);
      sKeys.put("layout/fragment_timeline_horizon_0", R.layout.fragment_timeline_horizon);
      sKeys.put("layout/fragment_timeline_root_0", R.layout.fragment_timeline_root);
      sKeys.put("layout/fragment_top_article_0", R.layout.fragment_top_article);
      sKeys.put("layout/fragment_user_search_result_0", R.layout.fragment_user_search_result);
      sKeys.put("layout/include_edit_magazine_paid_items_0", R.layout.include_edit_magazine_paid_items);
      sKeys.put("layout/include_empty_comment_0", R.layout.include_empty_comment);
      sKeys.put("layout/include_empty_creator_liked_note_list_0", R.layout.include_empty_creator_liked_note_list);
      sKeys.put("layout/include_empty_hashtag_note_list_0", R.layout.include_empty_hashtag_note_list);
      sKeys.put("layout/include_empty_history_0", R.layout.include_empty_history);
      sKeys.put("layout/include_empty_magazine_list_0", R.layout.include_empty_magazine_list);
      sKeys.put("layout/include_empty_my_note_list_0", R.layout.include_empty_my_note_list);
      sKeys.put("layout/include_empty_note_list_0", R.layout.include_empty_note_list);
      sKeys.put("layout/include_empty_photo_0", R.layout.include_empty_photo);
      sKeys.put("layout/include_empty_search_history_0", R.layout.include_empty_search_history);
      sKeys.put("layout/include_empty_search_result_0", R.layout.include_empty_search_result);
      sKeys.put("layout/include_empty_timeline_0", R.layout.include_empty_timeline);
      sKeys.put("layout/include_empty_user_list_0", R.layout.include_empty_user_list);
      sKeys.put("layout/include_loading_error_0", R.layout.include_loading_error);
      sKeys.put("layout/include_note_publish_price_setting_0", R.layout.include_note_publish_price_setting);
      sKeys.put("layout/include_note_publish_refund_setting_0", R.layout.include_note_publish_refund_setting);
      sKeys.put("layout/include_note_publish_reserve_setting_0", R.layout.include_note_publish_reserve_setting);
      sKeys.put("layout/include_relation_creator_list_0", R.layout.include_relation_creator_list);
      sKeys.put("layout/include_toolbar_0", R.layout.include_toolbar);
      sKeys.put("layout/include_toolbar_with_view_pager_0", R.layout.include_toolbar_with_view_pager);
      sKeys.put("layout/include_trend_announcement_0", R.layout.include_trend_announcement);
      sKeys.put("layout/include_widget_login_suggestion_0", R.layout.include_widget_login_suggestion);
      sKeys.put("layout/magazine_detail_header_0", R.layout.magazine_detail_header);
      sKeys.put("layout/magazine_editor_row_0", R.layout.magazine_editor_row);
      sKeys.put("layout/magazine_status_row_0", R.layout.magazine_status_row);
      sKeys.put("layout/main_progress_0", R.layout.main_progress);
      sKeys.put("layout/popup_purchase_complete_0", R.layout.popup_purchase_complete);
      sKeys.put("layout/popup_reaction_0", R.layout.popup_reaction);
      sKeys.put("layout/related_tag_container_0", R.layout.related_tag_container);
      sKeys.put("layout/row_article_magazine_list_item_0", R.layout.row_article_magazine_list_item);
      sKeys.put("layout/row_category_0", R.layout.row_category);
      sKeys.put("layout/row_category_header_0", R.layout.row_category_header);
      sKeys.put("layout/row_category_menu_0", R.layout.row_category_menu);
      sKeys.put("layout/row_comment_0", R.layout.row_comment);
      sKeys.put("layout/row_content_loading_0", R.layout.row_content_loading);
      sKeys.put("layout/row_contents_updates_timeline_0", R.layout.row_contents_updates_timeline);
      sKeys.put("layout/row_contest_0", R.layout.row_contest);
      sKeys.put("layout/row_contest_header_0", R.layout.row_contest_header);
      sKeys.put("layout/row_contest_light_0", R.layout.row_contest_light);
      sKeys.put("layout/row_contest_theme_0", R.layout.row_contest_theme);
      sKeys.put("layout/row_contest_theme_list_0", R.layout.row_contest_theme_list);
      sKeys.put("layout/row_creator_archive_item_0", R.layout.row_creator_archive_item);
      sKeys.put("layout/row_creator_magazine_item_0", R.layout.row_creator_magazine_item);
      sKeys.put("layout/row_custom_link_0", R.layout.row_custom_link);
      sKeys.put("layout/row_discovery_content_list_0", R.layout.row_discovery_content_list);
      sKeys.put("layout/row_discovery_header_0", R.layout.row_discovery_header);
      sKeys.put("layout/row_discovery_main_contest_0", R.layout.row_discovery_main_contest);
      sKeys.put("layout/row_discovery_note_0", R.layout.row_discovery_note);
      sKeys.put("layout/row_discovery_title_header_0", R.layout.row_discovery_title_header);
      sKeys.put("layout/row_finished_contest_0", R.layout.row_finished_contest);
      sKeys.put("layout/row_finished_contest_header_0", R.layout.row_finished_contest_header);
      sKeys.put("layout/row_finished_theme_0", R.layout.row_finished_theme);
      sKeys.put("layout/row_finished_theme_header_0", R.layout.row_finished_theme_header);
      sKeys.put("layout/row_footer_more_content_0", R.layout.row_footer_more_content);
      sKeys.put("layout/row_hash_tag_contest_0", R.layout.row_hash_tag_contest);
      sKeys.put("layout/row_hash_tag_note_no_interest_0", R.layout.row_hash_tag_note_no_interest);
      sKeys.put("layout/row_hash_tag_suggestion_0", R.layout.row_hash_tag_suggestion);
      sKeys.put("layout/row_hash_tag_trend_0", R.layout.row_hash_tag_trend);
      sKeys.put("layout/row_hashtag_selection_0", R.layout.row_hashtag_selection);
      sKeys.put("layout/row_horizon_note_0", R.layout.row_horizon_note);
      sKeys.put("layout/row_horizontal_empty_space_white_8dp_0", R.layout.row_horizontal_empty_space_white_8dp);
      sKeys.put("layout/row_image_note_editor_0", R.layout.row_image_note_editor);
      sKeys.put("layout/row_image_note_editor_footer_0", R.layout.row_image_note_editor_footer);
      sKeys.put("layout/row_image_note_editor_header_0", R.layout.row_image_note_editor_header);
      sKeys.put("layout/row_interest_note_0", R.layout.row_interest_note);
      sKeys.put("layout/row_loading_0", R.layout.row_loading);
      sKeys.put("layout/row_magazine_0", R.layout.row_magazine);
      sKeys.put("layout/row_magazine_hashtag_0", R.layout.row_magazine_hashtag);
      sKeys.put("layout/row_magazine_selection_0", R.layout.row_magazine_selection);
      sKeys.put("layout/row_membership_selection_0", R.layout.row_membership_selection);
      sKeys.put("layout/row_note_component_0", R.layout.row_note_component);
      sKeys.put("layout/row_note_draft_0", R.layout.row_note_draft);
      sKeys.put("layout/row_note_draft_header_0", R.layout.row_note_draft_header);
      sKeys.put("layout/row_note_list_no_interest_hash_tag_0", R.layout.row_note_list_no_interest_hash_tag);
      sKeys.put("layout/row_note_list_reported_hash_tag_0", R.layout.row_note_list_reported_hash_tag);
      sKeys.put("layout/row_note_list_status_0", R.layout.row_note_list_status);
      sKeys.put("layout/row_note_sort_0", R.layout.row_note_sort);
      sKeys.put("layout/row_notification_header_0", R.layout.row_notification_header);
      sKeys.put("layout/row_notification_setting_0", R.layout.row_notification_setting);
      sKeys.put("layout/row_notification_suggestion_header_0", R.layout.row_notification_suggestion_header);
      sKeys.put("layout/row_os_support_announcement_timeline_header_0", R.layout.row_os_support_announcement_timeline_header);
      sKeys.put("layout/row_own_note_list_date_filter_radio_button_0", R.layout.row_own_note_list_date_filter_radio_button);
      sKeys.put("layout/row_own_note_list_item_0", R.layout.row_own_note_list_item);
      sKeys.put("layout/row_photo_0", R.layout.row_photo);
      sKeys.put("layout/row_photo_keyword_selection_0", R.layout.row_photo_keyword_selection);
      sKeys.put("layout/row_pickup_magazine_0", R.layout.row_pickup_magazine);
      sKeys.put("layout/row_point_and_date_0", R.layout.row_point_and_date);
      sKeys.put("layout/row_point_history_0", R.layout.row_point_history);
      sKeys.put("layout/row_point_history_header_0", R.layout.row_point_history_header);
      sKeys.put("layout/row_profile_icon_picker_selection_0", R.layout.row_profile_icon_picker_selection);
      sKeys.put("layout/row_profile_icon_preset_0", R.layout.row_profile_icon_preset);
      sKeys.put("layout/row_publish_contest_0", R.layout.row_publish_contest);
      sKeys.put("layout/row_publish_recommend_hashtag_0", R.layout.row_publish_recommend_hashtag);
      sKeys.put("layout/row_publish_sub_contest_0", R.layout.row_publish_sub_contest);
      sKeys.put("layout/row_purchase_point_0", R.layout.row_purchase_point);
      sKeys.put("layout/row_reaction_preset_0", R.layout.row_reaction_preset);
      sKeys.put("layout/row_reaction_preset_with_picker_0", R.layout.row_reaction_preset_with_picker);
      sKeys.put("layout/row_reaction_setting_0", R.layout.row_reaction_setting);
      sKeys.put("layout/row_readable_magazine_header_0", R.layout.row_readable_magazine_header);
      sKeys.put("layout/row_recommend_creator_list_no_interest_0", R.layout.row_recommend_creator_list_no_interest);
      sKeys.put("layout/row_recommend_creator_list_timeline_0", R.layout.row_recommend_creator_list_timeline);
      sKeys.put("layout/row_recommend_creator_no_interest_0", R.layout.row_recommend_creator_no_interest);
      sKeys.put("layout/row_recommend_creator_timeline_0", R.layout.row_recommend_creator_timeline);
      sKeys.put("layout/row_relation_creator_0", R.layout.row_relation_creator);
      sKeys.put("layout/row_relation_hashtag_0", R.layout.row_relation_hashtag);
      sKeys.put("layout/row_search_history_0", R.layout.row_search_history);
      sKeys.put("layout/row_search_history_header_0", R.layout.row_search_history_header);
      sKeys.put("layout/row_search_input_0", R.layout.row_search_input);
      sKeys.put("layout/row_search_sort_type_item_0", R.layout.row_search_sort_type_item);
      sKeys.put("layout/row_search_type_ahead_hash_tag_0", R.layout.row_search_type_ahead_hash_tag);
      sKeys.put("layout/row_search_type_ahead_user_0", R.layout.row_search_type_ahead_user);
      sKeys.put("layout/row_spinner_item_0", R.layout.row_spinner_item);
      sKeys.put("layout/row_timeline_banner_notice_0", R.layout.row_timeline_banner_notice);
      sKeys.put("layout/row_timeline_content_header_0", R.layout.row_timeline_content_header);
      sKeys.put("layout/row_timeline_horizon_contests_0", R.layout.row_timeline_horizon_contests);
      sKeys.put("layout/row_timeline_horizon_contests_list_0", R.layout.row_timeline_horizon_contests_list);
      sKeys.put("layout/row_timeline_horizon_creator_list_0", R.layout.row_timeline_horizon_creator_list);
      sKeys.put("layout/row_timeline_horizon_note_0", R.layout.row_timeline_horizon_note);
      sKeys.put("layout/row_timeline_horizon_note_list_0", R.layout.row_timeline_horizon_note_list);
      sKeys.put("layout/row_timeline_top_page_notice_0", R.layout.row_timeline_top_page_notice);
      sKeys.put("layout/row_timeline_trend_hash_tag_0", R.layout.row_timeline_trend_hash_tag);
      sKeys.put("layout/row_timeline_trend_hash_tag_list_0", R.layout.row_timeline_trend_hash_tag_list);
      sKeys.put("layout/row_timeline_vertical_more_content_0", R.layout.row_timeline_vertical_more_content);
      sKeys.put("layout/row_timeline_vertical_note_0", R.layout.row_timeline_vertical_note);
      sKeys.put("layout/row_timeline_vertical_note_list_0", R.layout.row_timeline_vertical_note_list);
      sKeys.put("layout/row_top_article_content_header_0", R.layout.row_top_article_content_header);
      sKeys.put("layout/row_trend_announcement_timeline_header_0", R.layout.row_trend_announcement_timeline_header);
      sKeys.put("layout/row_user_list_item_0", R.layout.row_user_list_item);
      sKeys.put("layout/search_sort_header_0", R.layout.search_sort_header);
      sKeys.put("layout/search_user_list_row_0", R.layout.search_user_list_row);
      // The last of 262 entries. Adding a layout means adding it here, in
      // INTERNAL_LAYOUT_ID_LOOKUP, and as a case in the range its index falls in; one missing from
      // any place breaks either the tag-to-id or the id-to-binding step.
      sKeys.put("layout/timeline_pinned_banner_row_0", R.layout.timeline_pinned_banner_row);
    }
  }
}
