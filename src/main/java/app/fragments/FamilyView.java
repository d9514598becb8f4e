/*
 * View contract with two callbacks, each receiving a Family model object.
 */
package app.fragments;

import com.supersonic.evvaria.mvp.model.Family;

public interface FamilyView {
    void showFamily(Family family);
    void updateFamily(Family family);
}
