/*
 * The first four calls must be implemented. The two defaults have empty bodies, so a screen can
 * ignore them and rely on the presenter's own list update to show the change.
 */
package app.presenter;

import java.util.List;

import app.evvaria.dto.Message;

/**
 * The list of the user's messages. A null or empty list shows the empty state.
 */
public interface MessagesView extends BaseViewContract {
  void showMessages(List<Message> messages);

  void onRetryClicked();

  void openMessageList();

  void onReloadRequested();

  /** All were marked read; the list the presenter shows carries the change. */
  default void showSynced() {
  }

  /** All were deleted; the presenter shows the empty list itself. */
  default void showDeleted() {
  }
}
