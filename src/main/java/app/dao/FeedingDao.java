/*
 * Declares the storage operations for Feeding records: upsert, single and batch insert, update,
 * delete, and lookups by inspection id, by local id, or of every row.
 */
package app.dao;

import com.supersonic.evvaria.mvp.model.Feeding;

import java.util.List;

public interface FeedingDao {
    void upsertFeeding(Feeding feeding);

    Feeding findFeedingByInspectionId(String inspectionId);

    void deleteFeeding(Feeding feeding);

    void updateFeeding(Feeding feeding);

    void insertFeedings(List<Feeding> feedings);

    Feeding findFeedingByLocalId(String localId);

    List<Feeding> getAllFeedings();
}
