/*
 * The generated component implements this so that a VetInspectionFragment receives its
 * dependencies.
 */
package app.fragments;

/**
 * Component injection entry point for {@link VetInspectionFragment}.
 */
public interface VetInspectionFragmentBinder {
    void bindVetInspectionFragment(app.fragments.VetInspectionFragment fragment);
}
