package app.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;
import logging.Logger;

/**
 * Observes the owner's lifecycle and holds the view only between attachView and the next pause.
 */
public abstract class BasePresenter2<T> implements LifecycleObserver {
  private T view;

  /**
   * This one container is reused after dispose, so work added after a detach goes into the same
   * object.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  // Releases pending work and the view when the owner pauses.
  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public final void detachView() {
    Logger.log("detaching view");

    // Reads the field into a local once, so the null check and the dispose act on the same
    // reference.
    CompositeDisposable viewDisposables = this.disposables;

    if (viewDisposables != null) {
      // clear, not dispose: a disposed container would drop at once the work added after resume
      viewDisposables.clear();
    }
    // Clears the view after disposing, so getView returns null while paused until attachView runs
    // again.
    this.view = null;
  }

  public final void attachView(T view) {
    Logger.log("attaching view");

    // Replaces any view already attached, without disposing earlier work.
    this.view = view;
  }

  protected final CompositeDisposable getDisposables() {
    return this.disposables;
  }

  /**
   * Returns null before the first attach and after every pause; callers must check.
   */
  public final T getView() {
    return view;
  }

  /** The attached view as the type a subclass expects of it. */
  @SuppressWarnings("unchecked")
  protected final <V> V view() {
    return (V) view;
  }
}
