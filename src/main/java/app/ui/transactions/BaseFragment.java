/*
 * Injects its subclass through generatedComponent. The cast requires the subclass to be
 * SummaryFragment and the component to implement TransactionFragmentsBinder.
 */
package app.ui.transactions;

/**
 * Base of SummaryFragment: the app's MVP fragment, injected through TransactionFragmentsBinder.
 */
public abstract class BaseFragment extends app.fragments.BaseFragment {

    @Override
    protected void inject() {
        ((TransactionFragmentsBinder) generatedComponent()).bindSummaryFragment((SummaryFragment) this);
    }
}
