/*
 * Abstract harvest form that injects itself as HarvestEditFragment; show() saves by calling
 * saveHarvest without an inspection.
 */
package app.fragments;

import java.util.Date;

/**
 * Base of HarvestEditFragment: injected through HarvestEditFragmentBinder; its host checks the form
 * with validate() and saves it with show().
 */
public abstract class BaseHarvestFragment extends BaseFragment {

    /**
     * Any subclass other than HarvestEditFragment fails this cast when it is attached.
     */
    @Override
    protected void inject() {
        ((HarvestEditFragmentBinder) generatedComponent()).bindHarvestEditFragment((HarvestEditFragment) this);
    }

    /** Checks the form and shows the message of each field it refuses. */
    public abstract boolean validate();

    /** Stores what the form shows. */
    public abstract void saveHarvest(String inspectionId, Date date);

    /** Saves the form: a new harvest is added, the one being edited is changed. */
    public void show() {
        // Because show() never passes an inspection, saveHarvest has to accept null for both the
        // id and the date.
        saveHarvest(null, null);
    }
}
