package com.example.lenovo.igas_hehe;

/**
 * A single-method hook used to signal that some work has finished.
 */
public interface Callback {
    void onComplete();
}
