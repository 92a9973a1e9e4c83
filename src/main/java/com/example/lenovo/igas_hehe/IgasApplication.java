/*
 * Initialises the shared ImageLoader singleton with its default configuration when the process
 * starts, so every screen's image loading goes through one configured loader.
 */
package com.example.lenovo.igas_hehe;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Sets up the shared image loader once, before any screen shows an image.
 */
public class IgasApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
