/*
 * Declares one void method that takes a DashboardActivity instance.
 */
package app.intents;

import com.supersonic.evvaria.activities.DashboardActivity;

public interface DashboardActivityMembers {
		
    void injectDashboardActivity(DashboardActivity instance);
    
}
