/*
 * Static helpers that load Roboto font files from the app's assets through
 * Typeface.createFromAsset, using any Context for its AssetManager. Nothing here caches the
 * result, so each call goes back to the asset loader, and a missing file makes creation fail.
 */
package com.nortato.resourcecoach.common;

import android.content.Context;
import android.graphics.Typeface;

/**
 * This class used for Typeface Info
 */
public class TypeFace {

    public static Typeface boldMontserratTypeFace(Context c) {
        return Typeface.createFromAsset(c.getAssets(),
                "Roboto-Regular.ttf");
    }

    public static Typeface RegularMontserratTypeFace(Context c) {
        return Typeface.createFromAsset(c.getAssets(),
                "Roboto-Regular.ttf");
    }

    public static Typeface lightMontserratTypeFace(Context c) {
        return Typeface.createFromAsset(c.getAssets(),
                "Roboto-Light.ttf");
    }

    public static Typeface ultraLightMontserratTypeFace(Context c) {
        return Typeface.createFromAsset(c.getAssets(),
                "Roboto-Thin.ttf");
    }
}
