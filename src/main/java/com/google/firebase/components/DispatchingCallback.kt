/*
 * Routes callbacks from several Android and library listener interfaces to app screens and
 * helpers. Each instance holds a target object and an integer kind, and each interface method
 * casts target to the type its kind branch expects and runs that branch. Kind numbers are read
 * separately by each method, and any kind no branch names falls into that method's else branch,
 * which assumes one fixed target type. The only state is the two constructor fields, so a target
 * that does not match its kind fails with a ClassCastException only when the callback fires, not
 * when the object is built.
 */
package com.google.firebase.components

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import com.canhub.cropper.CropImageView
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.io.Serializable
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.NoteApp
import mu.note.NoteAppFetchRemoteConfigClosure1x1
import mu.note.R
import mu.note.adapter.creator.ProfileIconPresetAdapter
import mu.note.extension.IntentExtension
import mu.note.model.api.ApiResponse
import mu.note.model.contest.ContestListCategory
import mu.note.model.creator.User
import mu.note.model.dashboard.SalesConfirmationCategory
import mu.note.model.login.RegisterFrom
import mu.note.net.ApiResponseException
import mu.note.presentation.appLink.AppLinkIntentExtras
import mu.note.presentation.comment.CommentListActivity
import mu.note.presentation.comment.CommentListPresenterImpl
import mu.note.presentation.contest.ContestListActivity
import mu.note.presentation.creator.CreatorActivity
import mu.note.presentation.creator.CreatorPresenterImpl
import mu.note.presentation.creator.ProfileIconPresetActivity
import mu.note.presentation.creator.ProfileIconPresetPresenterImpl
import mu.note.presentation.creator.fragment.CreatorLikedNoteListFragment
import mu.note.presentation.creator.fragment.CreatorLikedNoteListPresenterImpl
import mu.note.presentation.creator.fragment.CreatorNoteListFragment
import mu.note.presentation.creator.fragment.CreatorNoteListPresenterImpl
import mu.note.presentation.dashboard.SalesConfirmationActivity
import mu.note.presentation.editor.sound.SoundNoteEditorActivity
import mu.note.presentation.editor.sound.SoundNoteRecordActivity
import mu.note.presentation.editor.talk.TalkNoteEditorActivity
import mu.note.presentation.editor.talk.TalkNoteEditorPresenterImpl
import mu.note.presentation.editor.web.NoteEditorWebBrowserActivity
import mu.note.presentation.hashTag.fragment.HashTagArticleContentFragment
import mu.note.presentation.hashTag.fragment.HashTagArticleContentPresenterImpl
import mu.note.presentation.home.HomeActivity
import mu.note.presentation.home.HomePresenterImpl
import mu.note.presentation.image.PhotoCategory
import mu.note.presentation.image.PhotoDetailActivity
import mu.note.presentation.image.PhotoDetailMenu
import mu.note.presentation.image.PhotoListActivity
import mu.note.presentation.login.fragment.GuestSignupSuggestionDialogFragment
import mu.note.service.InAppReviewService
import mu.note.tracking.EventTracker
import mu.note.util.PickerResultParser
import okhttp3.ResponseBody
import retrofit2.Converter
import timber.log.Timber

/**
 * Shared implementation of several listener interfaces; [kind] selects which
 * callback body runs against [target].
 **/
class DispatchingCallback(val target: Any, val kind: Int) :
    ComponentFactory<Any>,
    InputConnectionCompat.OnCommitContentListener,
    ActivityResultCallback<Any?>,
    Continuation<Any?, Any?>,
    Converter<ResponseBody, Any?>,
    FragmentResultListener,
    TabLayoutMediator.TabConfigurationStrategy,
    OnCompleteListener<Any?> {

    /**
     * Returns false for every input and ignores kind and target, which tells the input connection
     * that this listener did not handle the committed content.
     */
    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        return false
    }

    /**
     * The result is untyped, so each branch casts it to what its launcher delivers: a CropResult
     * for kinds 18 and 22, a nullable Boolean for 23, and an ActivityResult for 24 and for every
     * other kind.
     */
    override fun onActivityResult(it: Any?) {
        when (kind) {
            18 -> {
                val activity = target as ProfileIconPresetActivity
                val result = it as CropImageView.CropResult?

                when {
                    // A null crop result or one carrying an error leaves the presenter and view
                    // model untouched.
                    result == null || result.error != null -> {
                        // ignore error
                    }
                    else -> {
                        val presenter = activity.presenter
                        // The pick is logged only when the presenter has a tracker, and it is
                        // logged before the uri is checked, so a result without uriContent is
                        // still counted.
                        presenter.eventTracker?.let { tracker ->
                            EventTracker.logEvent(tracker, "tap_profile_picker_selection")
                        }
                        val uri = result.uriContent
                        if (uri != null) {
                            val viewModel = presenter.viewModel
                            // Clears any chosen preset first, so the picked image becomes the only
                            // selection held by the view model.
                            viewModel.selectedPreset.setValue(null)
                            presenter.selectedImageUri = uri
                            val userLiveData = viewModel.userData
                            // A fresh User carrying only the image path is posted, so observers of
                            // userData see the local uri string as the profile image while every
                            // other field keeps its default.
                            val user = User()
                            user.userProfileImagePath = uri.toString()
                            userLiveData.setValue(user)
                            val adapter = viewModel.adapter.getValue() as ProfileIconPresetAdapter?
                            val canSubmit = presenter.canSubmit()
                            (presenter.view as ProfileIconPresetActivity).saveMenuItem?.setEnabled(canSubmit)
                        }
                    }
                }
            }
            // Kinds 22 and 23 hand the whole result to static handlers on their activities, so
            // their handling lives outside this class.
            22 -> SoundNoteEditorActivity.handleCropResult(target as SoundNoteEditorActivity, it as CropImageView.CropResult?)
            23 -> SoundNoteRecordActivity.handlePermissionResult(target as SoundNoteRecordActivity, it as Boolean?)
            24 -> {
                val activity = target as TalkNoteEditorActivity
                val result = it as ActivityResult?

                if (result == null) return
                // A cancelled pick, or any result code other than RESULT_OK, leaves the editor as
                // it was.
                if (result.resultCode != Activity.RESULT_OK) return

                val data = result.data ?: return
                // The parser may return null or an empty list, and both end the callback; when
                // several items come back, only the first one is used.
                val mediaItems = PickerResultParser.parse(data)
                if (mediaItems.isNullOrEmpty()) return

                val presenter = activity.presenter
                val uri = mediaItems[0]
                val impl = presenter as TalkNoteEditorPresenterImpl
                val viewModel = impl.viewModel
                // A pick made while a message is sending is dropped. Only an exact true blocks it,
                // so a null isSending counts as not sending.
                if (viewModel.isSending.getValue() != true) {
                    viewModel.isMenuOpen.setValue(false)
                    // Setting the image clears any pending attachment and closes both menus, so
                    // the new image is the only thing queued to send.
                    viewModel.pendingAttachment.setValue(null)
                    viewModel.imageUri.setValue(uri.toString())
                    viewModel.isSubMenuOpen.setValue(false)
                    // Both refreshes run after the view model fields are set, so the send button
                    // and preview read the new imageUri.
                    impl.refreshSendButton()
                    impl.refreshPreview()
                }
            }
            else -> {
                // Every kind not named above is treated as the web browser's file chooser result.
                val activity = target as NoteEditorWebBrowserActivity
                val result = it as ActivityResult
                val resultCode = result.resultCode
                // When the result intent has no data, the upload callback receives null; otherwise
                // it receives the uris derived from the result code and intent.
                activity.fileUploadCallback?.onReceiveValue(
                    result.data?.let {
                        IntentExtension.getFileChooserUris(resultCode, it) as Array<Uri>?
                    }
                )
                // Clearing the callback after it is invoked means a later result finds null and,
                // because of the safe call, delivers nothing, so each chooser answer reaches its
                // callback at most once.
                activity.fileUploadCallback = null
            }
        }
    }

    /**
     * Returns target unchanged for every kind, so the container receives the wrapped instance
     * itself.
     */
    override fun create(container: ComponentContainer): Any {
        return when (kind) {
            0 -> target
            else -> target
        }
    }

    /**
     * Wraps another converter: target parses the body, and a parsed ApiResponse whose error is
     * non-null becomes an ApiResponseException carrying 200 and that error. A null response, or
     * one with no error, is returned as is. Kind is not read.
     */
    override fun convert(value: ResponseBody): Any? {
        val converter = target as Converter<ResponseBody, *>
        // If the inner converter yields anything other than an ApiResponse, this cast throws.
        val apiResponse = converter.convert(value) as ApiResponse<*>?

        val error = apiResponse?.error
        if (error != null) {
            throw ApiResponseException(200, error)
        }

        return apiResponse
    }

    /**
     * Every kind counts down the CountDownLatch held in target, so a thread waiting on it resumes
     * once the task finishes, whether it succeeded or failed. Null is returned as the
     * continuation's value.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            else -> {
                val latch = target as CountDownLatch
                latch.countDown()
                return null
            }
        }
    }

    /**
     * Sets the title of the tab at position i. Kind 16, kind 28 and the else branch guard i
     * against the size of their enum and give an empty title past the end, while kind 21 relies on
     * fetch mapping every position.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        when (kind) {
            16 -> {
                target as ContestListActivity
                // Tab order follows the declaration order of the entries. If there were three
                // entries, positions 0 to 2 would get titles and position 3 would get an empty
                // string.
                val category = ContestListCategory.entries
                tab.setText(
                    if (i < category.size)
                        target.getString(category[i].titleResourceId())
                    else ""
                )
            }
            21 -> {
                target as SalesConfirmationActivity
                // The when below has no else, so it must cover every value fetch can return, and
                // each of them maps to its own string resource.
                val category = SalesConfirmationCategory.fetch(i)
                tab.setText(
                    when (category) {
                        SalesConfirmationCategory.SALES_MANAGE -> target.getString(R.string.sales_manage)
                        SalesConfirmationCategory.TRANSFER_HISTORY -> target.getString(R.string.transfer_history)
                        SalesConfirmationCategory.PURCHASER_LIST -> target.getString(R.string.purchaser_list)
                    }
                )
            }
            28 -> {
                target as PhotoDetailActivity
                // Tab i takes the title of the i-th menu value, and positions past the last value
                // get an empty title.
                val menu = PhotoDetailMenu.values()
                tab.setText(
                    if (i < menu.size)
                        target.getString(menu[i].titleResourceId())
                    else ""
                )
            }
            else -> {
                // Every kind other than 16, 21 and 28 is treated as the photo list screen.
                target as PhotoListActivity
                val category = PhotoCategory.values()
                tab.setText(
                    if (i < category.size)
                        target.getString(category[i].titleResourceId())
                    else ""
                )
            }
        }
    }

    /**
     * Every branch reacts only to the guest signup request key and ignores all other keys. The
     * branches that read the bundle take an optional tracking id and a RegisterFrom stored under
     * that class's name. Each branch shows the dialog only when its lifecycle is at least STARTED,
     * which keeps the fragment transaction from being committed after state may have been saved.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            15 -> {
                target as CommentListActivity
                if (requestKey == "REQUEST_KEY_OPEN_GUEST_SIGNUP_SUGGESTION") {
                    val trackingUniqueId = bundle.getString("EXTRA_TRACKING_UNIQUE_ID")
                    val name = RegisterFrom::class.java.name
                    // From API 33 on, the value is read through the typed helper. Below that, the
                    // untyped getter is used and any value that is not a RegisterFrom becomes
                    // null, so a missing or foreign value yields a null source.
                    val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                        AppLinkIntentExtras.getSerializable(bundle, name)
                    } else {
                        val value = bundle.getSerializable(name)
                        if (value is RegisterFrom) value else null
                    }
                    val from = serializable as RegisterFrom?
                    val activity = target
                    // When the activity is below STARTED, the request is dropped rather than
                    // deferred.
                    if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        GuestSignupSuggestionDialogFragment
                            .newInstance(trackingUniqueId, from)
                            .show(activity.supportFragmentManager, "GuestSignupSuggestionDialogFragment")
                    }
                }
            }
            17 -> {
                target as CreatorActivity
                if (requestKey == "REQUEST_KEY_OPEN_GUEST_SIGNUP_SUGGESTION") {
                    val trackingUniqueId = bundle.getString("EXTRA_TRACKING_UNIQUE_ID")
                    val name = RegisterFrom::class.java.name
                    val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                        AppLinkIntentExtras.getSerializable(bundle, name)
                    } else {
                        val value = bundle.getSerializable(name)
                        if (value is RegisterFrom) value else null
                    }
                    val from = serializable as RegisterFrom?
                    val presenter = target.presenter as CreatorPresenterImpl
                    // The activity is reached through the presenter's view rather than through
                    // target, so the cast fails if that view is not a CreatorActivity.
                    val creatorActivity = presenter.view as CreatorActivity
                    if (creatorActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        GuestSignupSuggestionDialogFragment
                            .newInstance(trackingUniqueId, from)
                            .show(creatorActivity.supportFragmentManager, "GuestSignupSuggestionDialogFragment")
                    }
                }
            }
            19 -> {
                target as CreatorLikedNoteListFragment
                if (requestKey == "REQUEST_KEY_OPEN_GUEST_SIGNUP_SUGGESTION") {
                    val trackingUniqueId = bundle.getString("EXTRA_TRACKING_UNIQUE_ID")
                    val name = RegisterFrom::class.java.name
                    val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                        AppLinkIntentExtras.getSerializable(bundle, name)
                    } else {
                        val value = bundle.getSerializable(name)
                        if (value is RegisterFrom) value else null
                    }
                    val from = serializable as RegisterFrom?
                    val presenter = target.presenter as CreatorLikedNoteListPresenterImpl
                    // The dialog is shown with the hosting activity's fragment manager. If the
                    // fragment has no activity, nothing is shown even when the lifecycle check
                    // passes.
                    val fragment = presenter.view as CreatorLikedNoteListFragment
                    if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        val dialog = GuestSignupSuggestionDialogFragment.newInstance(trackingUniqueId, from)
                        fragment.activity?.supportFragmentManager?.let { manager ->
                            dialog.show(
                                manager,
                                "GuestSignupSuggestionDialogFragment"
                            )
                        }
                    }
                }
            }
            20 -> {
                target as CreatorNoteListFragment
                if (requestKey == "REQUEST_KEY_OPEN_GUEST_SIGNUP_SUGGESTION") {
                    val trackingUniqueId = bundle.getString("EXTRA_TRACKING_UNIQUE_ID")
                    val name = RegisterFrom::class.java.name
                    val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                        AppLinkIntentExtras.getSerializable(bundle, name)
                    } else {
                        val value = bundle.getSerializable(name)
                        if (value is RegisterFrom) value else null
                    }
                    val from = serializable as RegisterFrom?
                    val presenter = target.getPresenter() as CreatorNoteListPresenterImpl
                    // Same flow as kind 19, but the presenter is obtained through getPresenter().
                    val fragment = presenter.view as CreatorNoteListFragment
                    if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        val dialog = GuestSignupSuggestionDialogFragment.newInstance(trackingUniqueId, from)
                        fragment.activity?.supportFragmentManager?.let { manager ->
                            dialog.show(
                                manager,
                                "GuestSignupSuggestionDialogFragment"
                            )
                        }
                    }
                }
            }
            26 -> {
                target as HashTagArticleContentFragment
                if (requestKey == "REQUEST_KEY_OPEN_GUEST_SIGNUP_SUGGESTION") {
                    val trackingUniqueId = bundle.getString("EXTRA_TRACKING_UNIQUE_ID")
                    val name = RegisterFrom::class.java.name
                    val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                        AppLinkIntentExtras.getSerializable(bundle, name)
                    } else {
                        val value = bundle.getSerializable(name)
                        if (value is RegisterFrom) value else null
                    }
                    val from = serializable as RegisterFrom?
                    val presenter = target.presenterLazy.value as HashTagArticleContentPresenterImpl
                    // This branch reaches its fragment through the lazily created presenter's
                    // contentView, so reading presenterLazy.value creates the presenter if it does
                    // not exist yet.
                    val fragment = presenter.contentView as HashTagArticleContentFragment

                    if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        val dialog = GuestSignupSuggestionDialogFragment.newInstance(trackingUniqueId, from)
                        fragment.activity?.supportFragmentManager?.let { manager ->
                            dialog.show(
                                manager,
                                "GuestSignupSuggestionDialogFragment"
                            )
                        }
                    }
                }
            }
            else -> {
                // Every remaining kind is treated as the home screen. The bundle is not read here,
                // and the dialog is created with null for both the tracking id and the source.
                target as HomeActivity
                if (requestKey == "REQUEST_KEY_OPEN_GUEST_SIGNUP_SUGGESTION") {
                    val activity = target
                    if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        GuestSignupSuggestionDialogFragment
                            .newInstance(null, null)
                            .show(activity.supportFragmentManager, "GuestSignupSuggestionDialogFragment")
                    }
                }
            }
        }
    }

    /**
     * Kind 0 passes the task result to the function in target only on success, and only logs the
     * exception on failure. Kind 1 reports SUCCESS whether or not the task succeeded. Every other
     * kind launches a NoteApp closure on the main dispatcher only when the task succeeded, using a
     * new scope that no lifecycle cancels.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> {
                val function = target as (Any?) -> Any?
                if (task.isSuccessful) {
                    function.invoke(task.result)
                } else {
                    Timber.i("Fetching FCM registration token failed ${task.exception}")
                }
            }
            1 -> {
                // The in-app review callback receives SUCCESS without checking task.isSuccessful.
                target as ((InAppReviewService.Result) -> Unit)
                target.invoke(InAppReviewService.Result.SUCCESS)
            }
            // NoteApp.fetchRemoteConfig: the fetched config is applied once activated.
            else -> if (task.isSuccessful) CoroutineScope(Dispatchers.Main).launch(block = NoteAppFetchRemoteConfigClosure1x1(target as NoteApp))
        }
    }
}
