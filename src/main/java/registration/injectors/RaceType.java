/*
 * inject acts on an existing PinRegistrationActivity and creates no new one.
 */
package registration.injectors;

import com.supersonic.evvaria.activities.registration.PinRegistrationActivity;

/**
 * Entry point that fills the fields of the PIN sign-in screen.
 */
public interface RaceType {
    void inject(PinRegistrationActivity instance);
}
