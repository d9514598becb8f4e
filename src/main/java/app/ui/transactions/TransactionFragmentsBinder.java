/*
 * Lists the methods the component implements to inject each page. BaseFragment and
 * BaseListFragment call them from inject.
 */
package app.ui.transactions;

/**
 * Component injection entry point for the money screen's pages.
 */
public interface TransactionFragmentsBinder {
    void bindSummaryFragment(SummaryFragment fragment);

    void bindTransactionListFragment(TransactionListFragment fragment);
}
