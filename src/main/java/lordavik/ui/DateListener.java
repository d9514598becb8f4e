/*
 * Single-method callback that receives the new Date after a change.
 */
package lordavik.ui;

import java.util.Date;

public interface DateListener {
    void onDateChanged(Date newDate);
}
