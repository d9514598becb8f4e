/*
 * showInspections takes a list of Harvest records, not inspections, for the year that was loaded.
 */
package app.presenter;

import com.supersonic.evvaria.mvp.model.Harvest;

import java.util.List;

/**
 * A hive's harvests of one year, as CalendarPresenter loads them.
 */
public interface CalendarView2 extends BaseViewContract {
  void showInspections(List<Harvest> harvests);
}
