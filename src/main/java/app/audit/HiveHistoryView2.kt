/*
 * Single callback receiving hive audit records as a nullable mutable list.
 */
package app.audit

import com.supersonic.evvaria.mvp.model.audit.HiveAudit

/** The hive equipment history screen. */
interface HiveHistoryView2 {
    fun showHives(hives: MutableList<HiveAudit>?)
}
