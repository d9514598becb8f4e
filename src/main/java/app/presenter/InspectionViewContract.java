/*
 * Adds callbacks for inspection start, a frame list, a single frame, a count and progress.
 */
package app.presenter;

import com.supersonic.evvaria.mvp.model.Frame;

import java.util.List;

/**
 * The two int callbacks take a count and a progress value.
 */
public interface InspectionViewContract extends BaseViewContract {
  void onInspectionStart();

  void showList(List<Frame> list);

  void showFrame(Frame frame);

  void showCount(int i);

  void showProgress(int j);
}
