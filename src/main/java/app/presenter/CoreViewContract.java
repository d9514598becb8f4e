package app.presenter;

import app.evvaria.dto.LordavikState;

/**
 * Shows the lordavik state result.
 */
public interface CoreViewContract extends BaseViewContract {
  void showResult(LordavikState lordavikState);
}
