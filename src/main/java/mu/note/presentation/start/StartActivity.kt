/*
 * Sends each launch to either the maintenance screen or the home screen, then finishes so this
 * activity does not stay behind. newIntent stores the launch origin as a serializable extra keyed
 * by the LaunchFrom class name, and onCreate reads it back with that same key.
 */
package mu.note.presentation.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import mu.note.model.launch.LaunchFrom
import mu.note.presentation.home.HomeActivity
import mu.note.presentation.maintenance.MaintenanceActivity
import mu.note.service.FirebaseService

// The launcher: opens the maintenance notice while the service is down for maintenance, else the home
// screen, passing on where the app was launched from.
class StartActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val launchFrom = intent?.getSerializableExtra(LaunchFrom::class.java.name) as? LaunchFrom
        // Only an explicit true counts, so a missing data source or store leads to the home
        // screen.
        if (FirebaseService.remoteConfigLocalDataSource?.fetchCurrentDataStore()?.isMaintenance == true) {
            startActivity(Intent(this, MaintenanceActivity::class.java))
        } else {
            startActivity(HomeActivity.createIntent(this, launchFrom, null))
        }
        finish()
    }

    companion object {
        fun newIntent(context: Context, launchFrom: LaunchFrom): Intent {
            return Intent(context, StartActivity::class.java).apply {
                putExtra(LaunchFrom::class.java.name, launchFrom)
                // CLEAR_TASK together with NEW_TASK discards the existing task, leaving this
                // activity as the task's only screen.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
    }
}
