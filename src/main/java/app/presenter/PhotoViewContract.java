/*
 * Adds one callback signalling that a photo has been taken.
 */
package app.presenter;

public interface PhotoViewContract extends BaseViewContract {
  void onPhotoTaken();
}
