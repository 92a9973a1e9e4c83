package com.example.lenovo.igas_hehe;

/**
 * Told when a pull on ReFlashListView is released past the threshold, so the list can be refreshed.
 */
public interface Callback {
    void onRefresh();
}
