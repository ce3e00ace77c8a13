/*
 * Settings screen with a back arrow and two rows. tvAbout opens AboutActivity and tvFeedback opens
 * FeedbackActivity, each through an explicit intent.
 */
package com.talrero.bestbeaty.activty;

import android.content.Context;
import android.content.Intent;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qoigfs.baibian.R;
import com.talrero.bestbeaty.base.BaseTopBarActivity;

/**
 * Settings: the way to the about and feedback screens.
 */
public class SettingActivity extends BaseTopBarActivity {

    /**
     * The screen reads no extras, so a bare explicit intent is all it needs.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("设置");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The started screens stack on top of this one, so back from them returns here.
        findViewById(R.id.tvAbout).setOnClickListener(v -> startActivity(new Intent(this, AboutActivity.class)));
        findViewById(R.id.tvFeedback).setOnClickListener(v -> startActivity(new Intent(this, FeedbackActivity.class)));
    }
}
