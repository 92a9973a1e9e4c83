// Stand-in for the obfuscated image loader's loading listener.
package com.a.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

public interface a_2 {
    /** Loading is complete; the bitmap is null for an empty url. */
    void a(String imageUri, View view, Bitmap loadedImage);

    void onFailed(String imageUri, View view, String reason);
}
