/*
 * View contract: one callback receives a Feeding, the other takes no arguments.
 */
package app.fragments;

import com.supersonic.evvaria.mvp.model.Feeding;

public interface FeedingView {
    void showFeeding(Feeding feeding);
    void clearFeedings();
}
