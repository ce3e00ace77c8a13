/*
 * Robolectric tests for the settings, about and feedback screens; tap hands back the intent it
 * started, and the checks cover titles, the version text, the feedback toast and back closing each
 * screen.
 */
package com.talrero.bestbeaty.activty;

import static com.talrero.bestbeaty.MainActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.qoigfs.baibian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void settingsOpensAboutAndFeedback() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(AboutActivity.class.getName(), tap(settings, R.id.tvAbout).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), tap(settings, R.id.tvFeedback).getComponent().getClassName());
    }

    @Test
    public void aboutShowsItsTitleAndVersionAndBackCloses() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", about.topBar.getTopBar().getTitleView().getText().toString());
        assertEquals("1.1", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
        tap(about, R.id.qmui_topbar_item_left_back);
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackSubmitConfirmsAndClearsTheBox() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText box = feedback.findViewById(R.id.etContent);
        box.setText("更多发型");
        // Submitting shows a toast and empties the box, and then the top bar's back button
        // finishes the screen.
        tap(feedback, R.id.btnSubmit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", box.getText().toString());
        tap(feedback, R.id.qmui_topbar_item_left_back);
        assertTrue(feedback.isFinishing());
    }
}
