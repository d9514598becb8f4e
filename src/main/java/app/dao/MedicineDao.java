package app.dao;

import com.supersonic.evvaria.mvp.model.Medicine;

import java.util.List;

/**
 * Data access contract for medicine records, looked up by local id, by inspection or by hive.
 */
public interface MedicineDao {

    void insert(Medicine t);

    void insertAll(List<Medicine> t);

    void update(Medicine t);

    void delete(Medicine t);

    List<Medicine> getAll();

    Medicine getById(String localId);

    Medicine getByInspectionId(String inspectionId);

    List<Medicine> getByHive(String hiveId);

}
