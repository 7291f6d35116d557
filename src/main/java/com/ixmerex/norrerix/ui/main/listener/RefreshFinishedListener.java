/*
 * Callback interface whose single method signals that a refresh has finished.
 */
package com.ixmerex.norrerix.ui.main.listener;

public interface RefreshFinishedListener {
    void onRefreshFinishedListener();
}
