/*
 * Defines the storage operations for Product records: whole-record writes, plus reads of all
 * products, of one by local id, or by a name search.
 */
package app.dao;

import com.supersonic.evvaria.mvp.model.Product;

import java.util.List;

/**
 * Data access contract for store products; findByName matches any part of the name.
 */
public interface ProductDao {

    void insert(Product product);

    void update(Product product);

    void delete(Product product);

    List<Product> getAll();

    Product getById(String localId);

    List<Product> findByName(String query);

}
