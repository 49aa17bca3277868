/*
 * Calls AppModelProvider.obtain once at application start, passing the Application itself, and
 * discards the result.
 */
package com.cysatec.spolokh;

import android.app.Application;

import com.cysatec.spolokh.app.AppModelProvider;

public final class SpolokhApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        AppModelProvider.INSTANCE.obtain(this);
    }
}
