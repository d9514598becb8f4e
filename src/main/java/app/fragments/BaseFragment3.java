/*
 * Abstract hive-info form: it binds itself as HiveInfoFragment on attach and leaves validateForm
 * and save to the subclass. Nothing here enforces that validateForm runs before save.
 */
package app.fragments;

import java.util.Date;

/**
 * Base of HiveInfoFragment: injected through HiveInfoFragmentBinder. The hosting screens validate
 * the form and then save it, during an inspection with that inspection's id and date.
 */
public abstract class BaseFragment3 extends BaseFragment {

    /**
     * Casting this to HiveInfoFragment means only that subclass can be attached without a
     * ClassCastException.
     */
    @Override
    protected void inject() {
        ((HiveInfoFragmentBinder) generatedComponent()).bindHiveInfoFragment((HiveInfoFragment) this);
    }

    /** Whether the form may be saved; shows the errors of the fields that fail. */
    public abstract boolean validateForm();

    /** Saves the form; both values are null outside an inspection. */
    public abstract void save(String inspectionId, Date date);
}
