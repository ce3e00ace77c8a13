package com.talrero.bestbeaty.entity;

import java.util.Map;

/**
 * The config server's reply: a status code, the ad switches and the per-channel values.
 */
public class AdConfigModel {
    private int code;
    private int closeAd;
    private int vacation;
    private Map<String, String> obj;

    public int getCode() {
        return code;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public int getVacation() {
        return vacation;
    }

    public Map<String, String> getObj() {
        return obj;
    }
}
