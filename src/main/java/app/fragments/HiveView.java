/*
 * View contract with two callbacks, each receiving a Hive model object.
 */
package app.fragments;

import com.supersonic.evvaria.mvp.model.Hive;

public interface HiveView {
    void showHive(Hive hive);
    void updateHive(Hive hive);
}
