/*
 * Declares storage operations on Harvest records treated as inspections: listing, single and batch
 * insert, update, delete, lookup by id, a per-hive date-range query, and a sum for a product over
 * a date range.
 */
package app.dao;

import com.supersonic.evvaria.mvp.model.Harvest;

import java.util.Date;
import java.util.List;

public interface InspectionDao {
    public List<Harvest> getAllInspections();

    public void insertInspection(Harvest harvest);

    public void insertInspections(List<Harvest> harvests);

    public void updateInspection(Harvest harvest);

    public List<Harvest> findInspectionsBetween(String hiveId, Date startDate, Date endDate);

    public void deleteInspection(Harvest harvest);

    public Harvest findInspectionById(String inspectionId);

    public double sumInspections(String product, Date startDate, Date endDate);
}
