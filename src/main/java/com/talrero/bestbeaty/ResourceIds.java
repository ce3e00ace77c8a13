/*
 * Gathers view ids from the generated R class into constants under names of their own, so code can
 * refer to them through ResourceIds; each field holds one R.id value and no logic. The Java names
 * do not always match the layout ids: topBar holds R.id.topbar.
 */
package com.talrero.bestbeaty;

import com.qoigfs.baibian.R;

/**
 * The view ids that the add-text and camera screens look up.
 */
public final class ResourceIds {
    public static final int topBar = R.id.topbar;
    public static final int bannerView = R.id.bannerView;
    /**
     * bannerView and bannerView2 hold the ids of the two containers in which MainActivityTest
     * expects one banner each when ads are on.
     */
    public static final int bannerView2 = R.id.bannerView2;
    public static final int ivImage = R.id.ivImage;
    public static final int etContent = R.id.etContent;
    public static final int btnConfirm = R.id.btnConfirm;
    public static final int ivBlack = R.id.ivBlack;
    public static final int ivWhite = R.id.ivWhite;
    public static final int colorPicker = R.id.colorPicker;
    public static final int contentLayout = R.id.contentLayout;
    public static final int textSticker = R.id.textSticker;
    /**
     * fl_ad1, fl_ad2 and the fields below keep the layout ids' own names unchanged.
     */
    public static final int fl_ad1 = R.id.fl_ad1;
    public static final int fl_ad2 = R.id.fl_ad2;
    public static final int fl_camera = R.id.fl_camera;
    public static final int fl_camera_container = R.id.fl_camera_container;
    public static final int focus_view = R.id.focus_view;
    public static final int countdown_view = R.id.countdown_view;
    public static final int qib_size = R.id.qib_size;
    public static final int qib_countdown = R.id.qib_countdown;
    public static final int qib_flash = R.id.qib_flash;
    public static final int qib_switch_camera = R.id.qib_switch_camera;
    public static final int qib_back = R.id.qib_back;
    public static final int qib_take_photo = R.id.qib_take_photo;
    public static final int qib_filter = R.id.qib_filter;
    public static final int cl_filter = R.id.cl_filter;
    public static final int iv_bottom = R.id.iv_bottom;
}
