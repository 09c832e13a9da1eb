package mu.note;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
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
import mu.note.view.editor.publish.NotePriceEditRow;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTHASHTAGARTICLECONTENT = 101;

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

  private static final int LAYOUT_INCLUDELOADINGERROR = 145;

  private static final int LAYOUT_INCLUDENOTEPUBLISHPRICESETTING = 146;

  private static final int LAYOUT_INCLUDENOTEPUBLISHREFUNDSETTING = 147;

  private static final int LAYOUT_INCLUDENOTEPUBLISHRESERVESETTING = 148;

  private static final int LAYOUT_INCLUDERELATIONCREATORLIST = 149;

  private static final int LAYOUT_INCLUDETOOLBAR = 150;

  // Creates the binding for layouts 101 to 150 after checking the root view's tag.
  public static ViewDataBinding createBindingForLayouts101To150(View view, int layoutId, Object tag) {
    switch(layoutId) {
      case  LAYOUT_FRAGMENTHASHTAGARTICLECONTENT: {
        if ("layout/fragment_hashtag_article_content_0".equals(tag)) {
          return new FragmentHashtagArticleContentBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_hashtag_article_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINSUGGESTIONBOTTOMSHEET: {
        if ("layout/fragment_login_suggestion_bottom_sheet_0".equals(tag)) {
          return new FragmentLoginSuggestionBottomSheetBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_suggestion_bottom_sheet is invalid. Received: " + tag);
      }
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
      case  LAYOUT_FRAGMENTNEWPOSTNOTEBOTTOMSHEET: {
        if ("layout/fragment_new_post_note_bottom_sheet_0".equals(tag)) {
          return new FragmentNewPostNoteBottomSheetBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_post_note_bottom_sheet is invalid. Received: " + tag);
      }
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
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new FragmentNotificationBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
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
      case  LAYOUT_FRAGMENTREACTIONSETTING: {
        if ("layout/fragment_reaction_setting_0".equals(tag)) {
          // Binding set up in place: map the views, clear their tags and mark everything dirty.
          Object viewsWithIds = FragmentReactionSettingBindingImpl.viewsWithIds;
          Object[] views = ViewDataBinding.k(view, 4, null, FragmentReactionSettingBindingImpl.viewsWithIds);
          AppBarLayout appBarLayout = (AppBarLayout) views[3];
          CoordinatorLayout coordinatorLayout = (CoordinatorLayout) views[0];
          TextView textView = (TextView) views[1];
          RecyclerView recyclerView = (RecyclerView) views[2];
          FragmentReactionSettingBindingImpl binding = new FragmentReactionSettingBindingImpl(null, view,
              coordinatorLayout, textView, recyclerView);
          binding.dirtyFlags = -1L;
          binding.coordinatorLayout.setTag(null);
          binding.textView.setTag(null);
          binding.recyclerView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.h();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_reaction_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSALESCONFIRMATIONCATEGORY: {
        if ("layout/fragment_sales_confirmation_category_0".equals(tag)) {
          return new FragmentSalesConfirmationCategoryBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_sales_confirmation_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTEDITINGNOTEDIALOG: {
        if ("layout/fragment_select_editing_note_dialog_0".equals(tag)) {
          return new FragmentSelectEditingNoteDialogBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_editing_note_dialog is invalid. Received: " + tag);
      }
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
      case  LAYOUT_FRAGMENTUSERSEARCHRESULT: {
        if ("layout/fragment_user_search_result_0".equals(tag)) {
          return new FragmentUserSearchResultBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_search_result is invalid. Received: " + tag);
      }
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
      case  LAYOUT_INCLUDELOADINGERROR: {
        if ("layout/include_loading_error_0".equals(tag)) {
          return new IncludeLoadingErrorBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for include_loading_error is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDENOTEPUBLISHPRICESETTING: {
        if ("layout/include_note_publish_price_setting_0".equals(tag)) {
          Object viewsWithIds = IncludeNotePublishPriceSettingBindingImpl.viewsWithIds;
          Object[] views = ViewDataBinding.k(view, 5, null, IncludeNotePublishPriceSettingBindingImpl.viewsWithIds);
          LinearLayout linearLayout = (LinearLayout) views[3];
          NotePriceEditRow priceEditRow = (NotePriceEditRow) views[0];
          AppCompatCheckBox secondCheckBox = (AppCompatCheckBox) views[2];
          AppCompatCheckBox firstCheckBox = (AppCompatCheckBox) views[1];
          TextInputEditText editText = (TextInputEditText) views[4];
          IncludeNotePublishPriceSettingBindingImpl binding = new IncludeNotePublishPriceSettingBindingImpl(null,
              view, priceEditRow);
          binding.dirtyFlags = -1L;
          binding.priceEditRow.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.h();
          return binding;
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
          Object[] views = ViewDataBinding.k(view, 2, null, null);
          SwitchCompat reserveSwitch = (SwitchCompat) views[1];
          LinearLayout reserveLayout = (LinearLayout) views[0];
          IncludeNotePublishReserveSettingBindingImpl binding = new IncludeNotePublishReserveSettingBindingImpl(null,
              view, reserveSwitch, reserveLayout);
          binding.dirtyFlags = -1L;
          binding.reserveSwitch.setTag(null);
          binding.reserveLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.h();
          return binding;
        }
        throw new IllegalArgumentException("The tag for include_note_publish_reserve_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDERELATIONCREATORLIST: {
        if ("layout/include_relation_creator_list_0".equals(tag)) {
          return new IncludeRelationCreatorListBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for include_relation_creator_list is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETOOLBAR: {
        if ("layout/include_toolbar_0".equals(tag)) {
          Toolbar toolbar = (Toolbar) ViewDataBinding.k(view, 1, null, null)[0];
          IncludeToolbarBindingImpl binding = new IncludeToolbarBindingImpl(null, view, toolbar);
          binding.dirtyFlags = -1L;
          binding.toolbar.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.h();
          return binding;
        }
        throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
      }
    }
    return null;
  }

}
