package mu.note.backup

import android.app.backup.BackupAgentHelper
import android.app.backup.SharedPreferencesBackupHelper

class NotePrefsBackupAgent : BackupAgentHelper() {
    // Allocate a helper and add it to the backup agent
    override fun onCreate() {
        // Backs up the shared preferences file named "PREFERENCES_BACKUP" and registers it under
        // the helper key "PREFIX_KEY_BACKUP".
        SharedPreferencesBackupHelper(
            this,
            "PREFERENCES_BACKUP"
        ).also { helper ->
            addHelper("PREFIX_KEY_BACKUP", helper)
        }
    }
}
