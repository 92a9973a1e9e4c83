/*
 * Adds a one-time fade-in to station images loaded by StationImageAdapter; an image whose URI has
 * already been shown appears without the animation.
 */
package com.example.lenovo.igas_hehe;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

 class ImageLoadListener extends SimpleImageLoadingListener {
    /**
     * URIs that have already faded in. It is a synchronized list, so concurrent checks and adds
     * don't corrupt it, and it only grows while the listener lives.
     */
    List loadedUrls = Collections.synchronizedList(new LinkedList<>());
    final StationImageAdapter adapter;

    ImageLoadListener(StationImageAdapter stationImageAdapter) {
        this.adapter = stationImageAdapter;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap skips the animation and leaves the URI unrecorded, so a later successful
        // load still fades in.
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !loadedUrls.contains(imageUri);
            if (firstDisplay) {
                // animate the image only the first time its url is shown
                FadeInBitmapDisplayer.animate(imageView, 500);
                loadedUrls.add(imageUri);
            }
        }
    }
}
