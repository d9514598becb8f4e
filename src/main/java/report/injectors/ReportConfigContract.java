/*
 * inject acts on the running activity; nothing is created or returned.
 */
package report.injectors;

import com.supersonic.evvaria.activities.report.ReportConfigActivity;

/**
 * Entry point that fills the fields of the report configuration screen.
 */
public interface ReportConfigContract {
    void inject(ReportConfigActivity instance);
}
