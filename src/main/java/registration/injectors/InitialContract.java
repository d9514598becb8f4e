/*
 * inject returns nothing and works on an existing activity.
 */
package registration.injectors;

import com.supersonic.evvaria.activities.registration.InitialActivity;

/**
 * Entry point that fills the fields of the welcome screen.
 */
public interface InitialContract {
    void inject(InitialActivity instance);
}
