package mu.note.moshi

import com.squareup.moshi.Moshi

/** The app's one Moshi: the generated `*JsonAdapter`s plus the adapters of the app's own qualifiers. */
object NoteMoshi {

    /**
     * Factories are asked in the order added, before Moshi's built-in adapters.
     */
    private val moshi: Moshi = Moshi.Builder()
        .add(SerializeNull.FACTORY)
        .add(JsonString.ADAPTER)
        .add(JsonStringify.FACTORY)
        .build()

    fun moshi(): Moshi = moshi
}
