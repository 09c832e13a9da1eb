/*
 * Drives the creator profile management screen by running repository and network calls in
 * coroutines on the main dispatcher and routing each result to a callback or to a snack bar. The
 * init method loads the current user and passes the result to
 * CreatorProfileManagePresenterImplInit. Saving the profile icon goes through either an image
 * upload or a preset update, and each path ends in updateRssStoreUrl. The profile-finished handler
 * refetches the current user once an update has succeeded. Several helpers cast the stored
 * repositories back to their Impl classes to get the context they need for building a NoteClient.
 */
package mu.note.presentation.creator

import android.app.Application
import android.net.Uri
import android.util.Patterns
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.model.creator.MenuDisplaySetting
import mu.note.model.creator.MenuItem
import mu.note.model.creator.SocialContent
import mu.note.model.creator.SocialContentType
import mu.note.model.creator.User
import mu.note.model.creator.ProfileIconPreset
import mu.note.model.image.UploadImageKind
import mu.note.model.image.UploadImageResponse
import mu.note.net.NoteClient
import mu.note.repository.CreatorsRepository
import mu.note.repository.CreatorsRepositoryImpl
import mu.note.repository.CurrentUserRepository
import mu.note.repository.CurrentUserRepositoryImpl
import mu.note.repository.ImagesRepository
import mu.note.repository.ImagesRepositoryImpl
import mu.note.repository.UserSettingRepository
import mu.note.repository.UserSettingRepositoryImpl
import mu.note.service.AccountService
import mu.note.tracking.EventTracker
import mu.note.util.FileUploadExecutor
import mu.note.util.MessageGenerator

/**
 * The fields are typed as interfaces, but the task classes and uploadUserIconPreset cast
 * creatorsRepository and imagesRepository back to their Impl classes to reach context. Those
 * fields must therefore hold exactly these classes, or the casts throw ClassCastException.
 */
@StabilityInferred(parameters = 0)
class CreatorProfileManagePresenterImpl(
        view: CreatorProfileManageActivity,
        viewModel: CreatorProfileManageViewModel,
        creatorsRepository: CreatorsRepositoryImpl,
        currentUserRepository: CurrentUserRepositoryImpl,
        imagesRepository: ImagesRepositoryImpl,
        userSettingRepository: UserSettingRepositoryImpl,
        messageGenerator: MessageGenerator)
    : CreatorProfileManagePresenter {
  /**
   * This is stored as the view interface, yet showFetchError and onProfileUpdateFinished cast it
   * back to CreatorProfileManageActivity.
   */
  val view: CreatorProfileManageView
  val viewModel: CreatorProfileManageViewModel
  val creatorsRepository: CreatorsRepository
  val currentUserRepository: CurrentUserRepository
  val imagesRepository: ImagesRepository
  val userSettingRepository: UserSettingRepository
  val messageGenerator: MessageGenerator
  /**
   * Nothing shown assigns this, and reading it before assignment throws
   * UninitializedPropertyAccessException.
   */
  lateinit var eventTracker: EventTracker

  /**
   * The constructor parameters are plain parameters rather than properties, so they must be copied
   * here for the methods to reach them.
   */
  init {
    this.view = view
    this.viewModel = viewModel
    this.creatorsRepository = creatorsRepository
    this.currentUserRepository = currentUserRepository
    this.imagesRepository = imagesRepository
    this.userSettingRepository = userSettingRepository
    this.messageGenerator = messageGenerator
  }

  /**
   * The callback receives either the user or the throwable, with the other set to null. If the
   * success callback itself throws, the catch reports that error to the same callback.
   */
  private class FetchCreatorTask internal constructor(
          private val presenter: CreatorProfileManagePresenterImpl,
          private val urlName: String,
          private val callback: (User?, Throwable?) -> Unit
  ) {

    suspend fun execute() {
      try {
        val user = presenter.creatorsRepository.fetchCreator(urlName).data
        callback(user, null)
      } catch (e: Throwable) {
        callback(null, e)
      }
    }
  }

  private class FetchCreatorMenusSettingsTask internal constructor(
          private val presenter: CreatorProfileManagePresenterImpl,
          private val urlName: String,
          private val callback: (List<MenuItem>?, Throwable?) -> Unit
  ) {

    suspend fun execute() {
      try {
        // A new NoteClient is built from the repository's context on each call instead of going
        // through the repository interface.
        val menus = NoteClient.builder((presenter.creatorsRepository as CreatorsRepositoryImpl).context).fetchCreatorMenusSettings(this.urlName)
        callback(menus.data, null)
      } catch (e: Throwable) {
        callback(null, e)
      }
    }
  }

  private class FetchMenuDisplaySettingTask internal constructor(
          private val presenter: CreatorProfileManagePresenterImpl,
          private val urlName: String,
          private val callback: (MenuDisplaySetting?, Throwable?) -> Unit
  ) {

    suspend fun execute() {
      try {
        // This follows the same pattern as the menus task but returns a single MenuDisplaySetting.
        val menuDisplaySetting = NoteClient.builder((presenter.creatorsRepository as CreatorsRepositoryImpl).context).fetchMenuDisplaySetting(this.urlName)
        callback(menuDisplaySetting.data, null)
      } catch (e: Throwable) {
        callback(null, e)
      }
    }
  }

  /**
   * If there is no signed-in user or the user has no urlName, this returns without fetching and
   * without notifying the view.
   */
  override fun init() {
    val urlName = AccountService.getCurrentUser()?.urlName ?: return
    val callback = CreatorProfileManagePresenterImplInit(this, urlName)
    CoroutineScope(Dispatchers.Main).launch {
      try {
        callback(currentUserRepository.fetchCurrentUser().data, null)
      } catch (e: Throwable) {
        callback(null, e)
      }
    }
  }

  /**
   * This forwards to the companion version so that callbacks holding only the presenter can report
   * fetch errors.
   */
  fun showFetchError(throwable: Throwable?) = showFetchError(this, throwable)

  suspend fun fetchCreator(urlName: String, callback: (User?, Throwable?) -> Unit) = FetchCreatorTask(this, urlName, callback).execute()

  suspend fun fetchCreatorMenusSettings(urlName: String, callback: (List<MenuItem>?, Throwable?) -> Unit) = FetchCreatorMenusSettingsTask(this, urlName, callback).execute()

  suspend fun fetchMenuDisplaySetting(urlName: String, callback: (MenuDisplaySetting?, Throwable?) -> Unit) = FetchMenuDisplaySettingTask(this, urlName, callback).execute()

  suspend fun deleteImage(key: String, callback: (Throwable?) -> Unit) = DeleteImageTask(this, key, callback).execute()

  /**
   * This uses the update-failed string, while showFetchError uses the fetch-failed one.
   */
  fun showUpdateError(throwable: Throwable?) {
    val errorMessage = messageGenerator.getErrorMessage(R.string.CreatorProfileManageActivity_update_failed, throwable)
    view.showSnackBar(errorMessage)
  }

  /**
   * This is the last step of the icon-save chain. It writes the view model's current rssFeedUrl
   * for the signed-in user, then hands the outcome to UpdateRssStoreUrlCallback with null on
   * success and the error otherwise.
   */
  fun updateRssStoreUrl() {
    val user = AccountService.getCurrentUser() ?: return
    val urlName = user.urlName ?: return

    val callback = UpdateRssStoreUrlCallback(this, urlName)

    CoroutineScope(Dispatchers.Main).launch {
      try {
        userSettingRepository.putRssStoreURL(urlName, viewModel.rssFeedUrl.value)
        callback(null)
      } catch (e: Throwable) {
        callback(e)
      }
    }
  }

  /**
   * A picked image URI takes precedence over a preset. A preset is used only when its key is
   * non-null. With neither, the icon step is skipped and the RSS update runs directly. For
   * example, a URI plus a preset uploads the URI and ignores the preset.
   */
  fun uploadUserIcon(application: Application) {
    val profileImageUri = viewModel.profileImageUrl.value
    val profileIconPreset = viewModel.profileIconPreset.value
    if (profileImageUri != null) {
      uploadImage(application, false, profileImageUri, UploadUserIconCallback(this))
    } else if (profileIconPreset != null && profileIconPreset.key != null) {
      CoroutineScope(Dispatchers.Main).launch {
        uploadUserIconPreset(this@CreatorProfileManagePresenterImpl, profileIconPreset)
      }
    } else {
      this.updateRssStoreUrl()
    }
  }

  companion object {

    fun showFetchError(presenter: CreatorProfileManagePresenterImpl, throwable: Throwable?) {
      val errorMessage = presenter.messageGenerator.getErrorMessage(R.string.CreatorProfileManageActivity_fetch_failed, throwable)
      (presenter.view as CreatorProfileManageActivity).showSnackBar(errorMessage)
    }

    // Returns the change to send for a social link, or null when nothing changed.
    fun createSocialContent(type: SocialContentType, content: SocialContent?, newUrl: String): SocialContent? {
      // Traced cases: old "a" and new "b" gives an update; old "a" and new "" gives a delete that
      // sends an empty url with the old id; old "" and new "" or old "a" and new "a" gives null. A
      // missing content counts as an empty old url and a null id.
      val oldUrl = content?.url ?: ""
      val update = oldUrl != newUrl && newUrl.isNotEmpty()
      val delete = oldUrl.isNotEmpty() && newUrl.isEmpty()
      return if (update || delete) SocialContent(content?.id, type.type, newUrl) else null
    }

    /**
     * The keyboard is hidden in both outcomes. On failure only the updating flag is cleared. On
     * success the flag is left alone and the refreshed current user goes to
     * CreatorProfileManagePresenterImplOnProfileUpdate.
     */
    fun onProfileUpdateFinished(presenter: CreatorProfileManagePresenterImpl, throwable: Throwable?) {
      val activity = presenter.view as CreatorProfileManageActivity
      activity.hideKeyboard()

      if (throwable != null) {
        presenter.viewModel.updating.value = false
        presenter.showUpdateError(throwable)
      } else {
        val callback = CreatorProfileManagePresenterImplOnProfileUpdate(presenter)

        CoroutineScope(Dispatchers.Main).launch {
          try {
            val result = presenter.currentUserRepository.fetchCurrentUser().data
            callback(result, null)
          } catch (e: Throwable) {
            callback(null, e)
          }
        }
      }
    }

    /**
     * Calling matches() requires the whole string to fit the pattern, so "see example.com" fails
     * while "example.com" passes.
     */
    fun isValidWebUrl(url: String) = Patterns.WEB_URL.matcher(url).matches()

    fun uploadImage(application: Application, isHeader: Boolean, uriString: String,
                    callback: (UploadImageResponse?, Throwable?) -> Unit) {
      val uri = Uri.parse(uriString)
      // Headers are passed a size of 1600 and profile icons a size of 330, along with the matching
      // upload kind.
      val size = if (isHeader) 1600 else 330
      val kind = if (isHeader) UploadImageKind.HEADER else UploadImageKind.PROFILE

      FileUploadExecutor.uploadCreatorImage(application, uri, kind, size, callback)
    }

    /**
     * The RSS update runs only after the preset call succeeds. On failure the update error is
     * shown and the RSS step is skipped.
     */
    suspend fun uploadUserIconPreset(presenter: CreatorProfileManagePresenterImpl, preset: ProfileIconPreset) {
      try {
        NoteClient.builder((presenter.imagesRepository as ImagesRepositoryImpl).context).updatePresetUserImage(preset.key)
        presenter.updateRssStoreUrl()
      } catch (e: Throwable) {
        presenter.showUpdateError(e)
      }
    }

    /**
     * This backs the presenter's deleteImage method and reports null to its callback on success or
     * the thrown error on failure.
     */
    private class DeleteImageTask internal constructor(
            private val presenter: CreatorProfileManagePresenterImpl,
            private val key: String,
            private val callback: (Throwable?) -> Unit
    ) {

      suspend fun execute() {
        try {
          NoteClient.builder((presenter.imagesRepository as ImagesRepositoryImpl).context).deleteImage(key)
          callback(null)
        } catch (e: Throwable) {
          callback(e)
        }
      }
    }
  }
}
