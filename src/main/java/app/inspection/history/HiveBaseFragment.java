/*
 * Supplies HiveHistoryFragment2's injection hook. inject casts this to HiveHistoryFragment2, so
 * only that subclass can extend it safely.
 */
package app.inspection.history;

import app.di.AppFragmentComponent;
import app.fragments.BaseFragment;

/** Base of HiveHistoryFragment2: injected by the fragment component. */
public abstract class HiveBaseFragment extends BaseFragment {

    @Override
    protected void inject() {
        ((AppFragmentComponent) generatedComponent()).injectHiveHistoryFragment2((HiveHistoryFragment2) this);
    }
}
