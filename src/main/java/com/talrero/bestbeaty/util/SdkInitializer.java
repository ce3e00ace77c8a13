package com.talrero.bestbeaty.util;

import android.app.Application;

import com.qoigfs.baibian.R;

import k.f.i.p;

/**
 * Sets up the SDKs that the app needs from its start: the HTTP client's base address.
 */
public class SdkInitializer {

    public static void init(Application app) {
        p.setBaseUrl(app.getString(R.string.config_server_url));
    }
}
