package app.presenter;

import java.util.List;

/**
 * Shows a raw, untyped list of items.
 */
public interface ListItemsContract extends BaseViewContract {
  void showItems(List items);
}
