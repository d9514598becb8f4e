/*
 * Supplies HiveHistoryFragment's injection hook. The cast of this to that subclass throws
 * ClassCastException for any other subclass.
 */
package app.inspection.history;

import app.di.AppFragmentComponent;
import app.fragments.BaseFragment;

/** Base of HiveHistoryFragment: injected by the fragment component. */
public abstract class BaseHiveFragment extends BaseFragment {

    @Override
    protected void inject() {
        ((AppFragmentComponent) generatedComponent()).injectHiveHistoryFragment((HiveHistoryFragment) this);
    }
}
