/*
 * Initialises Fresco once per process and records which activity is currently resumed, so
 * getActiveActivity can return the activity in front. Only the resume and pause callbacks change
 * that state; the other lifecycle callbacks do nothing.
 */
package com.nortato.resourcecoach;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Application class: initialises Fresco and keeps track of the activity in front.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Set on resume and cleared on pause, so it is null between a pause and the next resume.
     */
    private Activity mActiveActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        // Registering this object makes the callbacks below run for every activity of the app.
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * Returns the resumed activity, or null when none is in front.
     */
    public Activity getActiveActivity() {
        return mActiveActivity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mActiveActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clears only when the pausing activity is the recorded one, so a pause of some other
        // activity leaves the recorded one in place.
        if (mActiveActivity == activity) {
            mActiveActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
