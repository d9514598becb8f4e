/*
 * Adds callbacks that show an untyped list of items and a text message.
 */
package app.presenter;

import java.util.List;

public interface ListViewContract extends BaseViewContract {
  void showItems(List items);

  void showMessage(String message);
}
