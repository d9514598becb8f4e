/*
 * Declares storage operations for families and their audit records: insert and update for each,
 * lookups by id, by local id, or by date plus family id, full listings, a query taking an id array
 * and a name, and a delete that takes a status and a modification time. The one-argument
 * deleteFamily and DefaultImpls.deleteFamilyDefaults both end in the three-argument deleteFamily,
 * supplying status DELETED and the current time.
 */
package app.dao;

import com.supersonic.evvaria.mvp.model.Family;
import com.supersonic.evvaria.mvp.model.audit.FamilyAudit;

import java.util.Date;
import java.util.List;

import app.enums.FamilyStatus;

public interface FamilyDao {
    void insertFamily(Family family);

    void updateFamily(Family family);

    void updateFamilyAudit(FamilyAudit audit);

    void insertFamilyAudit(FamilyAudit audit);

    Family findFamilyByLocalId(String localId);

    FamilyAudit findFamilyAuditById(String id);

    List<Family> getAllFamilies();

    List<FamilyAudit> getAllFamilyAudits();

    FamilyAudit findFamilyAudit(Date date, String familyId);

    Family findFamilyById(String id);

    void deleteFamily(String localId, FamilyStatus status, Date modified);

    // Marks the family DELETED at the current time.
    default void deleteFamily(String localId) {
        deleteFamily(localId, FamilyStatus.DELETED, new Date());
    }

    List<FamilyAudit> findFamiliesIn(String[] ids, String name);

    public static abstract class DefaultImpls {
        // Fills in the default status and modification date for omitted arguments.
        public static void deleteFamilyDefaults(FamilyDao dao, String localId, FamilyStatus status, Date modified, int mask, Object handler) {
            // Bits of mask mark omitted arguments: 2 for status and 4 for modified. With mask 6
            // both are filled in, and with mask 2 the caller's date is kept. A non-null handler
            // throws before any default is applied.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteFamily");
            }
            if ((mask & 2) != 0) {
                status = FamilyStatus.DELETED;
            }
            if ((mask & 4) != 0) {
                modified = new Date();
            }
            dao.deleteFamily(localId, status, modified);
        }
    }
}
