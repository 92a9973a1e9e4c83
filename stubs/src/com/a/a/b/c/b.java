// Stand-in for the obfuscated image loader's fade-in displayer: Universal Image Loader's fade-in animation.
package com.a.a.b.c;

import android.view.View;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class b {
    /** Fades the view in over the given milliseconds. */
    public static void a(View view, int durationMillis) {
        FadeInBitmapDisplayer.animate(view, durationMillis);
    }
}
