/*
 * Declares apiary reads in several shapes, along with writes and audit logging. The shapes run
 * from full Apiary rows to ApiaryHives and ApiaryHiveSummary projections and a name-only lookup.
 * Only observeAll is asynchronous; every other method returns or writes directly when called.
 */
package app.dao;

import com.supersonic.evvaria.mvp.model.Apiary;
import com.supersonic.evvaria.mvp.model.audit.ApiaryAudit;

import java.util.Date;
import java.util.List;

import app.enums.ApiaryStatus;
import app.evvaria.dto.ApiaryHiveSummary;
import app.evvaria.dto.ApiaryHives;
import io.reactivex.Maybe;

/**
 * Persistence operations for apiaries and their audit records; a deletion is stored as a status
 * change through updateStatus.
 */
public interface ApiaryDao {
    /**
     * A Maybe emits at most one list or completes empty, so a subscriber gets one snapshot, never
     * a stream of later changes.
     */
    Maybe<List<ApiaryHives>> observeAll();

    List<ApiaryHives> getAll();

    List<ApiaryHiveSummary> getAllSorted();

    List<ApiaryHiveSummary> getByOwner(String localId);

    List<Apiary> getPending();

    List<Apiary> getAllOrdered();

    Apiary findById(String localId);

    String getNameById(String localId);

    void insert(Apiary apiary);

    void update(Apiary apiary);

    void updateStatus(String localId, ApiaryStatus status, Date modifiedDate);

    // Marks the apiary DELETED, modified now.
    default void updateStatus(String localId) {
        updateStatus(localId, ApiaryStatus.DELETED, new Date());
    }

    void logAudit(ApiaryAudit audit);

    List<ApiaryAudit> getAudits();
}
