/*
 * Simple screen with a QMUI top bar titled with the "about" text, a back button that finishes the
 * activity, and a fixed version label.
 */
package com.talrero.bestbeaty.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talrero.bestbeaty.base.BaseTopBarActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qoigfs.baibian.R;

public class AboutActivity extends BaseTopBarActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // The version shown is a fixed string, not read from the package info.
        tvVersion.setText("1.1");
    }

    private void onBackClick(View view) {
        finish();
    }
}
