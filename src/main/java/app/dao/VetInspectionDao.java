/*
 * Declares three writes that each take a whole VetInspection and two reads that return lists, one
 * of every inspection and one filtered by an apiary id string.
 */
package app.dao;

import com.supersonic.evvaria.mvp.model.VetInspection;

import java.util.List;

/**
 * Data access contract for vet inspections, which belong to an apiary.
 */
public interface VetInspectionDao {

    void insert(VetInspection inspection);

    void update(VetInspection inspection);

    void delete(VetInspection inspection);

    List<VetInspection> getAll();

    List<VetInspection> findByApiary(String apiaryId);

}
