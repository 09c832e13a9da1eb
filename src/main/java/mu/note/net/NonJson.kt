package mu.note.net

/**
 * Marks a [NoteApi] endpoint whose response body is not JSON: [mu.note.net.retrofit.converter.ResponseConverter]
 * then leaves it to the next converter.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NonJson
