package mu.note;

import android.view.View;
import android.widget.ProgressBar;
import androidx.compose.foundation.text2.input.a_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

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

public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 1 to 50 after checking the root view's tag.
  public static ViewDataBinding createBinding(View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 1:
        if (!"layout/action_loading_state_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for action_loading_state is invalid. Received: ", tag));
        }
        return new ActionLoadingStateBindingImpl(view);
      case 2:
        if (!"layout/activity_access_analysis_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_access_analysis is invalid. Received: ", tag));
        }
        return new ActivityAccessAnalysisBindingImpl(view);
      case 3:
        if (!"layout/activity_account_manage_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_account_manage is invalid. Received: ", tag));
        }
        return new ActivityAccountManageBindingImpl(view);
      case 4:
        if (!"layout/activity_article_magazine_list_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_article_magazine_list is invalid. Received: ", tag));
        }
        return new ActivityArticleMagazineListBindingImpl(view);
      case 5:
        if (!"layout/activity_article_membership_list_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_article_membership_list is invalid. Received: ", tag));
        }
        return new ActivityArticleMembershipListBindingImpl(view);
      case 6:
        if (!"layout/activity_auto_login_web_browser_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_auto_login_web_browser is invalid. Received: ", tag));
        }
        return new ActivityAutoLoginWebBrowserBindingImpl(view);
      case 7:
        if (!"layout/activity_badge_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_badge is invalid. Received: ", tag));
        }
        return new ActivityBadgeBindingImpl(view);
      case 8:
        if (!"layout/activity_base_note_list_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_base_note_list is invalid. Received: ", tag));
        }
        return new ActivityBaseNoteListBindingImpl(view);
      case 9:
        if (!"layout/activity_category_list_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_category_list is invalid. Received: ", tag));
        }
        return new ActivityCategoryListBindingImpl(view);
      case 10:
        if (!"layout/activity_claim_objection_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_claim_objection is invalid. Received: ", tag));
        }
        return new ActivityClaimObjectionBindingImpl(view);
      case 11:
        if (!"layout/activity_comment_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_comment is invalid. Received: ", tag));
        }
        return new ActivityCommentBindingImpl(view);
      case 12:
        if (!"layout/activity_contest_list_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_contest_list is invalid. Received: ", tag));
        }
        return new ActivityContestListBindingImpl(view);
      case 13:
        if (!"layout/activity_creator_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_creator is invalid. Received: ", tag));
        }
        return new ActivityCreatorBindingImpl(view);
      case 14:
        if (!"layout/activity_creator_profile_image_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_creator_profile_image is invalid. Received: ", tag));
        }
        return new ActivityCreatorProfileImageBindingImpl(view);
      case 15:
        if (!"layout/activity_creator_profile_manage_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_creator_profile_manage is invalid. Received: ", tag));
        }
        return new ActivityCreatorProfileManageBindingImpl(view);
      case 16:
        if (!"layout/activity_creator_qrcode_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_creator_qrcode is invalid. Received: ", tag));
        }
        return new ActivityCreatorQrcodeBindingImpl(view);
      case 17:
        if (!"layout/activity_edit_magazine_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_edit_magazine is invalid. Received: ", tag));
        }
        return new ActivityEditMagazineBindingImpl(view);
      case 18:
        if (!"layout/activity_fee_manage_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_fee_manage is invalid. Received: ", tag));
        }
        return new ActivityFeeManageBindingImpl(view);
      case 19:
        if (!"layout/activity_force_update_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_force_update is invalid. Received: ", tag));
        }
        return new ActivityForceUpdateBindingImpl(view);
      case 20: {
        if (!"layout/activity_google_oauth_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_google_oauth is invalid. Received: ", tag));
        }
        Object[] os;
        ActivityGoogleOauthBindingImpl impl = new ActivityGoogleOauthBindingImpl(null, view,
            (ConstraintLayout) (os = ViewDataBinding.k(view, 2, null, null))[0], (ProgressBar) os[1]);
        impl.mDirtyFlags = -1L;
        impl.rootLayout.setTag(null);
        impl.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, impl);
        impl.h();
        return impl;
      }
      case 21:
        if (!"layout/activity_hashtag_list_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_hashtag_list is invalid. Received: ", tag));
        }
        return new ActivityHashtagListBindingImpl(view);
      case 22:
        if (!"layout/activity_home_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_home is invalid. Received: ", tag));
        }
        return new ActivityHomeBindingImpl(view);
      case 23:
        if (!"layout/activity_image_note_editor_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_image_note_editor is invalid. Received: ", tag));
        }
        return new ActivityImageNoteEditorBindingImpl(view);
      case 24:
        if (!"layout/activity_image_viewer_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_image_viewer is invalid. Received: ", tag));
        }
        return new ActivityImageViewerBindingImpl(view);
      case 25:
        if (!"layout/activity_login_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_login is invalid. Received: ", tag));
        }
        return new ActivityLoginBindingImpl(view);
      case 26:
        if (!"layout/activity_magazine_detail_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_magazine_detail is invalid. Received: ", tag));
        }
        return new ActivityMagazineDetailBindingImpl(view);
      case 27:
        if (!"layout/activity_magazine_list_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_magazine_list is invalid. Received: ", tag));
        }
        return new ActivityMagazineListBindingImpl(view);
      case 28:
        if (!"layout/activity_magazine_note_list_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_magazine_note_list is invalid. Received: ", tag));
        }
        return new ActivityMagazineNoteListBindingImpl(view);
      case 29:
        if (!"layout/activity_magazine_note_sort_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_magazine_note_sort is invalid. Received: ", tag));
        }
        return new ActivityMagazineNoteSortBindingImpl(view);
      case 30:
        if (!"layout/activity_maintenance_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_maintenance is invalid. Received: ", tag));
        }
        return new ActivityMaintenanceBindingImpl(view);
      case 31:
        if (!"layout/activity_membership_board_post_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_membership_board_post is invalid. Received: ", tag));
        }
        return new ActivityMembershipBoardPostBindingImpl(view);
      case 32:
        if (!"layout/activity_membership_detail_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_membership_detail is invalid. Received: ", tag));
        }
        return new ActivityMembershipDetailBindingImpl(view);
      case 33:
        if (!"layout/activity_membership_list_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_membership_list is invalid. Received: ", tag));
        }
        return new ActivityMembershipListBindingImpl(view);
      case 34:
        if (!"layout/activity_movie_note_editor_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_movie_note_editor is invalid. Received: ", tag));
        }
        return new ActivityMovieNoteEditorBindingImpl(view);
      case 35:
        if (!"layout/activity_note_creation_praise_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_note_creation_praise is invalid. Received: ", tag));
        }
        return new ActivityNoteCreationPraiseBindingImpl(view);
      case 36:
        if (!"layout/activity_note_detail_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_note_detail is invalid. Received: ", tag));
        }
        return new ActivityNoteDetailBindingImpl(view);
      case 37:
        if (!"layout/activity_note_editor_web_browser_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_note_editor_web_browser is invalid. Received: ", tag));
        }
        return new ActivityNoteEditorWebBrowserBindingImpl(view);
      case 38:
        if (!"layout/activity_note_id_change_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_note_id_change is invalid. Received: ", tag));
        }
        return new ActivityNoteIdChangeBindingImpl(view);
      case 39:
        if (!"layout/activity_note_id_register_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_note_id_register is invalid. Received: ", tag));
        }
        return new ActivityNoteIdRegisterBindingImpl(view);
      case 40:
        if (!"layout/activity_note_publish_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_note_publish is invalid. Received: ", tag));
        }
        return new ActivityNotePublishBindingImpl(view);
      case 41:
        if (!"layout/activity_note_social_discount_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_note_social_discount is invalid. Received: ", tag));
        }
        return new ActivityNoteSocialDiscountBindingImpl(view);
      case 42:
        if (!"layout/activity_notification_setting_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_notification_setting is invalid. Received: ", tag));
        }
        return new ActivityNotificationSettingBindingImpl(view);
      case 43:
        if (!"layout/activity_own_note_list_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_own_note_list is invalid. Received: ", tag));
        }
        return new ActivityOwnNoteListBindingImpl(view);
      case 44:
        if (!"layout/activity_pager_note_list_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_pager_note_list is invalid. Received: ", tag));
        }
        return new ActivityPagerNoteListBindingImpl(view);
      case 45:
        if (!"layout/activity_password_settings_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_password_settings is invalid. Received: ", tag));
        }
        return new ActivityPasswordSettingsBindingImpl(view);
      case 46:
        if (!"layout/activity_photo_detail_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_photo_detail is invalid. Received: ", tag));
        }
        return new ActivityPhotoDetailBindingImpl(view);
      case 47:
        if (!"layout/activity_photo_list_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_photo_list is invalid. Received: ", tag));
        }
        return new ActivityPhotoListBindingImpl(view);
      case 48:
        if (!"layout/activity_point_about_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_point_about is invalid. Received: ", tag));
        }
        return new ActivityPointAboutBindingImpl(view);
      case 49:
        if (!"layout/activity_point_charge_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_point_charge is invalid. Received: ", tag));
        }
        return new ActivityPointChargeBindingImpl(view);
      case 50:
        if (!"layout/activity_point_manage_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for activity_point_manage is invalid. Received: ", tag));
        }
        return new ActivityPointManageBindingImpl(view);
      default:
        return null;
    }
  }
}
