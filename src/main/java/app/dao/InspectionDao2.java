/*
 * Declares single and batch writes of Inspection rows, plus reads that return either one
 * inspection or a list of them.
 */
package app.dao;

import com.supersonic.evvaria.mvp.model.Inspection;

import java.util.Date;
import java.util.List;

/**
 * Data access contract for hive inspections; every query is scoped by a hive id, and the dated
 * ones also take a cut-off date.
 */
public interface InspectionDao2 {

    void insert(Inspection t);

    void insertAll(List<Inspection> inspections);

    void update(Inspection inspection);

    void delete(Inspection t);

    /**
     * This is a raw List parameter, so the compiler accepts any element type here, unlike
     * insertAll.
     */
    void updateAll(List t);

    Inspection getByHiveId(String hiveId);

    List<Inspection> getByLocalId(String hiveId);

    Inspection getById(String id);

    List<Inspection> getByHiveAndDateOn(String hiveId, Date date);

    List<Inspection> getByHiveAndDate(String hiveId, Date date);

    List<Inspection> getByHiveAndDateBefore(String hiveId, Date date);

    List<Inspection> getByHiveAndDateAfter(String hiveId, Date date);

    List<Inspection> getAll();
}
