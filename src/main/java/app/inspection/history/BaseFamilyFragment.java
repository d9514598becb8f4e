/*
 * Supplies FamilyHistoryFragment's injection hook. inject casts this to that subclass, so any
 * other subclass fails with ClassCastException.
 */
package app.inspection.history;

import app.di.AppFragmentComponent;
import app.fragments.BaseFragment;

/** Base of FamilyHistoryFragment: injected by the fragment component. */
public abstract class BaseFamilyFragment extends BaseFragment {

    @Override
    protected void inject() {
        ((AppFragmentComponent) generatedComponent()).injectFamilyHistoryFragment((FamilyHistoryFragment) this);
    }
}
