package app.dao;

import com.supersonic.evvaria.mvp.model.Inspection;

import java.util.Date;
import java.util.List;

/**
 * Data access contract for hive inspections; every query is scoped by a hive id, and the dated
 * ones also take a cut-off date.
 */
public interface InspectionDao {

    void insert(Inspection t);

    void delete(Inspection t);

    void updateAll(List t);

    Inspection getByHiveId(String hiveId);

    List getAllByHiveId(String hiveId);

    List getWithQueenStatus(String hiveId, Date date);

    List getQueenless(String hiveId, Date date);

    List getRequiringQueen(String hiveId, Date date);

    List getLatestQueenless(String hiveId, Date date);

    List getAll();
}
