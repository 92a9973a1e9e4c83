package com.example.lenovo.igas_hehe;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.a.a.b.c.b;
import com.a.a.b.f.c;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

 class ImageLoadListener extends c {
    List loadedUrls = Collections.synchronizedList(new LinkedList<>());
    final StationImageAdapter adapter;

    ImageLoadListener(StationImageAdapter stationImageAdapter) {
        this.adapter = stationImageAdapter;
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !loadedUrls.contains(imageUri);
            if (firstDisplay) {
                // animate the image only the first time its url is shown
                b.a(imageView, 500);
                loadedUrls.add(imageUri);
            }
        }
    }
}
