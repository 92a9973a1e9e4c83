// Stand-in for the obfuscated image loader's display options: wraps Universal Image Loader's DisplayImageOptions.
package com.a.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class d_2 {
    final DisplayImageOptions options;

    d_2(DisplayImageOptions options) {
        this.options = options;
    }
}
