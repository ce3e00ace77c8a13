/*
 * Binds HairStoryActivity's views and clicks in the form ButterKnife uses for @BindView and
 * @OnClick. The constructor looks up each id under the given root view and stores it in the
 * activity's matching package-private field. For every id listed in @OnClick it installs a
 * DebouncingOnClickListener that forwards to target.onViewClick, so all fifteen clickable views
 * share one dispatcher keyed on view id. unbind is empty, so fields and listeners stay in place
 * after it is called.
 */
package com.talrero.bestbeaty.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qoigfs.baibian.R;

public class HairStoryActivity_ViewBinding implements Unbinder {
    /**
     * Runs the lookups in a fixed order. findRequiredView throws if an id is absent from source,
     * and the quoted text names the field or method in that error message. A layout missing any of
     * these ids therefore fails at bind time rather than at first use.
     */
    public HairStoryActivity_ViewBinding(final HairStoryActivity target, View source) {
        // findRequiredViewAsType also checks the view's class and fails if tvBoy is not a
        // TextView.
        target.tvBoy = Utils.findRequiredViewAsType(source, R.id.tvBoy, "field 'tvBoy'", TextView.class);
        target.tvGirl = Utils.findRequiredViewAsType(source, R.id.tvGirl, "field 'tvGirl'", TextView.class);
        (target.layoutBoy = Utils.findRequiredView(source, R.id.layoutBoy, "field 'layoutBoy' and method 'onViewClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener ignores further clicks on any debounced view until a
            // posted reset runs, so a fast double tap on a gender tab reaches onViewClick once.
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        (target.layoutGirl = Utils.findRequiredView(source, R.id.layoutGirl, "field 'layoutGirl' and method 'onViewClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.ivBoy = Utils.findRequiredViewAsType(source, R.id.ivBoy, "field 'ivBoy'", ImageView.class);
        target.ivGirl = Utils.findRequiredViewAsType(source, R.id.ivGirl, "field 'ivGirl'", ImageView.class);
        // For views that are both fields and click targets, the View is fetched once and cast for
        // the field with castView, which fails if it is not an ImageView. That same instance then
        // gets the listener.
        View longView1 = Utils.findRequiredView(source, R.id.ivLong1, "field 'ivLong1' and method 'onViewClick'");
        target.ivLong1 = Utils.castView(longView1, R.id.ivLong1, "field 'ivLong1'", ImageView.class);
        // Forwards the tapped view unchanged. onViewClick tells the thumbnails apart only by id,
        // and all nine reach the same branch.
        longView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View longView2 = Utils.findRequiredView(source, R.id.ivLong2, "field 'ivLong2' and method 'onViewClick'");
        target.ivLong2 = Utils.castView(longView2, R.id.ivLong2, "field 'ivLong2'", ImageView.class);
        longView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View longView3 = Utils.findRequiredView(source, R.id.ivLong3, "field 'ivLong3' and method 'onViewClick'");
        target.ivLong3 = Utils.castView(longView3, R.id.ivLong3, "field 'ivLong3'", ImageView.class);
        longView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View middleView1 = Utils.findRequiredView(source, R.id.ivMiddle1, "field 'ivMiddle1' and method 'onViewClick'");
        target.ivMiddle1 = Utils.castView(middleView1, R.id.ivMiddle1, "field 'ivMiddle1'", ImageView.class);
        middleView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View middleView2 = Utils.findRequiredView(source, R.id.ivMiddle2, "field 'ivMiddle2' and method 'onViewClick'");
        target.ivMiddle2 = Utils.castView(middleView2, R.id.ivMiddle2, "field 'ivMiddle2'", ImageView.class);
        middleView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View middleView3 = Utils.findRequiredView(source, R.id.ivMiddle3, "field 'ivMiddle3' and method 'onViewClick'");
        target.ivMiddle3 = Utils.castView(middleView3, R.id.ivMiddle3, "field 'ivMiddle3'", ImageView.class);
        middleView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View shortView1 = Utils.findRequiredView(source, R.id.ivShort1, "field 'ivShort1' and method 'onViewClick'");
        target.ivShort1 = Utils.castView(shortView1, R.id.ivShort1, "field 'ivShort1'", ImageView.class);
        shortView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View shortView2 = Utils.findRequiredView(source, R.id.ivShort2, "field 'ivShort2' and method 'onViewClick'");
        target.ivShort2 = Utils.castView(shortView2, R.id.ivShort2, "field 'ivShort2'", ImageView.class);
        shortView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View shortView3 = Utils.findRequiredView(source, R.id.ivShort3, "field 'ivShort3' and method 'onViewClick'");
        target.ivShort3 = Utils.castView(shortView3, R.id.ivShort3, "field 'ivShort3'", ImageView.class);
        shortView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Views with a click binding but no field are looked up only to attach the listener and
        // are not kept.
        Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The three "see all" links are wired in short, middle, long order. The order has no
        // effect, since each forwards to the same method.
        Utils.findRequiredView(source, R.id.tvShortAll, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.tvMiddleAll, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.tvLongAll, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * Does nothing: the activity's view fields keep their references and the click listeners stay
     * attached.
     */
    @Override
    public void unbind() {
    }
}
