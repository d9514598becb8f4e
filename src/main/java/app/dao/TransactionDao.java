/*
 * Declares transaction persistence: single-row insert, update and delete, lookup by local id, a
 * full list, and a date-ranged read wrapped in an RxJava Maybe.
 */
package app.dao;

import com.supersonic.evvaria.mvp.model.Transaction;

import java.util.Date;
import java.util.List;

import io.reactivex.Maybe;

/**
 * Data access contract for incomes and expenses; observeRange emits the transactions dated
 * within [from, to].
 */
public interface TransactionDao {

    void insert(Transaction transaction);

    void update(Transaction transaction);

    void delete(Transaction transaction);

    Transaction getById(String localId);

    List<Transaction> getAll();

    Maybe<List<Transaction>> observeRange(Date from, Date to);

}
