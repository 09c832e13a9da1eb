/*
 * Hands out job scheduler ids from the work database counter and keeps each returned id within
 * minId to maxId inclusive.
 */
package app.task

import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference
import androidx.work.impl.utils.IdGenerator
import androidx.work.impl.utils.nextId
import java.util.concurrent.Callable

class JobSchedulerIdCallable(private val idGenerator: IdGenerator, private val maxId: Int) : Callable<Int> {
    private val minId: Int = 0
    override fun call(): Int {
        val workDatabase: WorkDatabase = idGenerator.workDatabase
        var nextId: Int = workDatabase.nextId("next_job_scheduler_id")
        // For example, with maxId 100 and a counter giving 101, this returns 0 and stores 1, so
        // the count starts again from 1.
        if (minId > nextId || nextId > maxId) {
            // Out of range: restart from minId
            workDatabase.preferenceDao().insertPreference(Preference("next_job_scheduler_id", (minId + 1).toLong()))
            nextId = minId
        }
        return nextId
    }

}
