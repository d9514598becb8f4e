/*
 * onMessageChanged hands back the Message as the server stored it; onClose carries no data.
 */
package app.presenter;

import app.evvaria.dto.Message;

/**
 * One message: told when the server has stored a change of it, and when it is gone.
 */
public interface MessageView extends BaseViewContract {
  void onMessageChanged(Message message);

  void onClose();
}
