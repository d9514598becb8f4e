/*
 * Single no-argument callback interface; implementers decide what onRefresh does.
 */
package app.fragments;

public interface RefreshListener {
    void onRefresh();
}
