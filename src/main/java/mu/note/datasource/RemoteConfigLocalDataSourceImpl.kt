/*
 * Keeps a remote-config snapshot in a Jetpack DataStore file and mirrors it in process-wide caches
 * held in the companion object. fetchDataStore reads the store on Dispatchers.IO and either keeps
 * the read value in cachedStore or clears it. fetchCurrentDataStore is the blocking entry point
 * for callers that cannot suspend. Each setter takes one value: most hand it to a per-field
 * closure on Dispatchers.IO, while the last three update the file under the shared mutex and then
 * patch cachedStore in place. Instances come from getInstance, which builds one around the
 * application context's store.
 */
package mu.note.datasource

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import mu.note.datastore.DataStoreResult
import mu.note.datastore.RemoteConfigStore
import mu.note.datastore.RemoteConfigStoreSerializer
import mu.note.model.category.CategoryMenu
import mu.note.model.category.CategoryMenuResponse
import mu.note.model.category.SubCategoryMenu
import mu.note.model.category.SubCategoryMenuResponse
import timber.log.Timber

/**
 * Holds only the DataStore it was built with. Every cache it touches lives in the companion
 * object, so values written through one instance are visible through any other.
 */
class RemoteConfigLocalDataSourceImpl(internal val dataStore: DataStore<RemoteConfigStore>) {


    // DataStore を読み込み、結果をキャッシュに保存する
    internal suspend fun fetchDataStore(): RemoteConfigStore? {
        // The closure receives this instance and yields a DataStoreResult. Any case other than
        // Success, whatever it carries, is treated as a failed read.
        val result = withContext(Dispatchers.IO, RemoteConfigLocalDataSourceImplFetchDataStoreResultClosure(this))
        return when (result) {
            is DataStoreResult.Success -> {
                cachedStore = result.data
                cachedStore
            }
            else -> {
                // A failed read clears the old snapshot instead of keeping it stale. After that,
                // the cachedStore?.apply updates in the inline setters do nothing until a later
                // read succeeds.
                cachedStore = null
                null
            }
        }
    }

    // キャッシュ済みの値を返す。未取得の場合は読み込むまで呼び出し元をブロックする
    fun fetchCurrentDataStore(): RemoteConfigStore? {
        // runBlocking parks the calling thread for as long as the closure runs, so a call from the
        // main thread stalls that thread.
        return runBlocking(EmptyCoroutineContext, RemoteConfigLocalDataSourceImplFetchCurrentDataStoreClosure(this))
    }

    /**
     * Each setter from here to setUseFeeNextWeb passes this instance and the value to its own
     * closure. It runs that closure on Dispatchers.IO and suspends the caller until the closure
     * returns.
     */
    suspend fun setCanChargePoint(value: Boolean) {
        withContext(Dispatchers.IO, RemoteConfigLocalDataSourceImplSetCanChargePointClosure2(this, value))
    }

    suspend fun setCanChargePointTest(value: Boolean) {
        withContext(Dispatchers.IO, RemoteConfigLocalDataSourceImplSetCanChargePointTestClosure2(this, value))
    }




    suspend fun setDefaultSubCategoryMenuListJson(value: String) {
        withContext(Dispatchers.IO, RemoteConfigLocalDataSourceImplSetDefaultSubCategoryMenuListJsonClosure2(this, value))
    }

    // 0 の場合は保存しない
    suspend fun setFastlyQuality(value: Long) {
        // A zero keeps whatever quality is already stored. For example, a stored 5 survives
        // setFastlyQuality(0L), while setFastlyQuality(3L) reaches the closure.
        if (value == 0L) {
            return
        }
        withContext(Dispatchers.IO, RemoteConfigLocalDataSourceImplSetFastlyQualityClosure2(this, value))
    }

    suspend fun setHelpURLHost(value: String) {
        withContext(Dispatchers.IO, RemoteConfigLocalDataSourceImplSetHelpURLHostClosure2(this, value))
    }

    suspend fun setIsGoogleLoginEnabled(value: Boolean) {
        withContext(Dispatchers.IO, RemoteConfigLocalDataSourceImplSetIsGoogleLoginEnabledClosure2(this, value))
    }

    suspend fun setIsMagazineReportAvailable(value: Boolean) {
        withContext(Dispatchers.IO, RemoteConfigLocalDataSourceImplSetIsMagazineReportAvailableClosure2(this, value))
    }

    suspend fun setIsMaintenance(value: Boolean) {
        withContext(Dispatchers.IO, RemoteConfigLocalDataSourceImplSetIsMaintenanceClosure2(this, value))
    }

    suspend fun setIsTrendNoticeAvailable(value: Boolean) {
        withContext(Dispatchers.IO, RemoteConfigLocalDataSourceImplSetIsTrendNoticeAvailableClosure2(this, value))
    }

    suspend fun setIsTwitterLoginEnabled(value: Boolean) {
        withContext(Dispatchers.IO, RemoteConfigLocalDataSourceImplSetIsTwitterLoginEnabledClosure2(this, value))
    }

    suspend fun setMaintenanceButtonTitle(value: String) {
        withContext(Dispatchers.IO, RemoteConfigLocalDataSourceImplSetMaintenanceButtonTitleClosure2(this, value))
    }

    suspend fun setMaintenanceLinkUrl(value: String) {
        withContext(Dispatchers.IO, RemoteConfigLocalDataSourceImplSetMaintenanceLinkUrlClosure2(this, value))
    }

    suspend fun setMaintenanceMessage(value: String) {
        withContext(Dispatchers.IO, RemoteConfigLocalDataSourceImplSetMaintenanceMessageClosure2(this, value))
    }

    suspend fun setMaintenanceTitle(value: String) {
        withContext(Dispatchers.IO, RemoteConfigLocalDataSourceImplSetMaintenanceTitleClosure2(this, value))
    }

    suspend fun setOSMinimalSupportButtonTitle(value: String) {
        withContext(Dispatchers.IO, RemoteConfigLocalDataSourceImplSetOSMinimalSupportButtonTitleClosure2(this, value))
    }

    suspend fun setOSMinimalSupportMessage(value: String) {
        withContext(Dispatchers.IO, RemoteConfigLocalDataSourceImplSetOSMinimalSupportMessageClosure2(this, value))
    }

    suspend fun setOSMinimalSupportTitle(value: String) {
        withContext(Dispatchers.IO, RemoteConfigLocalDataSourceImplSetOSMinimalSupportTitleClosure2(this, value))
    }

    suspend fun setOSMinimalSupportUrl(value: String) {
        withContext(Dispatchers.IO, RemoteConfigLocalDataSourceImplSetOSMinimalSupportUrlClosure2(this, value))
    }

    suspend fun setOSMinimalSupportVersion(value: String) {
        withContext(Dispatchers.IO, RemoteConfigLocalDataSourceImplSetOSMinimalSupportVersionClosure2(this, value))
    }

    suspend fun setOfficialUrlNameListJson(value: String) {
        withContext(Dispatchers.IO, RemoteConfigLocalDataSourceImplSetOfficialUrlNameListJsonClosure2(this, value))
    }

    suspend fun setPointChargeErrorMessage(value: String) {
        withContext(Dispatchers.IO, RemoteConfigLocalDataSourceImplSetPointChargeErrorMessageClosure2(this, value))
    }

    suspend fun setPrivacyPolicyUrl(value: String) {
        withContext(Dispatchers.IO, RemoteConfigLocalDataSourceImplSetPrivacyPolicyUrlClosure2(this, value))
    }

    suspend fun setUpdateModalButtonTitle(value: String) {
        withContext(Dispatchers.IO, RemoteConfigLocalDataSourceImplSetUpdateModalButtonTitleClosure2(this, value))
    }

    suspend fun setUpdateModalImageUrl(value: String) {
        withContext(Dispatchers.IO, RemoteConfigLocalDataSourceImplSetUpdateModalImageUrlClosure2(this, value))
    }

    suspend fun setUpdateModalMessage(value: String) {
        withContext(Dispatchers.IO, RemoteConfigLocalDataSourceImplSetUpdateModalMessageClosure2(this, value))
    }

    suspend fun setUpdateModalNoteKey(value: String) {
        withContext(Dispatchers.IO, RemoteConfigLocalDataSourceImplSetUpdateModalNoteKeyClosure2(this, value))
    }

    suspend fun setUpdateModalTargetVersion(value: String) {
        withContext(Dispatchers.IO, RemoteConfigLocalDataSourceImplSetUpdateModalTargetVersionClosure2(this, value))
    }

    suspend fun setUpdateModalTitle(value: String) {
        withContext(Dispatchers.IO, RemoteConfigLocalDataSourceImplSetUpdateModalTitleClosure2(this, value))
    }

    suspend fun setUseFeeNextWeb(value: Boolean) {
        withContext(Dispatchers.IO, RemoteConfigLocalDataSourceImplSetUseFeeNextWebClosure2(this, value))
    }

    suspend fun setDefaultCategoryMenuListJson(json: String) {
        // The mutex is shared with the other two inline setters, so their write-then-cache
        // sequences never interleave. A kotlinx Mutex is not reentrant, so calling another of
        // these setters inside this block would suspend forever.
        mutex.withLock {
            try {
                dataStore.updateData {
                    it.copy(
                        defaultCategoryMenuJson = json,
                    )
                }
                // The cache is patched only after updateData returns, so it never shows a value
                // the file failed to store. When nothing is cached yet, only the file changes.
                cachedStore?.apply { defaultCategoryMenuJson = json }
                // Malformed JSON makes parseCategoryMenuList return null, which clears
                // categoryMenus even though the raw string was saved.
                categoryMenus = parseCategoryMenuList(json)
            } catch (e: Exception) {
                // Any failure, from the write or from the cache update, is logged at debug level
                // and swallowed, so callers cannot tell it failed. If updateData throws,
                // cachedStore and categoryMenus keep their old values.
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
                // Uses the same write-then-patch order as setDefaultCategoryMenuListJson. A null
                // cachedStore means the new flag reaches only the file until the next successful
                // fetchDataStore.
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
                // As in the two setters above, a failed write leaves the cached flag unchanged and
                // is only logged.
                cachedStore?.apply { canEditPurchaseMagazine = canEdit }
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    companion object {
        /**
         * DataStore allows only one active instance per file, and this delegate keeps a single
         * store per file name for the process. getInstance reaches it through the application
         * context.
         */
        val Context.remoteConfigStore: DataStore<RemoteConfigStore> by dataStore(
            fileName = "remote_config_store.json",
            serializer = RemoteConfigStoreSerializer(),
        )
        internal val lock = Mutex()
        internal val mutex = Mutex()
        /**
         * These are process-wide caches. setDefaultCategoryMenuListJson refreshes categoryMenus,
         * and a null there means the menu list was not parsed or could not be parsed.
         */
        var categoryMenus: List<CategoryMenu>? = null
        var subCategoryMenus: List<SubCategoryMenu>? = null
        var cachedPrivacyPolicyUrl: String? = null
        var officialUrlNames: List<String>? = null
        var cachedHelpUrlHost: String? = null
        var cachedMaintenanceMessage: String? = null
        /**
         * Holds the last snapshot from fetchDataStore and is shared by all instances. It becomes
         * null after a failed read.
         */
        internal var cachedStore: RemoteConfigStore? = null

        var INSTANCE: RemoteConfigLocalDataSourceImpl? = null

        /** The Google sign-in client id, Remote Config's `google_client_id` (none: Google sign-in stays unconnected). */
        @get:JvmName("googleClientIdOrNull")
        var googleClientId: String? = null

        fun getGoogleClientId(): String? = googleClientId

        fun getInstance(context: Context): RemoteConfigLocalDataSourceImpl =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: RemoteConfigLocalDataSourceImpl(context.applicationContext.remoteConfigStore).also { INSTANCE = it }
            }

        internal fun parseCategoryMenuList(json: String?): List<CategoryMenu>? {
            if (json == null) return null
            return try {
                // A new Moshi is built on each call. A JSON null literal yields null through the
                // safe call, and any parse exception also yields null, so callers cannot tell bad
                // input from absent input.
                Moshi.Builder().build().adapter(CategoryMenuResponse::class.java).fromJson(json)?.categories
            } catch (e: Exception) {
                null
            }
        }

        internal fun parseOfficialUrlNameList(json: String?): List<String>? {
            if (json == null) return null
            // Decodes a bare JSON array of strings, e.g. ["a","b"] gives listOf("a", "b"). A JSON
            // object instead of an array throws and so gives null.
            val type = Types.newParameterizedType(List::class.java, String::class.java)
            val adapter = Moshi.Builder().build().adapter<List<String>>(type)
            return try {
                adapter.fromJson(json)
            } catch (e: Exception) {
                null
            }
        }

        internal fun parseSubCategoryMenuList(json: String?): List<SubCategoryMenu>? {
            if (json == null) return null
            return try {
                // Handles null and errors the same way as parseCategoryMenuList, but reads
                // subCategories from a SubCategoryMenuResponse.
                Moshi.Builder().build().adapter(SubCategoryMenuResponse::class.java).fromJson(json)?.subCategories
            } catch (e: Exception) {
                null
            }
        }
    }
}
