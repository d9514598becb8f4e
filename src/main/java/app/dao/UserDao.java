/*
 * Declares two operations: store a User and read one back.
 */
package app.dao;

import com.supersonic.evvaria.mvp.model.User;

/**
 * Data access contract for the signed-in user; the table holds at most one row.
 */
public interface UserDao {

    void insert(User user);

    User getUser();

}
