/*
 * Routes clicks from many list adapters and one dialog through a single View.OnClickListener. The
 * integer kind picks a when branch. That branch casts target and payload to the types it expects,
 * then acts on them. Most branches reach a presenter through the adapter's listener or callback
 * field, then reach the hosting activity or fragment through the presenter's view. From there they
 * start an activity, send a tracking event or update view-model state. Any kind outside 1 to 28
 * falls to the guest sign-up dialog branch.
 */
package clicklistener

import analytics.CommonHelpers
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cookpad.puree.Puree
import com.google.android.material.chip.Chip
import mu.note.adapter.UserListAdapter
import mu.note.adapter.category.CategoryAdapter
import mu.note.adapter.contest.ContentThemeGridAdapter
import mu.note.adapter.contest.ContestThemeListAdapter
import mu.note.adapter.contest.FinishedContestListAdapter
import mu.note.adapter.contest.FinishedThemeListAdapter
import mu.note.adapter.creator.ProfileIconPresetAdapter
import mu.note.adapter.creator.RelationCreatorAdapter
import mu.note.adapter.editor.HashTagSelectionAdapter
import mu.note.adapter.image.PhotoKeywordSelectionAdapter
import mu.note.adapter.image.PhotoListAdapter
import mu.note.adapter.magazine.MagazineHashtagAdapter
import mu.note.adapter.ownNote.DraftNoteListAdapter
import mu.note.adapter.ownNote.OwnNoteListAdapter
import mu.note.adapter.point.PurchasePointAdapter
import mu.note.adapter.reaction.ReactionPresetAdapter
import mu.note.adapter.reaction.ReactionPresetWithPickerAdapter
import mu.note.adapter.search.MagazineSearchResultListAdapter
import mu.note.adapter.search.NoteSearchResultListAdapter
import mu.note.adapter.search.UserSearchResultListAdapter
import mu.note.adapter.timeline.AllTimelineAdapter
import mu.note.adapter.timeline.CategoryMenuAdapter
import mu.note.adapter.timeline.ContestsHorizonAdapter
import mu.note.adapter.timeline.DiscoveryAdapter
import mu.note.adapter.timeline.DiscoveryContentAdapter
import mu.note.adapter.timeline.DiscoverySubContestListAdapter
import mu.note.databinding.RowTimelineBannerNoticeBinding
import mu.note.databinding.SearchSortHeaderBinding
import mu.note.extension.BillingManager
import mu.note.model.announcement.AnnouncementContent
import mu.note.model.category.CategoryEntity
import mu.note.model.category.SubCategoryMenu
import mu.note.model.contest.Contest
import mu.note.model.contest.PagerContests
import mu.note.model.creator.ProfileIconPreset
import mu.note.model.creator.User
import mu.note.model.hashTag.HashTag
import mu.note.model.hashTag.TrendHashTag
import mu.note.model.image.Photo
import mu.note.model.login.RegisterFrom
import mu.note.model.magazine.CategoryNoteCounter
import mu.note.model.magazine.Magazine
import mu.note.model.mailConfirming.MailConfirmingType
import mu.note.model.note.Note
import mu.note.model.notice.TopPageNotice
import mu.note.model.point.PointEntity
import mu.note.model.preset.ReactionPreset
import mu.note.model.timeline.DiscoveryContentItem
import mu.note.presentation.category.CategoryListActivity
import mu.note.presentation.category.CategoryListPresenterImpl
import mu.note.presentation.category.CategoryNoteListActivity
import mu.note.presentation.contest.fragment.ClosedContestListFragment
import mu.note.presentation.contest.fragment.ClosedContestListPresenterImpl
import mu.note.presentation.contest.fragment.OpenedContestListFragment
import mu.note.presentation.contest.fragment.OpenedContestListPresenterImpl
import mu.note.presentation.creation.fragment.NoteCreationBottomSheetDialogFragment
import mu.note.presentation.creation.fragment.NoteCreationBottomSheetDialogPresenterImpl
import mu.note.presentation.creator.CreatorActivity
import mu.note.presentation.creator.CreatorPresenterImpl
import mu.note.presentation.creator.ProfileIconPresetActivity
import mu.note.presentation.creator.ProfileIconPresetPresenterImpl
import mu.note.presentation.discovery.fragment.DiscoveryFragment
import mu.note.presentation.discovery.fragment.DiscoveryPresenterImpl
import mu.note.presentation.editor.publish.NotePublishPresenterImpl
import mu.note.presentation.hashTag.HashTagArticleListActivity
import mu.note.presentation.image.PhotoDetailActivity
import mu.note.presentation.image.fragment.PhotoContentListFragment
import mu.note.presentation.image.fragment.PhotoContentListPresenterImpl
import mu.note.presentation.image.fragment.PhotoInformationPresenterImpl
import mu.note.presentation.login.SignupOrLoginActivity
import mu.note.presentation.login.fragment.GuestSignupSuggestionDialogFragment
import mu.note.presentation.magazine.MagazineDetailActivity
import mu.note.presentation.magazine.MagazineNoteListActivity
import mu.note.presentation.point.PointChargeActivity
import mu.note.presentation.point.PointChargePresenterImpl
import mu.note.presentation.search.fragment.NoteSearchResultFragment
import mu.note.presentation.search.fragment.NoteSearchResultPresenterImpl
import mu.note.presentation.timeline.fragment.AllTimelineFragment
import mu.note.presentation.timeline.fragment.AllTimelinePresenterImpl
import mu.note.presentation.userList.UserListActivity
import mu.note.presentation.userList.UserListPresenterInitListener
import mu.note.service.AccountService
import mu.note.tracking.ActionLogKind
import mu.note.tracking.ActionLogRecordContents
import mu.note.tracking.EventTracker
import mu.note.tracking.PureeActionLogRecord
import mu.note.tracking.Referrer
import mu.note.util.MailConfirmingExecutor
import mu.note.util.NoteEditorOpener

/**
 * All three values are fixed vals set at construction. target is usually the adapter, but for
 * kinds 11, 17, 19 and 20 it is the clicked item and the adapter arrives as payload. In the else
 * branch target is the dialog fragment itself. Because target and payload are typed Any?, a kind
 * paired with objects of other types throws ClassCastException at click time, not when the
 * listener is built.
 */
class MultiTypeClickListener(
    val target: Any?,
    val kind: Int,
    val payload: Any?
) : View.OnClickListener {

    /**
     * The clicked view is read only in a few branches. Kinds 11, 17 and 19 use it for its context,
     * kind 11 also resets it as a Chip, and kind 13 passes it to the note menu. Every other branch
     * ignores it.
     */
    override fun onClick(view: View) {
        // Each branch's casts are unchecked at compile time, so kind must match the runtime types
        // of target and payload.
        when (kind) {
            1 ->
                // UserListAdapter
                with(target as UserListAdapter) {
                    // The cast is to User?, so a null payload is accepted: the presenter lookup
                    // still runs, but no screen opens.
                    val user = payload as User?
                    userListPresenter?.let { listener ->
                        val presenter = (listener as UserListPresenterInitListener).presenter
                        val userListView = presenter.view
                        if (user != null) {
                            // The referrer LiveData value may be null and is passed on unchanged
                            // to the creator screen.
                            val referrer = presenter.viewModel.referrer.value as String?
                            val activity = userListView as UserListActivity
                            // The presenter's view must be a UserListActivity at runtime, or this
                            // cast throws.
                            activity.startActivity(CreatorActivity.createIntent(activity, referrer, user))
                        }
                    }
                }
            2 ->
                // CategoryAdapter
                with(target as CategoryAdapter) {
                    (payload as CategoryEntity).subCategoryMenu?.let {
                        // Reached only when the tapped category has a subCategoryMenu. Categories
                        // without one ignore the click, and the menu object itself is handed to
                        // the note list screen.
                        val presenter = categoryListPresenter as CategoryListPresenterImpl
                        val activity = presenter.view as CategoryListActivity
                        activity.startActivity(CategoryNoteListActivity.createIntent(activity, it))
                    }
                }
            // The presenter is two adapter layers up: the grid adapter's listener is the theme
            // list adapter, whose listener is the opened-contest presenter.
            3 ->
                // ContentThemeGridAdapter
                with(target as ContentThemeGridAdapter) {
                    (payload as Contest).hashTagNameWithoutTag().let { name ->
                        (listener as ContestThemeListAdapter).let { adapter ->
                            (adapter.listener as OpenedContestListPresenterImpl).let { presenter ->
                                val fragment = presenter.view as OpenedContestListFragment
                                // The name from hashTagNameWithoutTag opens the hashtag article
                                // list with a null third argument. requireContext throws if the
                                // fragment is no longer attached when the tap arrives.
                                fragment.startActivity(
                                    HashTagArticleListActivity.createIntent(fragment.requireContext(), name, null)
                                )
                            }
                        }
                    }
                }
            // Kinds 4 and 5 take the same path from different adapters. Both hand the contest's
            // hashtag name to the closed-contest fragment's showHashTagArticles.
            4 ->
                // FinishedContestListAdapter
                with(target as FinishedContestListAdapter) {
                    (payload as Contest).hashTagNameWithoutTag().let { name ->
                        (listener as ClosedContestListPresenterImpl).let { presenter ->
                            (presenter.view as ClosedContestListFragment).showHashTagArticles(name)
                        }
                    }
                }
            // Same steps as kind 4, reached from the finished theme list.
            5 ->
                // FinishedThemeListAdapter
                with(target as FinishedThemeListAdapter) {
                    (payload as Contest).hashTagNameWithoutTag().let { name ->
                        (listener as ClosedContestListPresenterImpl).let { presenter ->
                            (presenter.view as ClosedContestListFragment).showHashTagArticles(name)
                        }
                    }
                }
            // A preset tap updates state in a fixed order: tracking event, selected preset,
            // discarded custom image, preview user, list selection flags, then the save item.
            // canSubmit runs last, so it sees all of that state.
            6 ->
                // ProfileIconPresetAdapter
                with(target as ProfileIconPresetAdapter) {
                    (payload as ProfileIconPreset).let { preset ->
                        val presenter = listener as ProfileIconPresetPresenterImpl
                        // The event is sent only when the presenter has a tracker, with the
                        // preset's key and title in the bundle.
                        presenter.eventTracker?.sendEvent(Bundle().apply {
                            putString("key", preset.key)
                            putString("title", preset.title)
                        }, "tap_profile_preset_icon")
                        val viewModel = presenter.viewModel
                        viewModel.selectedPreset.setValue(preset)
                        // Setting selectedImageUri to null discards any image chosen before this
                        // tap, leaving the preset as the chosen icon.
                        presenter.selectedImageUri = null
                        // userData is replaced by a fresh User that carries only the preset's
                        // image URL, rather than being merged into the existing user.
                        viewModel.userData.setValue(User().apply { userProfileImagePath = preset.imageUrl })
                        (viewModel.adapter.value as ProfileIconPresetAdapter?)?.let { presetAdapter ->
                            val items = presetAdapter.items
                            // Clear the previous selection, then mark the tapped preset as selected
                            items.forEachIndexed { index, item ->
                                val current = item as ProfileIconPreset
                                // Every flagged item is cleared and redrawn, so more than one
                                // stale selection is also reset. Unflagged rows are not redrawn.
                                if (current.isSelected) {
                                    current.isSelected = false
                                    presetAdapter.updateItem(index, current)
                                }
                            }
                            // The tapped row is found by key, not by object identity. Example:
                            // with keys [a, b, c] and b tapped, the index is 1. A key missing from
                            // the list gives -1, and no row is marked.
                            val selectedIndex = items.indexOfFirst { (it as ProfileIconPreset).key == preset.key }
                            if (selectedIndex != -1) {
                                // The payload object itself is flagged and passed to updateItem at
                                // the found index.
                                preset.isSelected = true
                                presetAdapter.updateItem(selectedIndex, preset)
                            }
                        }
                        // canSubmit is evaluated after the changes above, so the save item
                        // reflects the new selection. A null saveMenuItem means nothing is
                        // toggled.
                        val saveEnabled = presenter.canSubmit()
                        (presenter.view as ProfileIconPresetActivity).saveMenuItem?.isEnabled = saveEnabled
                    }
                }
            7 ->
                // RelationCreatorAdapter
                with(target as RelationCreatorAdapter) {
                    (payload as User).let { user ->
                        val presenter = listener as CreatorPresenterImpl
                        // Tracking happens before navigation and only when a tracker exists. The
                        // bundle is filled by EventTracker.addUserParams from the related user.
                        presenter.eventTracker?.let { tracker ->
                            val bundle = Bundle()
                            EventTracker.addUserParams(bundle, user)
                            tracker.sendEvent(bundle, "relation_creator_select")
                        }
                        // The referrer is built from the tapped user here, whereas kind 1 reads it
                        // from the view model.
                        val referrer = Referrer.fromUser(user)
                        val activity = presenter.view as CreatorActivity
                        // Opens another creator screen for the related user from the current
                        // creator activity.
                        activity.startActivity(CreatorActivity.createIntent(activity, referrer, user))
                    }
                }
            // Tapping a hashtag in the selection list removes it through the publish presenter;
            // nothing else happens.
            8 ->
                // HashTagSelectionAdapter
                with(target as HashTagSelectionAdapter) {
                    (payload as HashTag).let { selectedHashTag ->
                        (listener as NotePublishPresenterImpl).removeHashTag(selectedHashTag)
                    }
                }
            9 ->
                // PhotoKeywordSelectionAdapter
                with(target as PhotoKeywordSelectionAdapter) {
                    (payload as String).let { keyword ->
                        val presenter = listener as PhotoInformationPresenterImpl
                        (presenter.viewModel.keywordAdapter.value as PhotoKeywordSelectionAdapter?)?.let { keywordAdapter ->
                            keywordAdapter.findPosition(keyword)?.let { position ->
                                // The looked-up keyword is not used further
                                val selectedKeyword = keywordAdapter.getItemAt(position.toInt()) as String?
                            }
                        }
                    }
                }
            10 ->
                // PhotoListAdapter
                with(target as PhotoListAdapter) {
                    (payload as Photo).let { photo ->
                        val presenter = listener as PhotoContentListPresenterImpl
                        // The fragment's context is nullable, so a tap that arrives after the
                        // fragment loses its context is dropped.
                        val fragment = presenter.view as PhotoContentListFragment
                        fragment.context?.let { context ->
                            val intent = Intent(context, PhotoDetailActivity::class.java)
                            // The photo is stored under its class name as the extra key, so the
                            // detail screen has to read it back with that same key.
                            intent.putExtra(Photo::class.java.name, photo)
                            context.startActivity(intent)
                        }
                    }
                }
            // target is the counter and payload the adapter. Inside with, name and hashtagId
            // therefore come from the counter, and magazineKey comes from the adapter.
            11 ->
                // MagazineHashtagAdapter
                with(target as CategoryNoteCounter) {
                    (payload as MagazineHashtagAdapter).let { adapter ->
                        name?.let { counterName ->
                            if (counterName.isNotEmpty()) {
                                // A null or empty name skips navigation. The context comes from
                                // the clicked view.
                                val context = view.context
                                context.startActivity(
                                    MagazineNoteListActivity.createIntent(
                                        context,
                                        adapter.magazineKey,
                                        name,
                                        null,
                                        hashtagId
                                    )
                                )
                            }
                            // A tapped Chip is unchecked whenever name is non-null, even if it is
                            // empty. The chip therefore does not stay checked after the tap.
                            if (view is Chip) view.isChecked = false
                        }
                    }
                }
            12 ->
                // DraftNoteListAdapter
                with(target as DraftNoteListAdapter) {
                    (payload as Note).let { note ->
                        val presenter = listener as NoteCreationBottomSheetDialogPresenterImpl
                        // The draft tap is tracked before the e-mail check, so it is logged even
                        // when the editor does not open.
                        presenter.eventTracker?.let { tracker ->
                            CommonHelpers.trackNoteEvent(note, tracker, "tap_note_draft_on_note_creation")
                        }
                        val fragment = presenter.view as NoteCreationBottomSheetDialogFragment
                        // With no activity attached, only the tracking above runs.
                        fragment.activity?.let { activity ->
                            if (AccountService.isEmailUnconfirmed()) {
                                // An account with an unconfirmed e-mail gets the confirmation
                                // request flow instead of the editor, and the sheet stays open.
                                MailConfirmingExecutor.execute(
                                    activity,
                                    activity.supportFragmentManager,
                                    MailConfirmingType.Request
                                )
                            } else {
                                // The sheet is dismissed only after the editor has been asked to
                                // open from this fragment.
                                NoteEditorOpener.openEditorFromFragment(fragment, note)
                                fragment.dismiss()
                            }
                        }
                    }
                }
            // Passes the adapter, the note and the clicked view to the adapter's companion
            // showNoteMenu.
            13 ->
                // OwnNoteListAdapter
                with(target as OwnNoteListAdapter) {
                    (payload as Note).let { note ->
                        OwnNoteListAdapter.showNoteMenu(this, note, view)
                    }
                }
            14 ->
                // PurchasePointAdapter
                with(target as PurchasePointAdapter) {
                    (payload as PointEntity).let { point ->
                        val presenter = listener as PointChargePresenterImpl
                        // isPurchasing blocks a second purchase while the flag is set, so repeated
                        // taps are ignored. Nothing in this branch clears the flag.
                        if (!presenter.isPurchasing) {
                            presenter.isPurchasing = true
                            // The selected product id goes into the view model before the billing
                            // call starts.
                            presenter.viewModel.selectedProduct.setValue(point.productDetails.productId)
                            val productDetails = point.productDetails
                            val activity = presenter.view as PointChargeActivity
                            // The tapped entry's product details are handed to BillingManager
                            // together with the hosting activity.
                            BillingManager.purchase(activity, productDetails)
                        }
                    }
                }
            // Kinds 15 and 16 defer to each adapter's companion onPresetClicked, passing the
            // adapter itself as the first argument.
            15 ->
                // ReactionPresetAdapter
                with(target as ReactionPresetAdapter) {
                    (payload as ReactionPreset).let { reactionPreset ->
                        ReactionPresetAdapter.onPresetClicked(this, reactionPreset)
                    }
                }
            16 ->
                // ReactionPresetWithPickerAdapter
                with(target as ReactionPresetWithPickerAdapter) {
                    (payload as ReactionPreset).let { reactionPreset ->
                        ReactionPresetWithPickerAdapter.onPresetClicked(this, reactionPreset)
                    }
                }
            17 ->
                // MagazineSearchResultListAdapter
                with(target as Magazine) {
                    // target is the magazine and payload the adapter. A new EventTracker is built
                    // from the view's context on each tap and logs the magazine with the search
                    // query.
                    EventTracker(view.context)
                        .trackTapMagazine(this, (payload as MagazineSearchResultListAdapter).query)
                    // The same query is passed on to the magazine detail screen.
                    view.context.startActivity(
                        MagazineDetailActivity.createIntent(
                            view.context,
                            this,
                            (payload as MagazineSearchResultListAdapter).query
                        )
                    )
                }
            18 ->
                // NoteSearchResultListAdapter
                with(target as NoteSearchResultListAdapter) {
                    // payload is the sort header binding, and the switch's state as it stands when
                    // the click is handled is read from it.
                    val checked = (payload as SearchSortHeaderBinding).sortSwitch.isChecked
                    // The adapter's filterChecked is written on every tap, even when the
                    // presenter's state is unchanged.
                    filterChecked = checked
                    // The presenter is reached through the fragment that the adapter holds as its
                    // callback.
                    val presenter = (callback as NoteSearchResultFragment).presenter as NoteSearchResultPresenterImpl
                    // Only a change in sort state clears results and reloads from page 1. Example:
                    // sortChecked false with the switch now on gives clear then loadPage(1). A tap
                    // that leaves the state the same triggers no reload.
                    if (presenter.sortChecked != checked) {
                        presenter.sortChecked = checked
                        presenter.clear()
                        presenter.loadPage(1)
                    }
                }
            19 ->
                // UserSearchResultListAdapter
                with(target as User) {
                    // target is the user and payload the adapter. The adapter's searchText goes in
                    // the second argument, where kinds 1 and 7 pass a referrer.
                    view.context.startActivity(
                        CreatorActivity.createIntent(
                            view.context,
                            (payload as UserSearchResultListAdapter).searchText,
                            this
                        )
                    )
                }
            20 ->
                // AllTimelineAdapter
                with(target as AnnouncementContent) {
                    val adapter = payload as AllTimelineAdapter
                    // An announcement without a url ignores the tap. Otherwise the timeline
                    // fragment opens the url.
                    url?.let {
                        // The presenter is the adapter's callback, and its view must be the
                        // AllTimelineFragment.
                        val presenter = adapter.callback as AllTimelinePresenterImpl
                        (presenter.view as AllTimelineFragment).openUrl(it)
                    }
                }
            21 ->
                // AllTimelineAdapter
                with(target as AllTimelineAdapter) {
                    (payload as RowTimelineBannerNoticeBinding).banner?.let { notice ->
                        val presenter = callback as AllTimelinePresenterImpl
                        // Inside the null check on the binding's banner, tracking runs before the
                        // url check. A banner with a null url is therefore still logged, but
                        // nothing opens.
                        presenter.eventTracker?.sendEvent(Bundle().apply {
                            putString("action", "tap")
                            putString("url", notice.url)
                            putString("imageUrl", notice.imageUrl)
                            putString("description", notice.description)
                        }, "banner_notice")
                        notice.url?.let { url ->
                            (presenter.view as AllTimelineFragment).openUrl(url)
                        }
                    }
                }
            22 ->
                // AllTimelineAdapter
                with(target as AllTimelineAdapter) {
                    (payload as TopPageNotice).let {
                        // A notice without a url is neither logged nor opened.
                        it.url?.let { uri ->
                            val id = it.id
                            val presenter = callback as AllTimelinePresenterImpl
                            // The click is logged through Puree before the url opens, and a null
                            // notice id is logged as 0.
                            Puree.send(
                                PureeActionLogRecord.create(
                                    ActionLogKind.TOP_NOTICE_CLICK,
                                    ActionLogRecordContents.TopNoticeContents(id ?: 0L)
                                )
                            )
                            (presenter.view as AllTimelineFragment).openUrl(uri)
                        }
                    }
                }
            23 ->
                // CategoryMenuAdapter
                with(target as CategoryMenuAdapter) {
                    (payload as SubCategoryMenu?)?.let {
                        // A null sub-category menu payload is accepted and ignored; a non-null one
                        // is passed to the adapter's listener.
                        listener.onCategoryClick(it)
                    }
                }
            24 ->
                // ContestsHorizonAdapter
                with(target as ContestsHorizonAdapter) {
                    (payload as PagerContests).hashTagNameWithoutTag()
                        .let { name ->
                            val presenter = callback as AllTimelinePresenterImpl
                            // Same navigation as kind 3, but through the timeline fragment reached
                            // from the adapter's callback. requireContext throws if that fragment
                            // is detached.
                            val fragment = presenter.view as AllTimelineFragment
                            fragment.startActivity(
                                HashTagArticleListActivity.createIntent(fragment.requireContext(), name, null)
                            )
                        }
                }
            // The payload is cast to DiscoveryContentItem and then to User, so only items that are
            // Users at runtime get through to onRecommendUserSelected.
            25 ->
                // DiscoveryContentAdapter
                with(target as DiscoveryContentAdapter) {
                    (payload as DiscoveryContentItem).let { item ->
                        (listener as DiscoveryAdapter).onRecommendUserSelected(item as User)
                    }
                }
            26 ->
                // DiscoveryContentAdapter
                with(target as DiscoveryContentAdapter) {
                    (payload as TrendHashTag).let { trendHashTag ->
                        val discoveryAdapter = listener as DiscoveryAdapter
                        // The presenter sits behind the discovery adapter's listener, one level
                        // above the content adapter.
                        val presenter = discoveryAdapter.listener as DiscoveryPresenterImpl
                        presenter.eventTracker?.sendEvent(Bundle().apply {
                            putString("name", trendHashTag.name)
                        }, "discovery_trend_hash_tag_select")
                        // The event logs the trend tag's name field, while the article list gets
                        // the value from hashTagNameWithoutTag.
                        val name = trendHashTag.hashTagNameWithoutTag()
                        val fragment = presenter.view as DiscoveryFragment
                        // A fragment without a context drops the navigation, though the event
                        // above has already been sent.
                        fragment.context?.let { context ->
                            context.startActivity(HashTagArticleListActivity.createIntent(context, name, null))
                        }
                    }
                }
            // Kinds 27 and 28 both end in DiscoveryAdapter.onContestSelected.
            27 ->
                // DiscoveryContentAdapter
                with(target as DiscoveryContentAdapter) {
                    (payload as Contest).let { contest ->
                        (listener as DiscoveryAdapter).onContestSelected(contest)
                    }
                }
            // Here the discovery adapter is one level further up, behind the sub-list's parent
            // content adapter.
            28 ->
                // DiscoverySubContestListAdapter
                with(target as DiscoverySubContestListAdapter) {
                    (payload as Contest).let { contest ->
                        ((listener as DiscoveryContentAdapter).listener as DiscoveryAdapter).onContestSelected(contest)
                    }
                }
            else ->
                // GuestSignupSuggestionDialogFragment
                with(target as GuestSignupSuggestionDialogFragment) {
                    (payload as RegisterFrom).let { registerFrom ->
                        context?.let { context ->
                            context.startActivity(SignupOrLoginActivity.createIntent(context, registerFrom))
                        }
                        // dismiss runs whether or not a context was available, so the dialog
                        // closes even when the sign-up screen was not started.
                        dismiss()
                    }
                }
        }
    }
}
