/*
 * inject acts on an activity the system created, not on a new one.
 */
package registration.injectors;

import com.supersonic.evvaria.activities.registration.LoginEmailActivity;

/**
 * Entry point that fills the fields of the e-mail login screen.
 */
public interface AuditListener {
    void inject(LoginEmailActivity instance);
}
