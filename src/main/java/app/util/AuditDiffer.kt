package app.util

import com.supersonic.evvaria.mvp.model.BaseModel
import com.supersonic.evvaria.mvp.model.audit.AuditEntry

object AuditDiffer {

    val instance: AuditDiffer get() = this

    /**
     * An entry counts as new when no current entry has the same modified time; with an empty
     * current list every new entry is reported, while a null newAudits reports nothing.
     */
    fun notifyNewAudits(current: List<AuditEntry>?, newAudits: List<BaseModel>?, listener: app.util.AuditSyncCallback) {
        if (current == null || current.isEmpty()) {
            newAudits?.forEach { o -> listener.onAudit(o) }
        } else {
            if (newAudits == null) return

            // to update
            val toUpdate = mutableListOf<BaseModel>()

            for (nwEntry in newAudits) {
                var newEntry = false

                for (cEntry in current) {
                    // A current entry with no modified time matches nothing.
                    if (cEntry.modified != null && cEntry.modified == nwEntry.modified) {
                        newEntry = true
                        break
                    }
                }

                if (!newEntry)
                    toUpdate.add(nwEntry)
            }

            // update the displayed list
            for (o in toUpdate) {
                listener.onAudit(o)
            }
        }
    }

    /**
     * Notifies the listener of new and updated entries and returns its excluded models.
     *
     * @param current old state to diff
     * @param new    new state of the db
     */
    fun diffAudits(current: List<BaseModel>?, new: List<BaseModel>?, listener: app.util.ModelSyncListener): List<BaseModel?>? {
        if (current == null || current.isEmpty()) {
            // display empty queens
            new?.forEach { o -> listener.onInsert(o) }

            return listener.excludedModels()
        }

        // An empty new state leaves the current list as is without asking the listener for
        // updates.
        if (new == null || new.isEmpty()) return current

        // to update
        val toUpdate = mutableListOf<BaseModel>()

        for (nwEntry in new) {
            var newEntry = false

            // Here entries match by localId, not by modified time as in notifyNewAudits.
            for (cEntry in current) {
                if (cEntry.localId == nwEntry.localId) {
                    newEntry = true
                    break
                }
            }

            if (!newEntry)
                toUpdate.add(nwEntry)
        }

        // update the displayed queens
        for (o in toUpdate) {
            listener.onInsert(o)
        }

        // notify updated
        for (n in new) {
            val c = current.firstOrNull() { cc -> cc.localId == n.localId }

            // no need to check for new, it is done
            // above: toUpdate fills it up

            if (c != null) {
                // A missing latestVersion flag counts as true; only entries flagged false are
                // never reported as updated.
                if ((n.latestVersion != null && n.latestVersion!!) || n.latestVersion == null)
                    // Only strictly later modifications count, so equal timestamps are not
                    // reported.
                    if (n.modified != null && (c.modified == null || n.modified!!.after(c.modified))) {
                        listener.onUpdate(n)
                    }
            }
        }

        return listener.excludedModels()
    }
}
