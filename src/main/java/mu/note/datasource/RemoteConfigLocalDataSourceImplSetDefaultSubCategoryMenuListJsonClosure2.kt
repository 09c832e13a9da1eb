/*
 * Stores a sub-category menu JSON string. Under the shared mutex it writes the string to the
 * DataStore, copies it into the cached store and rebuilds the menu list from it, and it logs any
 * exception instead of throwing.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/** サブカテゴリーメニューのJSON文字列をDataStoreとキャッシュに保存する処理。 */
internal class RemoteConfigLocalDataSourceImplSetDefaultSubCategoryMenuListJsonClosure2(
    private val impl: RemoteConfigLocalDataSourceImpl,
    private val json: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RemoteConfigLocalDataSourceImpl.mutex.withLock {
            try {
                // Persisting comes first, so if updateData throws, the cached store and the menus
                // keep their old values.
                impl.dataStore.updateData { store ->
                    store.copy(defaultSubCategoryMenuJson = json)
                }
                RemoteConfigLocalDataSourceImpl.cachedStore?.defaultSubCategoryMenuJson = json
                // JSONからサブカテゴリーメニューを作り直す
                RemoteConfigLocalDataSourceImpl.subCategoryMenus =
                    RemoteConfigLocalDataSourceImpl.parseSubCategoryMenuList(json)
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }
}
