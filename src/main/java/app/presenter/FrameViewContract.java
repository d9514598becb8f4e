/*
 * Adds one callback that gives the view a single Frame to show.
 */
package app.presenter;

import com.supersonic.evvaria.mvp.model.Frame;

public interface FrameViewContract extends BaseViewContract {
  void showFrame(Frame frame);
}
