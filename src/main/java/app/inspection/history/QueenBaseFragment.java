/*
 * Supplies QueenHistoryFragment's injection hook. The cast of this makes any other subclass fail
 * with ClassCastException when injected.
 */
package app.inspection.history;

import app.di.AppFragmentComponent;
import app.fragments.BaseFragment;

/** Base of QueenHistoryFragment: injected by the fragment component. */
public abstract class QueenBaseFragment extends BaseFragment {

    @Override
    protected void inject() {
        ((AppFragmentComponent) generatedComponent()).injectQueenHistoryFragment((QueenHistoryFragment) this);
    }
}
