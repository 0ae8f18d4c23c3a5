/*
 * Stores the Application instance in a static field during onCreate, so getAppContext can hand it
 * to code that has no Context; the call returns null if made before onCreate runs.
 */
package com.calrobex.hdcamera.polaphoto;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import unnamed.BaseApplication;

public class MyApplication extends BaseApplication {
    private static Context appContext;
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
