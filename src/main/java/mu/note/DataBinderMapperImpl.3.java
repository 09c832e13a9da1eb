package mu.note;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.foundation.text2.input.a_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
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
import mu.note.view.UserFollowButton;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Builds the binding for the internal layout indexes 51 to 100 after checking the view's layout tag.
  public static ViewDataBinding createBinding(View view, int layoutId, Object tag) {
    switch (layoutId) {
      case 51:
        if (!"layout/activity_profile_icon_preset_0".equals(tag)) {
          String message = a_2.i("The tag for activity_profile_icon_preset is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new ActivityProfileIconPresetBindingImpl(view);
      case 52:
        if (!"layout/activity_purchase_history_0".equals(tag)) {
          String message = a_2.i("The tag for activity_purchase_history is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new ActivityPurchaseHistoryBindingImpl(view);
      case 53:
        if (!"layout/activity_purchased_note_list_0".equals(tag)) {
          String message = a_2.i("The tag for activity_purchased_note_list is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new ActivityPurchasedNoteListBindingImpl(view);
      case 54:
        if (!"layout/activity_reaction_like_setting_0".equals(tag)) {
          String message = a_2.i("The tag for activity_reaction_like_setting is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new ActivityReactionLikeSettingBindingImpl(view);
      case 55:
        if (!"layout/activity_reaction_setting_0".equals(tag)) {
          String message = a_2.i("The tag for activity_reaction_setting is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new ActivityReactionSettingBindingImpl(view);
      case 56:
        if (!"layout/activity_reaction_setting_image_0".equals(tag)) {
          String message = a_2.i("The tag for activity_reaction_setting_image is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new ActivityReactionSettingImageBindingImpl(view);
      case 57:
        if (!"layout/activity_reaction_setting_suggestion_0".equals(tag)) {
          String message = a_2.i("The tag for activity_reaction_setting_suggestion is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new ActivityReactionSettingSuggestionBindingImpl(view);
      case 58:
        if (!"layout/activity_receipt_0".equals(tag)) {
          String message = a_2.i("The tag for activity_receipt is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new ActivityReceiptBindingImpl(view);
      case 59:
        if (!"layout/activity_sales_confirmation_0".equals(tag)) {
          String message = a_2.i("The tag for activity_sales_confirmation is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new ActivitySalesConfirmationBindingImpl(view);
      case 60:
        if (!"layout/activity_search_0".equals(tag)) {
          String message = a_2.i("The tag for activity_search is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new ActivitySearchBindingImpl(view);
      case 61:
        if (!"layout/activity_security_0".equals(tag)) {
          String message = a_2.i("The tag for activity_security is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new ActivitySecurityBindingImpl(view);
      case 62:
        if (!"layout/activity_signup_or_login_0".equals(tag)) {
          String message = a_2.i("The tag for activity_signup_or_login is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new ActivitySignupOrLoginBindingImpl(view);
      case 63:
        if (!"layout/activity_signup_with_mail_0".equals(tag)) {
          String message = a_2.i("The tag for activity_signup_with_mail is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new ActivitySignupWithMailBindingImpl(view);
      case 64:
        if (!"layout/activity_sms_authorization_0".equals(tag)) {
          String message = a_2.i("The tag for activity_sms_authorization is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new ActivitySmsAuthorizationBindingImpl(view);
      case 65:
        if (!"layout/activity_sms_setting_0".equals(tag)) {
          String message = a_2.i("The tag for activity_sms_setting is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new ActivitySmsSettingBindingImpl(view);
      case 66:
        if (!"layout/activity_sms_verification_0".equals(tag)) {
          String message = a_2.i("The tag for activity_sms_verification is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new ActivitySmsVerificationBindingImpl(view);
      case 67:
        if (!"layout/activity_social_note_id_settings_0".equals(tag)) {
          String message = a_2.i("The tag for activity_social_note_id_settings is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new ActivitySocialNoteIdSettingsBindingImpl(view);
      case 68:
        if (!"layout/activity_sound_note_editor_0".equals(tag)) {
          String message = a_2.i("The tag for activity_sound_note_editor is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new ActivitySoundNoteEditorBindingImpl(view);
      case 69:
        if (!"layout/activity_sound_note_record_0".equals(tag)) {
          String message = a_2.i("The tag for activity_sound_note_record is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new ActivitySoundNoteRecordBindingImpl(view);
      case 70:
        if (!"layout/activity_talk_note_editor_0".equals(tag)) {
          String message = a_2.i("The tag for activity_talk_note_editor is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new ActivityTalkNoteEditorBindingImpl(view);
      case 71: {
        if (!"layout/activity_twitter_oauth_0".equals(tag)) {
          String message = a_2.i("The tag for activity_twitter_oauth is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        Object[] boundViews = ViewDataBinding.k(view, 2, null, null);
        ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
        ProgressBar progressBar = (ProgressBar) boundViews[1];
        ActivityTwitterOauthBindingImpl binding = new ActivityTwitterOauthBindingImpl(null, view, rootLayout, progressBar);
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, binding);
        binding.h();
        return binding;
      }
      case 72:
        if (!"layout/activity_update_modal_0".equals(tag)) {
          String message = a_2.i("The tag for activity_update_modal is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new ActivityUpdateModalBindingImpl(view);
      case 73:
        if (!"layout/activity_user_list_0".equals(tag)) {
          String message = a_2.i("The tag for activity_user_list is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new ActivityUserListBindingImpl(view);
      case 74:
        if (!"layout/activity_user_password_reset_0".equals(tag)) {
          String message = a_2.i("The tag for activity_user_password_reset is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new ActivityUserPasswordResetBindingImpl(view);
      case 75:
        if (!"layout/activity_user_verification_0".equals(tag)) {
          String message = a_2.i("The tag for activity_user_verification is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new ActivityUserVerificationBindingImpl(view);
      case 76:
        if (!"layout/activity_violation_report_0".equals(tag)) {
          String message = a_2.i("The tag for activity_violation_report is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new ActivityViolationReportBindingImpl(view);
      case 77:
        if (!"layout/activity_welcome_0".equals(tag)) {
          String message = a_2.i("The tag for activity_welcome is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new ActivityWelcomeBindingImpl(view);
      case 78:
        if (!"layout/contest_hash_tag_header_0".equals(tag)) {
          String message = a_2.i("The tag for contest_hash_tag_header is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new ContestHashTagHeaderBindingImpl(view);
      case 79: {
        if (!"layout/contest_light_hash_tag_header_0".equals(tag)) {
          String message = a_2.i("The tag for contest_light_hash_tag_header is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        Object[] boundViews = ViewDataBinding.k(view, 6, null, null);
        TextView linkText = (TextView) boundViews[5];
        ImageView headerImage = (ImageView) boundViews[1];
        TextView titleText = (TextView) boundViews[2];
        TextView detailText = (TextView) boundViews[4];
        ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
        TextView subtitleText = (TextView) boundViews[3];
        ContestLightHashTagHeaderBindingImpl binding = new ContestLightHashTagHeaderBindingImpl(null, view,
            linkText, headerImage, titleText, detailText, rootLayout, subtitleText);
        binding.dirtyFlags = -1L;
        binding.linkText.setTag(null);
        binding.headerImage.setTag(null);
        binding.titleText.setTag(null);
        binding.detailText.setTag(null);
        binding.rootLayout.setTag(null);
        binding.subtitleText.setTag(null);
        view.setTag(R.id.dataBinding, binding);
        binding.h();
        return binding;
      }
      case 80: {
        if (!"layout/creator_header_0".equals(tag)) {
          String message = a_2.i("The tag for creator_header is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        Object viewIds = CreatorHeaderBindingImpl.viewsWithIds;
        Object[] boundViews = ViewDataBinding.k(view, 28, null, CreatorHeaderBindingImpl.viewsWithIds);
        AppCompatButton primaryButton = (AppCompatButton) boundViews[21];
        ConstraintLayout extraLayout = (ConstraintLayout) boundViews[27];
        ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
        TextView nameText = (TextView) boundViews[3];
        AppCompatButton secondaryButton = (AppCompatButton) boundViews[22];
        UserFollowButton followButton = (UserFollowButton) boundViews[20];
        TextView firstCountText = (TextView) boundViews[8];
        TextView extraText = (TextView) boundViews[24];
        LinearLayout firstCountLayout = (LinearLayout) boundViews[7];
        TextView descriptionText = (TextView) boundViews[5];
        TextView secondCountText = (TextView) boundViews[10];
        TextView otherText = (TextView) boundViews[25];
        LinearLayout secondCountLayout = (LinearLayout) boundViews[9];
        ImageView headerImage = (ImageView) boundViews[1];
        LinearLayoutCompat buttonRow = (LinearLayoutCompat) boundViews[23];
        ImageView badgeImage = (ImageView) boundViews[4];
        AppCompatTextView profileText = (AppCompatTextView) boundViews[6];
        ImageButton secondLinkButton = (ImageButton) boundViews[12];
        ImageButton thirdLinkButton = (ImageButton) boundViews[13];
        ImageButton fifthLinkButton = (ImageButton) boundViews[15];
        LinearLayout footerLayout = (LinearLayout) boundViews[26];
        ImageButton seventhLinkButton = (ImageButton) boundViews[17];
        ImageButton sixthLinkButton = (ImageButton) boundViews[16];
        ImageButton firstLinkButton = (ImageButton) boundViews[11];
        ImageButton eighthLinkButton = (ImageButton) boundViews[18];
        ImageButton fourthLinkButton = (ImageButton) boundViews[14];
        AppCompatImageButton moreButton = (AppCompatImageButton) boundViews[19];
        ImageView iconImage = (ImageView) boundViews[2];
        CreatorHeaderBindingImpl binding = new CreatorHeaderBindingImpl(null, view, primaryButton, rootLayout, nameText,
            secondaryButton, followButton, firstCountText, firstCountLayout, descriptionText, secondCountText,
            secondCountLayout, headerImage, badgeImage, profileText, secondLinkButton, thirdLinkButton,
            fifthLinkButton, seventhLinkButton, sixthLinkButton, firstLinkButton, eighthLinkButton, fourthLinkButton,
            moreButton, iconImage);
        binding.dirtyFlags = -1L;
        binding.primaryButton.setTag(null);
        binding.rootLayout.setTag(null);
        binding.nameText.setTag(null);
        binding.secondaryButton.setTag(null);
        binding.followButton.setTag(null);
        binding.firstCountText.setTag(null);
        binding.firstCountLayout.setTag(null);
        binding.descriptionText.setTag(null);
        binding.secondCountText.setTag(null);
        binding.secondCountLayout.setTag(null);
        binding.headerImage.setTag(null);
        binding.badgeImage.setTag(null);
        binding.profileText.setTag(null);
        binding.secondLinkButton.setTag(null);
        binding.thirdLinkButton.setTag(null);
        binding.fifthLinkButton.setTag(null);
        binding.seventhLinkButton.setTag(null);
        binding.sixthLinkButton.setTag(null);
        binding.firstLinkButton.setTag(null);
        binding.eighthLinkButton.setTag(null);
        binding.fourthLinkButton.setTag(null);
        binding.moreButton.setTag(null);
        binding.iconImage.setTag(null);
        view.setTag(R.id.dataBinding, binding);
        binding.h();
        return binding;
      }
      case 81:
        if (!"layout/dialog_comment_acknowledgement_0".equals(tag)) {
          String message = a_2.i("The tag for dialog_comment_acknowledgement is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new DialogCommentAcknowledgementBindingImpl(view);
      case 82:
        if (!"layout/dialog_guest_signup_suggestion_0".equals(tag)) {
          String message = a_2.i("The tag for dialog_guest_signup_suggestion is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new DialogGuestSignupSuggestionBindingImpl(view);
      case 83:
        if (!"layout/dialog_mail_confirming_request_0".equals(tag)) {
          String message = a_2.i("The tag for dialog_mail_confirming_request is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new DialogMailConfirmingRequestBindingImpl(view);
      case 84:
        if (!"layout/dialog_mail_confirming_suggestion_0".equals(tag)) {
          String message = a_2.i("The tag for dialog_mail_confirming_suggestion is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new DialogMailConfirmingSuggestionBindingImpl(view);
      case 85:
        if (!"layout/dialog_membership_login_requirement_0".equals(tag)) {
          String message = a_2.i("The tag for dialog_membership_login_requirement is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new DialogMembershipLoginRequirementBindingImpl(view);
      case 86:
        if (!"layout/dialog_note_id_change_confirm_0".equals(tag)) {
          String message = a_2.i("The tag for dialog_note_id_change_confirm is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new DialogNoteIdChangeConfirmBindingImpl(view);
      case 87:
        if (!"layout/dialog_stock_photo_block_acknowledgement_0".equals(tag)) {
          String message = a_2.i("The tag for dialog_stock_photo_block_acknowledgement is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new DialogStockPhotoBlockAcknowledgementBindingImpl(view);
      case 88:
        if (!"layout/dialog_twitter_oauth_0".equals(tag)) {
          String message = a_2.i("The tag for dialog_twitter_oauth is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new DialogTwitterOauthBindingImpl(view);
      case 89: {
        if (!"layout/dialog_user_popup_0".equals(tag)) {
          String message = a_2.i("The tag for dialog_user_popup is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        Object viewIds = DialogUserPopupBindingImpl.viewsWithIds;
        Object[] boundViews = ViewDataBinding.k(view, 21, null, DialogUserPopupBindingImpl.viewsWithIds);
        TextView nameText = (TextView) boundViews[2];
        TextView descriptionText = (TextView) boundViews[4];
        ImageView iconImage = (ImageView) boundViews[1];
        TextView subtitleText = (TextView) boundViews[3];
        ConstraintLayout headerLayout = (ConstraintLayout) boundViews[12];
        TextView countText = (TextView) boundViews[6];
        ImageView firstBadgeImage = (ImageView) boundViews[17];
        LinearLayout firstItemLayout = (LinearLayout) boundViews[8];
        ImageView secondBadgeImage = (ImageView) boundViews[18];
        LinearLayout secondItemLayout = (LinearLayout) boundViews[9];
        ImageView thirdBadgeImage = (ImageView) boundViews[16];
        LinearLayout thirdItemLayout = (LinearLayout) boundViews[15];
        ConstraintLayout contentLayout = (ConstraintLayout) boundViews[7];
        ImageView fourthBadgeImage = (ImageView) boundViews[20];
        LinearLayout fourthItemLayout = (LinearLayout) boundViews[19];
        ImageView fifthBadgeImage = (ImageView) boundViews[14];
        LinearLayout fifthItemLayout = (LinearLayout) boundViews[13];
        AppCompatButton actionButton = (AppCompatButton) boundViews[5];
        ImageView menuImage = (ImageView) boundViews[10];
        ConstraintLayout footerLayout = (ConstraintLayout) boundViews[11];
        NestedScrollView scrollView = (NestedScrollView) boundViews[0];
        DialogUserPopupBindingImpl binding = new DialogUserPopupBindingImpl(null, view, nameText, descriptionText,
            iconImage, subtitleText, countText, firstBadgeImage, firstItemLayout, secondBadgeImage, secondItemLayout,
            thirdBadgeImage, contentLayout, fourthBadgeImage, fifthBadgeImage, actionButton, menuImage, scrollView);
        binding.dirtyFlags = -1L;
        binding.nameText.setTag(null);
        binding.descriptionText.setTag(null);
        binding.iconImage.setTag(null);
        binding.subtitleText.setTag(null);
        binding.countText.setTag(null);
        binding.firstItemLayout.setTag(null);
        binding.secondItemLayout.setTag(null);
        binding.contentLayout.setTag(null);
        binding.actionButton.setTag(null);
        binding.menuImage.setTag(null);
        binding.scrollView.setTag(null);
        view.setTag(R.id.dataBinding, binding);
        binding.h();
        return binding;
      }
      case 90:
        if (!"layout/empty_creator_magazine_list_0".equals(tag)) {
          String message = a_2.i("The tag for empty_creator_magazine_list is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new EmptyCreatorMagazineListBindingImpl(view);
      case 91:
        if (!"layout/fragment_account_setting_0".equals(tag)) {
          String message = a_2.i("The tag for fragment_account_setting is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new FragmentAccountSettingBindingImpl(view);
      case 92:
        if (!"layout/fragment_closed_contest_list_0".equals(tag)) {
          String message = a_2.i("The tag for fragment_closed_contest_list is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new FragmentClosedContestListBindingImpl(view);
      case 93:
        if (!"layout/fragment_comment_edit_bottom_sheet_0".equals(tag)) {
          String message = a_2.i("The tag for fragment_comment_edit_bottom_sheet is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new FragmentCommentEditBottomSheetBindingImpl(view);
      case 94:
        if (!"layout/fragment_contest_entry_bottom_sheet_0".equals(tag)) {
          String message = a_2.i("The tag for fragment_contest_entry_bottom_sheet is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new FragmentContestEntryBottomSheetBindingImpl(view);
      case 95:
        if (!"layout/fragment_creator_archive_list_0".equals(tag)) {
          String message = a_2.i("The tag for fragment_creator_archive_list is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new FragmentCreatorArchiveListBindingImpl(view);
      case 96:
        if (!"layout/fragment_creator_liked_note_list_0".equals(tag)) {
          String message = a_2.i("The tag for fragment_creator_liked_note_list is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new FragmentCreatorLikedNoteListBindingImpl(view);
      case 97:
        if (!"layout/fragment_creator_magazine_list_0".equals(tag)) {
          String message = a_2.i("The tag for fragment_creator_magazine_list is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new FragmentCreatorMagazineListBindingImpl(view);
      case 98:
        if (!"layout/fragment_creator_note_list_0".equals(tag)) {
          String message = a_2.i("The tag for fragment_creator_note_list is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new FragmentCreatorNoteListBindingImpl(view);
      case 99:
        if (!"layout/fragment_discovery_0".equals(tag)) {
          String message = a_2.i("The tag for fragment_discovery is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new FragmentDiscoveryBindingImpl(view);
      case 100:
        if (!"layout/fragment_follow_timeline_0".equals(tag)) {
          String message = a_2.i("The tag for fragment_follow_timeline is invalid. Received: ", tag);
          throw new IllegalArgumentException(message);
        }
        return new FragmentFollowTimelineBindingImpl(view);
      default:
        return null;
    }
  }
}
