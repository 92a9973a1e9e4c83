package com.example.lenovo.igas_hehe;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Runs once an image has loaded. shownUrls is shared by every instance and lists URIs already
 * handled, so the fade-in runs only the first time each URI arrives with a bitmap.
 */
class ImageFadeListener extends SimpleImageLoadingListener {
	
	static final List<String> shownUrls = Collections.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
			boolean firstShown =false;
		// A null bitmap neither fades in nor records the URI, so a later load of that URI still
		// counts as its first.
		if(bitmap != null){
			ImageView ivBrand = (ImageView) view;
			firstShown = !shownUrls.contains(imageUri);
			if(firstShown){
				FadeInBitmapDisplayer.animate(ivBrand, 500);
				shownUrls.add(imageUri);
			}
		}
	}

}
