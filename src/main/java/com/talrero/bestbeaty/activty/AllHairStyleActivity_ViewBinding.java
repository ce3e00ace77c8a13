package com.talrero.bestbeaty.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qoigfs.baibian.R;

/**
 * Looks up R.id.topbar and R.id.list in the given view. unbind does nothing, so the activity keeps
 * both references.
 */
public class AllHairStyleActivity_ViewBinding implements Unbinder {
    public AllHairStyleActivity_ViewBinding(AllHairStyleActivity target, View source) {
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.list = c.c(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
