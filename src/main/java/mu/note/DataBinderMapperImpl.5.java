package mu.note;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.foundation.text2.input.a_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.List;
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

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_INCLUDETOOLBARWITHVIEWPAGER = 151;

  private static final int LAYOUT_INCLUDETRENDANNOUNCEMENT = 152;

  private static final int LAYOUT_INCLUDEWIDGETLOGINSUGGESTION = 153;

  private static final int LAYOUT_MAGAZINEDETAILHEADER = 154;

  private static final int LAYOUT_MAGAZINEEDITORROW = 155;

  private static final int LAYOUT_MAGAZINESTATUSROW = 156;

  private static final int LAYOUT_MAINPROGRESS = 157;

  private static final int LAYOUT_POPUPPURCHASECOMPLETE = 158;

  private static final int LAYOUT_POPUPREACTION = 159;

  private static final int LAYOUT_RELATEDTAGCONTAINER = 160;

  private static final int LAYOUT_ROWARTICLEMAGAZINELISTITEM = 161;

  private static final int LAYOUT_ROWCATEGORY = 162;

  private static final int LAYOUT_ROWCATEGORYHEADER = 163;

  private static final int LAYOUT_ROWCATEGORYMENU = 164;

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

  private static final int LAYOUT_ROWMAGAZINESELECTION = 200;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(262);

  // Checks the view's tag and creates the binding for the local layout indexes 151 to 200.
  public static ViewDataBinding createBinding(View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_INCLUDETOOLBARWITHVIEWPAGER: {
        if (!"layout/include_toolbar_with_view_pager_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for include_toolbar_with_view_pager is invalid. Received: ", tag));
        }
        Toolbar toolbar = (Toolbar) ViewDataBinding.k(view, 1, null, null)[0];
        IncludeToolbarWithViewPagerBindingImpl impl = new IncludeToolbarWithViewPagerBindingImpl(null, view, toolbar);
        impl.dirtyFlags = -1L;
        impl.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, impl);
        impl.h();
        return impl;
      }
      case  LAYOUT_INCLUDETRENDANNOUNCEMENT: {
        if ("layout/include_trend_announcement_0".equals(tag)) {
          return new IncludeTrendAnnouncementBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for include_trend_announcement is invalid. Received: ", tag));
      }
      case  LAYOUT_INCLUDEWIDGETLOGINSUGGESTION: {
        if ("layout/include_widget_login_suggestion_0".equals(tag)) {
          return new IncludeWidgetLoginSuggestionBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for include_widget_login_suggestion is invalid. Received: ", tag));
      }
      case  LAYOUT_MAGAZINEDETAILHEADER: {
        if ("layout/magazine_detail_header_0".equals(tag)) {
          return new MagazineDetailHeaderBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for magazine_detail_header is invalid. Received: ", tag));
      }
      case  LAYOUT_MAGAZINEEDITORROW: {
        if ("layout/magazine_editor_row_0".equals(tag)) {
          return new MagazineEditorRowBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for magazine_editor_row is invalid. Received: ", tag));
      }
      case  LAYOUT_MAGAZINESTATUSROW: {
        if ("layout/magazine_status_row_0".equals(tag)) {
          return new MagazineStatusRowBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for magazine_status_row is invalid. Received: ", tag));
      }
      case  LAYOUT_MAINPROGRESS: {
        if (!"layout/main_progress_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for main_progress is invalid. Received: ", tag));
        }
        ProgressBar bar = (ProgressBar) ViewDataBinding.k(view, 1, null, null)[0];
        MainProgressBindingImpl impl = new MainProgressBindingImpl(null, view, bar);
        impl.dirtyFlags = -1L;
        impl.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, impl);
        impl.h();
        return impl;
      }
      case  LAYOUT_POPUPPURCHASECOMPLETE: {
        if ("layout/popup_purchase_complete_0".equals(tag)) {
          return new PopupPurchaseCompleteBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for popup_purchase_complete is invalid. Received: ", tag));
      }
      case  LAYOUT_POPUPREACTION: {
        if ("layout/popup_reaction_0".equals(tag)) {
          return new PopupReactionBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for popup_reaction is invalid. Received: ", tag));
      }
      case  LAYOUT_RELATEDTAGCONTAINER: {
        if ("layout/related_tag_container_0".equals(tag)) {
          return new RelatedTagContainerBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for related_tag_container is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWARTICLEMAGAZINELISTITEM: {
        if ("layout/row_article_magazine_list_item_0".equals(tag)) {
          return new RowArticleMagazineListItemBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_article_magazine_list_item is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWCATEGORY: {
        if ("layout/row_category_0".equals(tag)) {
          return new RowCategoryBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_category is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWCATEGORYHEADER: {
        if ("layout/row_category_header_0".equals(tag)) {
          return new RowCategoryHeaderBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_category_header is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWCATEGORYMENU: {
        if (!"layout/row_category_menu_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for row_category_menu is invalid. Received: ", tag));
        }
        Chip chip = (Chip) ViewDataBinding.k(view, 1, null, null)[0];
        RowCategoryMenuBindingImpl impl = new RowCategoryMenuBindingImpl(null, view, chip);
        impl.dirtyFlags = -1L;
        impl.chip.setTag(null);
        view.setTag(R.id.dataBinding, impl);
        impl.h();
        return impl;
      }
      case  LAYOUT_ROWCOMMENT: {
        if ("layout/row_comment_0".equals(tag)) {
          return new RowCommentBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_comment is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWCONTENTLOADING: {
        if ("layout/row_content_loading_0".equals(tag)) {
          return new RowContentLoadingBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_content_loading is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWCONTENTSUPDATESTIMELINE: {
        if ("layout/row_contents_updates_timeline_0".equals(tag)) {
          return new RowContentsUpdatesTimelineBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_contents_updates_timeline is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWCONTEST: {
        if ("layout/row_contest_0".equals(tag)) {
          return new RowContestBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_contest is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWCONTESTHEADER: {
        if ("layout/row_contest_header_0".equals(tag)) {
          return new RowContestHeaderBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_contest_header is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWCONTESTLIGHT: {
        if ("layout/row_contest_light_0".equals(tag)) {
          return new RowContestLightBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_contest_light is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWCONTESTTHEME: {
        if ("layout/row_contest_theme_0".equals(tag)) {
          return new RowContestThemeBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_contest_theme is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWCONTESTTHEMELIST: {
        if ("layout/row_contest_theme_list_0".equals(tag)) {
          return new RowContestThemeListBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_contest_theme_list is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWCREATORARCHIVEITEM: {
        if ("layout/row_creator_archive_item_0".equals(tag)) {
          return new RowCreatorArchiveItemBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_creator_archive_item is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWCREATORMAGAZINEITEM: {
        if ("layout/row_creator_magazine_item_0".equals(tag)) {
          return new RowCreatorMagazineItemBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_creator_magazine_item is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWCUSTOMLINK: {
        if ("layout/row_custom_link_0".equals(tag)) {
          return new RowCustomLinkBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_custom_link is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWDISCOVERYCONTENTLIST: {
        if (!"layout/row_discovery_content_list_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for row_discovery_content_list is invalid. Received: ", tag));
        }
        RecyclerView recyclerView = (RecyclerView) ViewDataBinding.k(view, 1, null, null)[0];
        RowDiscoveryContentListBindingImpl impl = new RowDiscoveryContentListBindingImpl(null, view, recyclerView);
        impl.dirtyFlags = -1L;
        impl.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, impl);
        impl.h();
        return impl;
      }
      case  LAYOUT_ROWDISCOVERYHEADER: {
        if ("layout/row_discovery_header_0".equals(tag)) {
          return new RowDiscoveryHeaderBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_discovery_header is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWDISCOVERYMAINCONTEST: {
        if ("layout/row_discovery_main_contest_0".equals(tag)) {
          return new RowDiscoveryMainContestBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_discovery_main_contest is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWDISCOVERYNOTE: {
        if ("layout/row_discovery_note_0".equals(tag)) {
          return new RowDiscoveryNoteBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_discovery_note is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWDISCOVERYTITLEHEADER: {
        if ("layout/row_discovery_title_header_0".equals(tag)) {
          return new RowDiscoveryTitleHeaderBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_discovery_title_header is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWFINISHEDCONTEST: {
        if ("layout/row_finished_contest_0".equals(tag)) {
          return new RowFinishedContestBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_finished_contest is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWFINISHEDCONTESTHEADER: {
        if ("layout/row_finished_contest_header_0".equals(tag)) {
          return new RowFinishedContestHeaderBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_finished_contest_header is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWFINISHEDTHEME: {
        if ("layout/row_finished_theme_0".equals(tag)) {
          return new RowFinishedThemeBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_finished_theme is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWFINISHEDTHEMEHEADER: {
        if ("layout/row_finished_theme_header_0".equals(tag)) {
          return new RowFinishedThemeHeaderBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_finished_theme_header is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWFOOTERMORECONTENT: {
        if ("layout/row_footer_more_content_0".equals(tag)) {
          return new RowFooterMoreContentBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_footer_more_content is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWHASHTAGCONTEST: {
        if (!"layout/row_hash_tag_contest_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for row_hash_tag_contest is invalid. Received: ", tag));
        }
        Object[] bindings = ViewDataBinding.k(view, 5, null, null);
        TextView firstText = (TextView) bindings[4];
        ImageView icon = (ImageView) bindings[1];
        TextView secondText = (TextView) bindings[2];
        ConstraintLayout container = (ConstraintLayout) bindings[0];
        TextView thirdText = (TextView) bindings[3];
        RowHashTagContestBindingImpl impl = new RowHashTagContestBindingImpl(null, view, firstText, icon,
            secondText, container, thirdText);
        impl.dirtyFlags = -1L;
        impl.firstText.setTag(null);
        impl.icon.setTag(null);
        impl.secondText.setTag(null);
        impl.container.setTag(null);
        impl.thirdText.setTag(null);
        view.setTag(R.id.dataBinding, impl);
        impl.h();
        return impl;
      }
      case  LAYOUT_ROWHASHTAGNOTENOINTEREST: {
        if ("layout/row_hash_tag_note_no_interest_0".equals(tag)) {
          return new RowHashTagNoteNoInterestBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_hash_tag_note_no_interest is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWHASHTAGSUGGESTION: {
        if ("layout/row_hash_tag_suggestion_0".equals(tag)) {
          return new RowHashTagSuggestionBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_hash_tag_suggestion is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWHASHTAGTREND: {
        if ("layout/row_hash_tag_trend_0".equals(tag)) {
          return new RowHashTagTrendBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_hash_tag_trend is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWHASHTAGSELECTION: {
        if (!"layout/row_hashtag_selection_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for row_hashtag_selection is invalid. Received: ", tag));
        }
        Chip chip = (Chip) ViewDataBinding.k(view, 1, null, null)[0];
        RowHashtagSelectionBindingImpl impl = new RowHashtagSelectionBindingImpl(null, view, chip);
        impl.dirtyFlags = -1L;
        impl.chip.setTag(null);
        view.setTag(R.id.dataBinding, impl);
        impl.h();
        return impl;
      }
      case  LAYOUT_ROWHORIZONNOTE: {
        if ("layout/row_horizon_note_0".equals(tag)) {
          return new RowHorizonNoteBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_horizon_note is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWHORIZONTALEMPTYSPACEWHITE8DP: {
        if ("layout/row_horizontal_empty_space_white_8dp_0".equals(tag)) {
          return new RowHorizontalEmptySpaceWhite8dpBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_horizontal_empty_space_white_8dp is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWIMAGENOTEEDITOR: {
        if (!"layout/row_image_note_editor_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for row_image_note_editor is invalid. Received: ", tag));
        }
        Object ids = RowImageNoteEditorBindingImpl.viewIds;
        Object[] bindings = ViewDataBinding.k(view, 8, null, RowImageNoteEditorBindingImpl.viewIds);
        TextView label = (TextView) bindings[4];
        ConstraintLayout container = (ConstraintLayout) bindings[0];
        ImageView image = (ImageView) bindings[1];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[5];
        CardView cardView = (CardView) bindings[6];
        ImageView secondImage = (ImageView) bindings[7];
        FrameLayout firstFrame = (FrameLayout) bindings[2];
        FrameLayout secondFrame = (FrameLayout) bindings[3];
        RowImageNoteEditorBindingImpl impl = new RowImageNoteEditorBindingImpl(null, view, label, container,
            image, firstFrame, secondFrame);
        impl.dirtyFlags = -1L;
        impl.label.setTag(null);
        impl.container.setTag(null);
        impl.image.setTag(null);
        impl.firstFrame.setTag(null);
        impl.secondFrame.setTag(null);
        view.setTag(R.id.dataBinding, impl);
        impl.h();
        return impl;
      }
      case  LAYOUT_ROWIMAGENOTEEDITORFOOTER: {
        if ("layout/row_image_note_editor_footer_0".equals(tag)) {
          return new RowImageNoteEditorFooterBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_image_note_editor_footer is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWIMAGENOTEEDITORHEADER: {
        if ("layout/row_image_note_editor_header_0".equals(tag)) {
          return new RowImageNoteEditorHeaderBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_image_note_editor_header is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWINTERESTNOTE: {
        if ("layout/row_interest_note_0".equals(tag)) {
          return new RowInterestNoteBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_interest_note is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWLOADING: {
        if ("layout/row_loading_0".equals(tag)) {
          return new RowLoadingBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_loading is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWMAGAZINE: {
        if ("layout/row_magazine_0".equals(tag)) {
          return new RowMagazineBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_magazine is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWMAGAZINEHASHTAG: {
        if (!"layout/row_magazine_hashtag_0".equals(tag)) {
          throw new IllegalArgumentException(a_2.i("The tag for row_magazine_hashtag is invalid. Received: ", tag));
        }
        Chip chip = (Chip) ViewDataBinding.k(view, 1, null, null)[0];
        RowMagazineHashtagBindingImpl impl = new RowMagazineHashtagBindingImpl(null, view, chip);
        impl.dirtyFlags = -1L;
        impl.chip.setTag(null);
        view.setTag(R.id.dataBinding, impl);
        impl.h();
        return impl;
      }
      case  LAYOUT_ROWMAGAZINESELECTION: {
        if ("layout/row_magazine_selection_0".equals(tag)) {
          return new RowMagazineSelectionBindingImpl(view);
        }
        throw new IllegalArgumentException(a_2.i("The tag for row_magazine_selection is invalid. Received: ", tag));
      }
      default:
        return null;
    }
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
