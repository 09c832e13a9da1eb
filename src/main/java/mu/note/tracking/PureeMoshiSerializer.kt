package mu.note.tracking

import com.cookpad.puree.PureeSerializer
import mu.note.moshi.NoteMoshi

/** Serializes logs to JSON with the app's Moshi. */
class PureeMoshiSerializer : PureeSerializer {
    /**
     * The adapter is looked up by the runtime class, so each logged type needs one the app's Moshi
     * can build.
     */
    override fun serialize(`object`: Any): String =
        NoteMoshi.moshi().adapter<Any>(`object`.javaClass).toJson(`object`)
}
