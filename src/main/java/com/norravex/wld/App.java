/*
 * Keeps a static reference to the Application from onCreate on; getInstance() returns null before
 * that.
 */
package com.norravex.wld;

import android.app.Application;

public class App extends Application {

    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }
}
