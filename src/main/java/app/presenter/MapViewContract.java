/*
 * Adds one callback that hands the view an untyped Map to display.
 */
package app.presenter;

import java.util.Map;

public interface MapViewContract extends BaseViewContract {
  void showMap(Map map);
}
