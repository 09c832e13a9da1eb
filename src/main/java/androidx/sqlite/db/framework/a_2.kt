/*
 * Adapts a stored function into an SQLiteDatabase.CursorFactory: each newCursor call hands the
 * framework's four arguments straight to b and returns its Cursor.
 */
package androidx.sqlite.db.framework

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

class a_2(
    val b: Any,
    val a: Int
) : SQLiteDatabase.CursorFactory {

    override fun newCursor(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?
    ) = when (a) {
        else -> {
            (b as (SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?) -> Cursor)
                .invoke(db, masterQuery, editTable, query)
        }
    }

}
