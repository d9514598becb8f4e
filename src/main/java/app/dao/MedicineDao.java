package app.dao;

import com.supersonic.evvaria.mvp.model.Medicine;

import java.util.List;

/**
 * Data access contract for medicine records, looked up by local id, by date string or by hive.
 */
public interface MedicineDao {

    void insert(Medicine t);

    void insertAll(List t);

    void update(Medicine t);

    void delete(Medicine t);

    List getAll();

    Medicine getByLocalId(String localId);

    Medicine getByDate(String date);

    List getByHiveId(String hiveId);

}
