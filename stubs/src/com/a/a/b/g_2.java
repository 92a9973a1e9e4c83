// Stand-in for the obfuscated image loader's loader class: hands on to Universal Image Loader 1.9.5
// (set up with its default configuration on first use).
package com.a.a.b;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.a.a.b.f.a_2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class g_2 {
    private static g_2 instance;

    /** The shared loader. */
    public static synchronized g_2 a() {
        if (instance == null) {
            instance = new g_2();
        }
        return instance;
    }

    /** Shows the image at uri in view with the options' loading, empty and failed images, then tells listener. */
    public void a(String uri, ImageView view, d_2 options, final a_2 listener) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(view.getContext().getApplicationContext()));
        }
        loader.displayImage(uri, view, options.options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                listener.a(imageUri, view, loadedImage);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                listener.onFailed(imageUri, view, failReason.getType().toString());
            }
        });
    }
}
