/*
 * Abstract fragment that injects itself as InspectionValuesFragment; show() hands the save to
 * saveInspection.
 */
package app.fragments;

import java.util.Date;

/**
 * Base of InspectionValuesFragment: injected through InspectionValuesFragmentBinder; its host
 * saves the values entered with show().
 */
public abstract class ApiaryBaseFragment extends BaseFragment {

    /**
     * The cast expects the subclass to be InspectionValuesFragment; any other subclass throws
     * ClassCastException when attached.
     */
    @Override
    protected void inject() {
        ((InspectionValuesFragmentBinder) generatedComponent()).bindInspectionValuesFragment((InspectionValuesFragment) this);
    }

    /** Stores what the rows show. */
    public abstract void saveInspection(String inspectionId, Date date);

    /** Saves the values entered: an inspection for each hive whose row changed. */
    public void show() {
        // Both values are passed as null, so subclasses must accept a missing inspection id and
        // date.
        saveInspection(null, null);
    }
}
