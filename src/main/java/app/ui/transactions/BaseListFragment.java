/*
 * Hands its subclass to the component from generatedComponent for injection. inject casts this to
 * TransactionListFragment, so only that class can extend it.
 */
package app.ui.transactions;

/**
 * Base of TransactionListFragment: the app's MVP fragment, injected through
 * TransactionFragmentsBinder.
 */
public abstract class BaseListFragment extends app.fragments.BaseFragment {

    @Override
    protected void inject() {
        ((TransactionFragmentsBinder) generatedComponent())
                .bindTransactionListFragment((TransactionListFragment) this);
    }
}
