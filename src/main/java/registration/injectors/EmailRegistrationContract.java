/*
 * inject acts on the running activity and returns nothing, so callers keep their instance.
 */
package registration.injectors;

import com.supersonic.evvaria.activities.registration.EmailRegistrationActivity;

/**
 * Entry point that fills the fields of the e-mail registration screen.
 */
public interface EmailRegistrationContract {
    void inject(EmailRegistrationActivity instance);
}
