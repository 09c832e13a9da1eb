package mu.note.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Types

/** A property written as `null` when it is null, where the rest of the object leaves nulls out. */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class SerializeNull {
    companion object {
        val FACTORY = JsonAdapter.Factory { type, annotations, moshi ->
            Types.nextAnnotations(annotations, SerializeNull::class.java)?.let {
                // The qualifier is removed before the lookup, so the inner adapter is the plain
                // one for the type.
                moshi.adapter<Any>(type, it).serializeNulls()
            }
        }
    }
}
