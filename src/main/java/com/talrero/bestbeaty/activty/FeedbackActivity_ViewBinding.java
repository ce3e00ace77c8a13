/*
 * Wires FeedbackActivity to its layout. The constructor assigns topBar and etContent by id, and
 * fails with a message naming the field if either is missing or has another type. It also forwards
 * btnSubmit clicks to onViewClick.
 */
package com.talrero.bestbeaty.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qoigfs.baibian.R;

public class FeedbackActivity_ViewBinding implements Unbinder {

    /**
     * ButterKnife生成的代码, 不关注其内容
     */
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);

        // DebouncingOnClickListener ignores a click that closely follows another, so a quick
        // double tap submits once.
        Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
