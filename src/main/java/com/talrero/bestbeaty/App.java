/*
 * Application class that keeps itself in two static fields for app-wide access, installs MultiDex
 * before the base context is used, and runs the SDK setup calls in onCreate. It also builds the
 * public Pictures subfolder named after the app.
 */
package com.talrero.bestbeaty;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.talrero.bestbeaty.ad.AppConfig;
import com.talrero.bestbeaty.util.SdkInitializer;
import com.qmuiteam.qmui.arch.d_2;
import com.quexin.pickmedialib.MediaUtils;
import com.umeng.commonsdk.UMConfigure;
import com.qoigfs.baibian.R;

public class App extends Application {
    /**
     * Both fields point to the same instance once onCreate has run and are null before that.
     */
    private static App contextInstance;
    private static App applicationInstance;

    public static App getApplicationInstance() {
        return applicationInstance;
    }

    public static App getContext() {
        return contextInstance;
    }

    //获取存放图片的文件夹
    public String getPicturesPath() {
        // The path is the public Pictures folder plus the app name as a subfolder.
        String p =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        .getAbsolutePath()
                        + "/"
                        + getText(R.string.app_name);
        // The folder is created here as a side effect, and the result of createDir is printed.
        System.out.println(MediaUtils.createDir(p));
        return p;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here so classes in secondary dex files can load before
        // onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The static instances are set before the initialisers below, so code those calls run can
        // already reach the instance.
        contextInstance = this;
        applicationInstance = this;
        d_2.d(this);
        SdkInitializer.init(this);
        f.e.a.f.b.a.a = this;
        // Pre-initialises Umeng with the configured app key and the channel string from resources.
        UMConfigure.preInit(this, AppConfig.umengAppKey, getString(R.string.channel));
    }
}
