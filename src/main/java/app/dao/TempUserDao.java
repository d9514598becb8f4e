/*
 * Declares insert, update, list and lookup by email for TempUser rows.
 */
package app.dao;

import com.supersonic.evvaria.mvp.model.TempUser;

import java.util.List;

/**
 * Data access contract for emails waiting for PIN sign-in.
 */
public interface TempUserDao {

    void insert(TempUser user);

    void update(TempUser user);

    List<TempUser> getAll();

    TempUser findByEmail(String email);

}
