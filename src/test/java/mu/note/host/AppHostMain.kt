package mu.note.host

import mu.note.testing.pointTwitter4jAt
import notestub.NoteStub
import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/** Starts the note API stub (unless note.api.baseUrl is set), points the app at it, then runs AppHost. */
object AppHostMain {
    @JvmStatic
    fun main(args: Array<String>) {
        // An address already set skips the stub, so the app talks to that server.
        if (System.getProperty("note.api.baseUrl") == null) {
            val stub = NoteStub().start()
            System.setProperty("note.api.baseUrl", stub.url)
            println("host: note API stub at ${stub.url}")
        }
        // Must run before runClasses, which starts the app in this process.
        pointTwitter4jAt(System.getProperty("note.api.baseUrl"))
        val result = JUnitCore.runClasses(AppHost::class.java)
        result.failures.forEach { println(it.trace) }
        // The exit code reflects whether AppHost's run finished without failure.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
