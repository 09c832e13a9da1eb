package mu.note.datasource

import androidx.datastore.core.DataStore
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import mu.note.datastore.RemoteConfigStore
import timber.log.Timber

class RemoteConfigLocalDataSourceImpl(private val dataStore: DataStore<RemoteConfigStore>) {
    companion object {
        private val mutex = Mutex()
        private var cachedStore: RemoteConfigStore? = null
        private var subCategoryMenus: CategoryMenusResponse? = null
        private val jsonFormat: Json = Json

        private fun Json.parseCategoryMenus(json: String): CategoryMenusResponse =
            this.decodeFromString<CategoryMenusResponse>(json)
    }

    suspend fun setDefaultCategoryMenuListJson(json: String) {
        mutex.withLock {
            try {
                dataStore.updateData {
                    it.copy(
                        defaultCategoryMenuJson = json,
                    )
                }
                cachedStore?.apply { defaultCategoryMenuJson = json }
                subCategoryMenus = jsonFormat.parseCategoryMenus(json)
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    suspend fun setCanPurchaseNoteWithPoint(canPurchase: Boolean) {
        mutex.withLock {
            try {
                dataStore.updateData {
                    it.copy(
                        canPurchaseNoteWithPoint = canPurchase,
                    )
                }
                cachedStore?.apply { canPurchaseNoteWithPoint = canPurchase }
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    suspend fun setCanEditPurchaseMagazine(canEdit: Boolean) {
        mutex.withLock {
            try {
                dataStore.updateData {
                    it.copy(
                        canEditPurchaseMagazine = canEdit,
                    )
                }
                cachedStore?.apply { canEditPurchaseMagazine = canEdit }
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }
}
