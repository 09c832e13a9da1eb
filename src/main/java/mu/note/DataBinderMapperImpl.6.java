package mu.note;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.chip.Chip;
import java.util.HashMap;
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

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ROWMEMBERSHIPSELECTION = 201;

    private static final int LAYOUT_ROWNOTECOMPONENT = 202;

    private static final int LAYOUT_ROWNOTEDRAFT = 203;

    private static final int LAYOUT_ROWNOTEDRAFTHEADER = 204;

    private static final int LAYOUT_ROWNOTELISTNOINTERESTHASHTAG = 205;

    private static final int LAYOUT_ROWNOTELISTREPORTEDHASHTAG = 206;

    private static final int LAYOUT_ROWNOTELISTSTATUS = 207;

    private static final int LAYOUT_ROWNOTESORT = 208;

    private static final int LAYOUT_ROWNOTIFICATIONHEADER = 209;

    private static final int LAYOUT_ROWNOTIFICATIONSETTING = 210;

    private static final int LAYOUT_ROWNOTIFICATIONSUGGESTIONHEADER = 211;

    private static final int LAYOUT_ROWOSSUPPORTANNOUNCEMENTTIMELINEHEADER = 212;

    private static final int LAYOUT_ROWOWNNOTELISTDATEFILTERRADIOBUTTON = 213;

    private static final int LAYOUT_ROWOWNNOTELISTITEM = 214;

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

    private static final int LAYOUT_ROWSPINNERITEM = 243;

    private static final int LAYOUT_ROWTIMELINEBANNERNOTICE = 244;

    private static final int LAYOUT_ROWTIMELINECONTENTHEADER = 245;

    private static final int LAYOUT_ROWTIMELINEHORIZONCONTESTS = 246;

    private static final int LAYOUT_ROWTIMELINEHORIZONCONTESTSLIST = 247;

    private static final int LAYOUT_ROWTIMELINEHORIZONCREATORLIST = 248;

    private static final int LAYOUT_ROWTIMELINEHORIZONNOTE = 249;

    private static final int LAYOUT_ROWTIMELINEHORIZONNOTELIST = 250;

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

    private static final int LAYOUT_TIMELINEPINNEDBANNERROW = 262;

    public static final SparseIntArray layoutIds = new SparseIntArray(262);

    @Override
    public final ViewDataBinding b(View view, final int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are handled in groups of 50; the first four groups live in helper methods.
            int group = (localizedLayoutId - 1) / 50;
            if (group == 0) {
                return createBindingForLayouts1To50(view, localizedLayoutId, tag);
            }
            if (group == 1) {
                return createBindingForLayouts51To100(view, localizedLayoutId, tag);
            }
            if (group == 2) {
                return createBindingForLayouts101To150(view, localizedLayoutId, tag);
            }
            if (group == 3) {
                return createBindingForLayouts151To200(view, localizedLayoutId, tag);
            }
            switch(localizedLayoutId) {
                case LAYOUT_ROWMEMBERSHIPSELECTION: {
                    if ("layout/row_membership_selection_0".equals(tag)) {
                        return new RowMembershipSelectionBindingImpl(view);
                    }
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
                        Object[] bindings = ViewDataBinding.k(view, 5, null,
                                RowNotificationSuggestionHeaderBindingImpl.viewsWithIds);
                        ImageView imageView = (ImageView) bindings[4];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        AppCompatButton button = (AppCompatButton) bindings[3];
                        TextView secondTextView = (TextView) bindings[2];
                        TextView firstTextView = (TextView) bindings[1];
                        RowNotificationSuggestionHeaderBindingImpl impl = new RowNotificationSuggestionHeaderBindingImpl(view,
                                imageView, button, rootLayout, null);
                        impl.dirtyFlags = -1L;
                        impl.rootLayout.setTag(null);
                        view.setTag(R.id.dataBinding, impl);
                        impl.h();
                        return impl;
                    }
                    throw new IllegalArgumentException("The tag for row_notification_suggestion_header is invalid. Received: " + tag);
                }
                case LAYOUT_ROWOSSUPPORTANNOUNCEMENTTIMELINEHEADER: {
                    if ("layout/row_os_support_announcement_timeline_header_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.k(view, 5, null,
                                RowOsSupportAnnouncementTimelineHeaderBindingImpl.viewsWithIds);
                        ImageView imageView = (ImageView) bindings[4];
                        AppCompatButton button = (AppCompatButton) bindings[3];
                        TextView secondTextView = (TextView) bindings[2];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        TextView firstTextView = (TextView) bindings[1];
                        RowOsSupportAnnouncementTimelineHeaderBindingImpl impl = new RowOsSupportAnnouncementTimelineHeaderBindingImpl(view,
                                imageView, secondTextView, firstTextView, button, rootLayout, null);
                        impl.dirtyFlags = -1L;
                        impl.rootLayout.setTag(null);
                        view.setTag(R.id.dataBinding, impl);
                        impl.h();
                        return impl;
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
                case LAYOUT_ROWPHOTO: {
                    if ("layout/row_photo_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.k(view, 4, null, null);
                        TextView textView = (TextView) bindings[3];
                        ImageView imageView = (ImageView) bindings[2];
                        CardView cardView = (CardView) bindings[1];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        RowPhotoBindingImpl impl = new RowPhotoBindingImpl(null, view, textView, imageView, cardView,
                                rootLayout);
                        impl.dirtyFlags = -1L;
                        impl.textView.setTag(null);
                        impl.imageView.setTag(null);
                        impl.cardView.setTag(null);
                        impl.rootLayout.setTag(null);
                        view.setTag(R.id.dataBinding, impl);
                        impl.h();
                        return impl;
                    }
                    throw new IllegalArgumentException("The tag for row_photo is invalid. Received: " + tag);
                }
                case LAYOUT_ROWPHOTOKEYWORDSELECTION: {
                    if ("layout/row_photo_keyword_selection_0".equals(tag)) {
                        Chip chip = (Chip) ViewDataBinding.k(view, 1, null, null)[0];
                        RowPhotoKeywordSelectionBindingImpl impl = new RowPhotoKeywordSelectionBindingImpl(null,
                                view, chip);
                        impl.dirtyFlags = -1L;
                        impl.chip.setTag(null);
                        view.setTag(R.id.dataBinding, impl);
                        impl.h();
                        return impl;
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
                        AppCompatTextView textView = (AppCompatTextView) ViewDataBinding.k(view, 1, null, null)[0];
                        RowPointHistoryHeaderBindingImpl impl = new RowPointHistoryHeaderBindingImpl(null, view,
                                textView);
                        impl.dirtyFlags = -1L;
                        impl.textView.setTag(null);
                        view.setTag(R.id.dataBinding, impl);
                        impl.h();
                        return impl;
                    }
                    throw new IllegalArgumentException("The tag for row_point_history_header is invalid. Received: " + tag);
                }
                case LAYOUT_ROWPROFILEICONPICKERSELECTION: {
                    if ("layout/row_profile_icon_picker_selection_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.k(view, 2, null,
                                RowProfileIconPickerSelectionBindingImpl.viewsWithIds);
                        ImageView imageView = (ImageView) bindings[1];
                        RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                        RowProfileIconPickerSelectionBindingImpl impl = new RowProfileIconPickerSelectionBindingImpl(null,
                                view, imageView, rootLayout);
                        impl.dirtyFlags = -1L;
                        impl.rootLayout.setTag(null);
                        view.setTag(R.id.dataBinding, impl);
                        impl.h();
                        return impl;
                    }
                    throw new IllegalArgumentException("The tag for row_profile_icon_picker_selection is invalid. Received: " + tag);
                }
                case LAYOUT_ROWPROFILEICONPRESET: {
                    if ("layout/row_profile_icon_preset_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.k(view, 2, null, null);
                        ImageView imageView = (ImageView) bindings[1];
                        RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                        RowProfileIconPresetBindingImpl impl = new RowProfileIconPresetBindingImpl(null, view,
                                imageView, rootLayout);
                        impl.dirtyFlags = -1L;
                        impl.imageView.setTag(null);
                        impl.rootLayout.setTag(null);
                        view.setTag(R.id.dataBinding, impl);
                        impl.h();
                        return impl;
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
                case LAYOUT_ROWPURCHASEPOINT: {
                    if ("layout/row_purchase_point_0".equals(tag)) {
                        return new RowPurchasePointBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for row_purchase_point is invalid. Received: " + tag);
                }
                case LAYOUT_ROWREACTIONPRESET: {
                    if ("layout/row_reaction_preset_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.k(view, 3, null, RowReactionPresetBindingImpl.viewsWithIds);
                        CardView cardView = (CardView) bindings[2];
                        ImageView imageView = (ImageView) bindings[1];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        RowReactionPresetBindingImpl impl = new RowReactionPresetBindingImpl(view, imageView, rootLayout,
                                null);
                        impl.dirtyFlags = -1L;
                        impl.imageView.setTag(null);
                        impl.rootLayout.setTag(null);
                        view.setTag(R.id.dataBinding, impl);
                        impl.h();
                        return impl;
                    }
                    throw new IllegalArgumentException("The tag for row_reaction_preset is invalid. Received: " + tag);
                }
                case LAYOUT_ROWREACTIONPRESETWITHPICKER: {
                    if ("layout/row_reaction_preset_with_picker_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.k(view, 4, null,
                                RowReactionPresetWithPickerBindingImpl.viewsWithIds);
                        CardView cardView = (CardView) bindings[3];
                        ImageView imageView = (ImageView) bindings[2];
                        ImageView secondImageView = (ImageView) bindings[1];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        RowReactionPresetWithPickerBindingImpl impl = new RowReactionPresetWithPickerBindingImpl(null,
                                view, imageView, secondImageView, rootLayout);
                        impl.dirtyFlags = -1L;
                        impl.imageView.setTag(null);
                        impl.secondImageView.setTag(null);
                        impl.rootLayout.setTag(null);
                        view.setTag(R.id.dataBinding, impl);
                        impl.h();
                        return impl;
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
                        Object[] bindings = ViewDataBinding.k(view, 2, null,
                                RowReadableMagazineHeaderBindingImpl.viewsWithIds);
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        AppCompatTextView textView = (AppCompatTextView) bindings[1];
                        RowReadableMagazineHeaderBindingImpl impl = new RowReadableMagazineHeaderBindingImpl(null,
                                view, rootLayout, textView);
                        impl.dirtyFlags = -1L;
                        impl.rootLayout.setTag(null);
                        view.setTag(R.id.dataBinding, impl);
                        impl.h();
                        return impl;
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
                        Chip chip = (Chip) ViewDataBinding.k(view, 1, null, null)[0];
                        RowRelationHashtagBindingImpl impl = new RowRelationHashtagBindingImpl(null, view, chip);
                        impl.dirtyFlags = -1L;
                        impl.chip.setTag(null);
                        view.setTag(R.id.dataBinding, impl);
                        impl.h();
                        return impl;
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
                        TextView textView = (TextView) ViewDataBinding.k(view, 1, null, null)[0];
                        RowSearchSortTypeItemBindingImpl impl = new RowSearchSortTypeItemBindingImpl(null, view,
                                textView);
                        impl.dirtyFlags = -1L;
                        impl.textView.setTag(null);
                        view.setTag(R.id.dataBinding, impl);
                        impl.h();
                        return impl;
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
                case LAYOUT_ROWSPINNERITEM: {
                    if ("layout/row_spinner_item_0".equals(tag)) {
                        AppCompatTextView textView = (AppCompatTextView) ViewDataBinding.k(view, 1, null, null)[0];
                        RowSpinnerItemBindingImpl impl = new RowSpinnerItemBindingImpl(null, view, textView);
                        impl.dirtyFlags = -1L;
                        impl.textView.setTag(null);
                        view.setTag(R.id.dataBinding, impl);
                        impl.h();
                        return impl;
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
                case LAYOUT_TIMELINEPINNEDBANNERROW: {
                    if ("layout/timeline_pinned_banner_row_0".equals(tag)) {
                        return new TimelinePinnedBannerRowBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for timeline_pinned_banner_row is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding c(View[] views, final int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int d(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.layoutIdsByName.get(tag);
        return (tmpVal == null) ? 0 : tmpVal;
    }

    public abstract static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(262);
    }

}
