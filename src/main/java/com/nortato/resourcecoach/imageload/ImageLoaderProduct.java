package com.nortato.resourcecoach.imageload;

import android.content.Context;

/**
 * Image loader of the list screens, bound to their context.
 */
public class ImageLoaderProduct {

    private final Context mContext;

    /**
     * The context is kept for the loader's whole life and never replaced.
     */
    public ImageLoaderProduct(Context context) {
        mContext = context;
    }
}
