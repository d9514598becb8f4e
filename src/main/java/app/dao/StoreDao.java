/*
 * Declares store persistence: single-row insert, update and delete, plus reads of all stores, of
 * active stores, or of one store by local id.
 */
package app.dao;

import com.supersonic.evvaria.mvp.model.Store;

import java.util.List;

/**
 * Data access contract for stores; getActive leaves out stores marked DELETED.
 */
public interface StoreDao {

    void insert(Store store);

    void update(Store store);

    void delete(Store store);

    List<Store> getAll();

    List<Store> getActive();

    Store getById(String localId);

}
