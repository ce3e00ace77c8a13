/*
 * Shows a feedback screen with a top bar and a text field. The submit handler passes the field to
 * showMessage with a success text and then clears it.
 */
package com.talrero.bestbeaty.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrero.bestbeaty.base.BaseTopBarActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qoigfs.baibian.R;

public class FeedbackActivity extends BaseTopBarActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }
    @Override
    protected void initViews() {
        topBar.setTitle("建议反馈");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

    }

    private void onBackClick(View view) {
        finish();
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClick(View view) {
        // Only btnSubmit is bound to this method in FeedbackActivity_ViewBinding, so this check
        // holds for every click it forwards.
        if (view.getId() == R.id.btnSubmit) {
            showMessage(etContent, "提交成功");
            etContent.setText("");
        }
    }
}
