package app.presenter;

import java.util.List;

import app.evvaria.dto.ApiaryHives;

/**
 * Shows a list of items: the apiaries, each with its hives.
 */
public interface ListItemsContract extends BaseViewContract {
  void showItems(List<ApiaryHives> items);
}
