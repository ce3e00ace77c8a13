package com.talrero.bestbeaty.ad;

import com.talrero.bestbeaty.App;
import com.qoigfs.baibian.R;

/**
 * Ad and start-up settings of this run. The launcher fills them from the config server's reply.
 */
public class AppConfig {
    public static boolean adClosed = false;
    public static int vacationMode = 0;
    public static String umengAppKey = "";

    private static String appName;
    private static String huaweiCode;
    private static String vivoCode;
    private static String xiaomiCode;
    private static String oppoCode;
    private static String threeCode;

    public static String getSwitchFlag() {
        return App.getContext().getString(R.string.switch_flag);
    }

    /**
     * The splash ad code of this build's store channel; every other channel takes the "three" code.
     */
    public static String getAdCodeId() {
        switch (App.getContext().getString(R.string.channel)) {
            case "huawei":
                return huaweiCode;
            case "vivo":
                return vivoCode;
            case "xiaomi":
                return xiaomiCode;
            case "oppo":
                return oppoCode;
            default:
                return threeCode;
        }
    }

    public static void setAppName(String name) {
        appName = name;
    }

    public static void setHuaweiCode(String code) {
        huaweiCode = code;
    }

    public static void setVivoCode(String code) {
        vivoCode = code;
    }

    public static void setXiaomiCode(String code) {
        xiaomiCode = code;
    }

    public static void setOppoCode(String code) {
        oppoCode = code;
    }

    public static void setThreeCode(String code) {
        threeCode = code;
    }
}
