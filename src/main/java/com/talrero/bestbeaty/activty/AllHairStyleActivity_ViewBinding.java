/*
 * Assigns AllHairStyleActivity's topBar and list from the root view by id. It throws with a
 * message naming the field if an id is missing or has another type; unbind does nothing.
 */
package com.talrero.bestbeaty.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qoigfs.baibian.R;

public class AllHairStyleActivity_ViewBinding implements Unbinder {
    public AllHairStyleActivity_ViewBinding(AllHairStyleActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
