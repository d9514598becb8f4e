/*
 * Declares storage operations for hives and hive audit records: inserts, updates, lookups by id,
 * by local id, or by date plus hive id, listings of all hives and of active hives, name lookups
 * and name counts, summary queries returning HiveInspections, and a delete that sets a status. The
 * one-argument deleteHive and DefaultImpls.deleteHiveDefaults both end in the three-argument
 * deleteHive, supplying status DELETED and the current time when those are omitted.
 */
package app.dao;

import com.supersonic.evvaria.mvp.model.Hive;
import com.supersonic.evvaria.mvp.model.audit.HiveAudit;

import java.util.Date;
import java.util.List;

import app.evvaria.dto.HiveInspections;
import app.enums.HiveStatus;

public interface HiveDao {
    public void insertHive(Hive hive);

    public void updateHive(Hive hive);

    public void insertHiveAudit(HiveAudit audit);

    public void updateHiveAudit(HiveAudit audit);

    public HiveAudit findHiveAudit(Date date, String hiveId);

    public List<Hive> findHiveAuditsByHive(String apiaryId);

    public HiveAudit findHiveAuditByLocalId(String localId);

    public List<HiveAudit> getAllHives();

    public List<Hive> getActiveHives();

    public String getHiveName(String hiveId);

    public Hive findHiveById(String hiveId);

    public Hive findHiveByLocalId(String localId);

    public List<HiveInspections> findHivesByArchived(String apiaryId, boolean nuc);

    public int countAllHives();

    /**
     * archived is passed as an int and date as a String, unlike the Date that findHiveAudit takes.
     */
    public int countHiveAudits(String hiveId, int archived, String date);

    public int countHivesByName(String hiveName);

    public HiveInspections findHiveSummary(String familyId);

    public List<HiveAudit> findHivesIn(String[] ids, String name);

    public List<Hive> saveHives(List<String> hiveIds);

    public void deleteHive(String localId, HiveStatus status, Date modified);

    // Marks the hive DELETED at the current time.
    public default void deleteHive(String localId) {
        deleteHive(localId, HiveStatus.DELETED, new Date());
    }

    public static abstract class DefaultImpls {
        // Fills in the default status and modification date for omitted arguments.
        public static void deleteHiveDefaults(HiveDao dao, String localId, HiveStatus status, Date modified, int mask, Object handler) {
            // Mask bit 2 stands for an omitted status and bit 4 for an omitted date. With mask 4,
            // the caller's status is kept and modified becomes the current time. Any non-null
            // handler is rejected first.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteHive");
            }
            if ((mask & 2) != 0) {
                status = HiveStatus.DELETED;
            }
            if ((mask & 4) != 0) {
                modified = new Date();
            }
            dao.deleteHive(localId, status, modified);
        }
    }
}
