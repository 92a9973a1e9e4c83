package com.example.lenovo.igas_hehe;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.a.a.b.c.b;
import com.a.a.b.f.c;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Runs once an image has loaded. shownUrls is shared by every instance and lists URIs already
 * handled, so b.a runs only the first time each URI arrives with a bitmap.
 */
class ImageFadeListener extends c {
	
	static final List<String> shownUrls = Collections.synchronizedList(new LinkedList<String>());

	@Override
	public void a(String imageUri, View view, Bitmap bitmap) {
			boolean firstShown =false;
		// A null bitmap neither calls b.a nor records the URI, so a later load of that URI still
		// counts as its first.
		if(bitmap != null){
			ImageView ivBrand = (ImageView) view;
			firstShown = !shownUrls.contains(imageUri);
			if(firstShown){
				b.a(ivBrand, 500);
				shownUrls.add(imageUri);
			}
		}
	}

}
