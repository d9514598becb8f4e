/*
 * Unlike most views here, it extends no base contract. All three calls default to empty bodies, so
 * a screen overrides only the ones it needs.
 */
package app.presenter;

import com.supersonic.evvaria.mvp.model.Transaction;

import java.util.List;

/**
 * Money screens: the lists and the summary are shown the transactions of a range, the editor one
 * transaction and the end of a save. Each screen overrides what it shows.
 */
public interface TransactionView {
  default void showTransactions(List<Transaction> transactions) {
  }

  default void showTransaction(Transaction transaction) {
  }

  default void onTransactionSaved(Transaction transaction) {
  }
}
