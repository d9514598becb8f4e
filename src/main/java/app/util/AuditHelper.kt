/*
 * Keeps the newest audit per inspection and reads two screen settings from the default shared
 * preferences, both true when unset.
 */
package app.util

import android.content.Context
import androidx.preference.PreferenceManager
import com.supersonic.evvaria.mvp.model.audit.AuditEntry

object AuditHelper {

    /** The screens reach these helpers as AuditHelper.instance. */
    val instance get() = this

    fun <T : AuditEntry> latestPerKey(audits: List<T>?): MutableList<T> {
        val result = mutableListOf<T>()
        val groups =
            audits?.groupBy { it.inspectionLocalId } ?: mutableMapOf<String, List<T>>()

        groups.values.forEach { group ->
            if (group.size > 1) {
                // Groups of two or more keep the entry with the latest modified time, and any null
                // modified in them throws; a single entry is kept as it is.
                result.add(group.maxBy { it.modified!!.time })
            } else {
                result.add(group[0])
            }
        }

        return result
    }

    fun isLightInspectionEnabled(ctx: Context): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean("light_inspection_screen", true)
    }

    fun isLockInspectionEnabled(ctx: Context): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean("lock_inspection_screen", true)
    }
}
