package mu.note.datasource

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteConfigLocalDataSourceImplTest {

    @Test
    fun officialUrlNameListIsStoredAndParsed() = runBlocking {
        val dataSource = RemoteConfigLocalDataSourceImpl.getInstance(RuntimeEnvironment.getApplication())

        dataSource.setOfficialUrlNameListJson("""["info","notemag"]""")

        assertEquals(listOf("info", "notemag"), RemoteConfigLocalDataSourceImpl.officialUrlNames)
        assertEquals("""["info","notemag"]""", dataSource.fetchDataStore()?.officialUrlNameListJson)
    }
}
