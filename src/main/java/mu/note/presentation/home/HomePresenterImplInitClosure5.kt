/*
 * Runs as a suspending block that asks UpdateModalService whether an update modal should appear
 * for the current user and launch source. If it should, the block opens UpdateModalActivity with
 * content read from the remote config data store. The entity goes to the activity as an intent
 * extra keyed by UpdateModalEntity's class name, so the receiving screen must read the same key.
 * After the launch, the shown state is recorded for the user.
 */
package mu.note.presentation.home

import android.content.Intent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mu.note.model.update.UpdateModalEntity
import mu.note.presentation.update.UpdateModalActivity
import mu.note.service.FirebaseService
import mu.note.service.UpdateModalService

class HomePresenterImplInitClosure5(
    private val presenter: HomePresenterImpl,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userId = FirebaseService.userId
        val launchFrom = presenter.launchFrom
        // The callback gets a Boolean; false leaves the screen unchanged and records nothing.
        UpdateModalService
            .checkUpdateModal(
                "8.3.0",
                userId,
                launchFrom,
            ) { v ->
                if (v) {
                    // No entity is built when the user id is null or empty, or when the data store
                    // has no note key. In that case nothing opens and nothing is marked as shown.
                    val updateModalEntity =
                        if (FirebaseService
                                .userId
                                .isNullOrEmpty() ||
                            FirebaseService.remoteConfigLocalDataSource?.fetchCurrentDataStore()?.updateModalNoteKey.isNullOrEmpty()
                        ) {
                            null
                        } else {
                            // Each field is read again from the data store through safe calls, so
                            // the title, message, image URL and button title can each be null even
                            // when the note key is present.
                            UpdateModalEntity(
                                FirebaseService.remoteConfigLocalDataSource?.fetchCurrentDataStore()?.updateModalTitle,
                                FirebaseService.remoteConfigLocalDataSource?.fetchCurrentDataStore()?.updateModalMessage,
                                FirebaseService.remoteConfigLocalDataSource?.fetchCurrentDataStore()?.updateModalImageUrl,
                                FirebaseService.remoteConfigLocalDataSource?.fetchCurrentDataStore()?.updateModalButtonTitle,
                                FirebaseService.remoteConfigLocalDataSource?.fetchCurrentDataStore()?.updateModalNoteKey,
                            )
                        }

                    if (updateModalEntity == null) {
                        return@checkUpdateModal
                    }

                    val activity = presenter.view as HomeActivity
                    val intent =
                        Intent(
                            activity,
                            UpdateModalActivity::class.java,
                        )
                    intent.putExtra(
                        UpdateModalEntity::class.java.name,
                        updateModalEntity,
                    )
                    // The mark is written only after startActivity, on a new scope with the
                    // Default dispatcher rather than the scope passed in, so the write is not
                    // bound to the caller's scope.
                    activity.startActivity(intent)
                    // 表示フラグセット
                    CoroutineScope(Dispatchers.Default).launch {
                        // If the local data source is null, the marking is skipped.
                        UpdateModalService.updateModalLocalDataSource?.markShown(FirebaseService.userId.orEmpty())
                    }
                }
            }
    }
}
