package app.fragments;

/**
 * Component injection entry point for {@link MedicinesFragment}.
 */
public interface MedicinesFragmentBinder {
    /**
     * Implemented by the component; the fragment passed in receives its dependencies.
     */
    void bindMedicinesFragment(app.fragments.MedicinesFragment fragment);
}
