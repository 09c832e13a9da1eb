/*
 * Represents an outcome that carries either data, which may be null, or an exception.
 */
package mu.note.datastore

sealed class DataStoreResult<out T : Any> {
    data class Success<out T : Any>(val data: T?) : DataStoreResult<T>()
    data class Error(val exception: Exception) : DataStoreResult<Nothing>()
}
