/*
 * Declares the persistence calls for queens and their audit records. The one-argument deleteQueen
 * adds the DELETED status and the current time, then passes them to the three-argument form, so an
 * implementation only has to supply that form.
 */
package app.dao;

import com.supersonic.evvaria.mvp.model.Queen;
import com.supersonic.evvaria.mvp.model.audit.QueenAudit;

import java.util.Date;
import java.util.List;

import app.enums.QueenStatus;

/**
 * Persistence operations for queens and their audit records; deleteQueen stores a deletion as a
 * status change.
 */
public interface QueenDao {
    void insertQueen(Queen queen);

    void updateQueen(Queen queen);

    Queen getQueen(String localId);

    List<Queen> getQueensByStore(String hiveId);

    List<Queen> getQueenList();

    List<QueenAudit> getAllQueens();

    void insertAuditRecord(QueenAudit audit);

    List<QueenAudit> getQueensByIds(String[] inspectionIds, String hiveId);

    QueenAudit findAuditRecord(Date date, String hiveId);

    void deleteQueen(String localId, QueenStatus status, Date modified);

    // Marks the queen DELETED, modified now.
    default void deleteQueen(String localId) {
        // The Date is created at call time, so each delete records the moment it was made as its
        // modified time.
        deleteQueen(localId, QueenStatus.DELETED, new Date());
    }

    int count2();

    int countAll();
}
