// Stand-in for the obfuscated image loader's display-options builder: hands on to Universal Image Loader's
// DisplayImageOptions.Builder.
package com.a.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class f_2 {
    private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

    /** Image shown while loading. */
    public f_2 a(int imageRes) {
        builder.showImageOnLoading(imageRes);
        return this;
    }

    /** Image shown for an empty url. */
    public f_2 b(int imageRes) {
        builder.showImageForEmptyUri(imageRes);
        return this;
    }

    /** Image shown when loading fails. */
    public f_2 c(int imageRes) {
        builder.showImageOnFail(imageRes);
        return this;
    }

    /** Keep loaded images on disk. */
    public f_2 a(boolean cache) {
        builder.cacheOnDisk(cache);
        return this;
    }

    /** Keep loaded images in memory. */
    public f_2 b(boolean cache) {
        builder.cacheInMemory(cache);
        return this;
    }

    public f_2 a(com.a.a.b.c.c displayer) {
        builder.displayer(displayer);
        return this;
    }

    public d_2 a() {
        return new d_2(builder.build());
    }
}
