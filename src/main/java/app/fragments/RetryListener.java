/*
 * Single no-argument callback interface; implementers decide what onRetry does.
 */
package app.fragments;

public interface RetryListener {
    void onRetry();
}
