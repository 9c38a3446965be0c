// Stand-in for the UMeng share SDK (com.umeng.umsdk:share-core), which no Maven registry serves.
// An image to share: a bitmap, a file or a URL. Nothing is ever sent, so it only holds the source.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {
    private final Object source;

    public UMImage(Context context, Bitmap bitmap) {
        this.source = bitmap;
    }

    public UMImage(Context context, File file) {
        this.source = file;
    }

    public UMImage(Context context, String url) {
        this.source = url;
    }
}
