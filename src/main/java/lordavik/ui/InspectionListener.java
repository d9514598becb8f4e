/*
 * Callback pair that receives an Inspection when it opens and when it closes.
 */
package lordavik.ui;

import com.supersonic.evvaria.mvp.model.Inspection;

public interface InspectionListener {
    void onInspectionOpened(Inspection inspection);
    void onInspectionClosed(Inspection inspection);
}
