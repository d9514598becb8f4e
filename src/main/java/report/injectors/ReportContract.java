/*
 * inject returns nothing and works on an existing activity.
 */
package report.injectors;

import com.supersonic.evvaria.activities.report.ReportActivity;

/**
 * Entry point that fills the fields of the report choice screen.
 */
public interface ReportContract {
    void inject(ReportActivity instance);
}
