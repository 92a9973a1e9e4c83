// Stand-in for the obfuscated image loader's empty loading listener, which the app's listeners extend.
package com.a.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

public class c implements a_2 {
    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onFailed(String imageUri, View view, String reason) {
    }
}
